/*
 * Base for screens with a shared header, a one-at-a-time permission request and a request runner.
 * The header helpers all look up R.id.headerLayout, so the layout set in setContentView must
 * contain it. A permission request either runs its listener at once or holds it until
 * onRequestPermissionsResult, which calls it only on a grant and then drops it. execute unwraps a
 * RequestResult: code 0 delivers the data, and any other code becomes an error.
 */
package com.valvitor.feiteng.shared.basic;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.api.RequestResult;
import com.valvitor.feiteng.shared.component.HeaderLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {
    private static final int REQUEST_PERMISSION = 1;
    private PermissionListener mPermissionListener;

    public interface PermissionListener {
        void onSuccess();
    }

    public HeaderLayout getHeaderLayout() {
        // Looked up on every call rather than cached; null if the layout lacks the id.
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
                // The left header button closes the screen.
                finish();
            }
        });
    }

    public void setTitleNoLine() {
        getHeaderLayout().findViewById(R.id.headerLine).setVisibility(View.GONE);
    }

    /**
     * Runs the listener once storage may be written (the shared pictures are saved there).
     */
    public void requestPermission(PermissionListener listener) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, listener);
    }

    /**
     * Runs the listener once the permission is granted.
     */
    public void requestPermission(String permission, PermissionListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onSuccess();
        } else {
            // Only one listener is held at a time; a second request made before the answer
            // replaces it.
            mPermissionListener = listener;
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, matching the single permission that was asked for.
        if (requestCode == REQUEST_PERMISSION && mPermissionListener != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPermissionListener.onSuccess();
        }
        // Cleared on every outcome, so a denial drops the listener and a later grant needs a new
        // request.
        mPermissionListener = null;
    }

    /**
     * Runs the request off the main thread and hands its data to the subscriber on the main thread.
     */
    public <T> void execute(Observable<RequestResult<T>> observable, BaseSubscriber<T> subscriber) {
        observable.map(new Function<RequestResult<T>, T>() {
            @Override
            public T apply(RequestResult<T> result) throws Exception {
                // A non-zero code becomes an Exception carrying the server message, which reaches
                // the subscriber as an error instead of data.
                if (result.code != 0) {
                    throw new Exception(result.message);
                }
                return result.data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
