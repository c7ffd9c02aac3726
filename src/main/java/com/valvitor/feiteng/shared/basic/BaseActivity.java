package com.valvitor.feiteng.shared.basic;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.HeaderLayout;

public abstract class BaseActivity extends AppCompatActivity {

    public HeaderLayout getHeaderLayout() {
        return (HeaderLayout) findViewById(R.id.headerLayout);
    }

    public void showHeader() {
        getHeaderLayout().setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        getHeaderLayout().setTitle(title);
    }

    public void setLeftBlack() {
        getHeaderLayout().setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
