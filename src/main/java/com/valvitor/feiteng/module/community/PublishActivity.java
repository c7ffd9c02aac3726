/*
 * Shows a text field and a 发布 button in the header that sends the typed content, with the caller's
 * type extra, to the community service. On success it reports RESULT_OK and closes, and the caller
 * uses that result to reload its list.
 */
package com.valvitor.feiteng.module.community;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICommunityService;

/**
 * Posts a text to the community feed of the "type" extra.
 */
public class PublishActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        setTitle("发布");
        setLeftBlack();
        final EditText etContent = findViewById(R.id.etContent);
        getHeaderLayout().setRightText("发布");
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ICommunityService service = ServiceManager.getInstance().createService(ICommunityService.class);
                // The text is read at click time, not when the listener is set. The type extra is
                // passed as it is, and is null if the caller gave none.
                APIManager.startRequest(service.publish(getIntent().getStringExtra("type"), etContent.getText().toString()),
                        new BaseRequestListener<Object>(PublishActivity.this) {
                            @Override
                            public void onSuccess(Object result) {
                                // Only this success path sets the result and finishes, so after a
                                // failed request the typed text stays for another try.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        });
    }
}
