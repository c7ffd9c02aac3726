/*
 * Bridges Retrofit's Observables and the app's listeners. The request is subscribed on the io
 * scheduler and observed on the main thread. The RequestResult code decides between the success
 * and error callbacks. The service managers and ProductService send every call through
 * startRequest.
 */
package com.valvitor.feiteng.shared.manager;

import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class APIManager {

    /**
     * Runs the request off the main thread and hands its data, or the server's refusal, to the
     * listener on the main thread.
     */
    public static <T> void startRequest(Observable<RequestResult<T>> request, final BaseRequestListener<T> listener) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestResult<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestResult<T> result) {
                        // Code 0 is the only success. Any other code becomes an Exception carrying
                        // the server's message, so the listener handles a refused request the same
                        // way as a network failure.
                        if (result.code == 0) {
                            listener.onSuccess(result.data);
                        } else {
                            listener.onError(new Exception(result.message));
                        }
                        // onComplete follows both branches, so it runs once for each result,
                        // whether the call succeeded or not.
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of in onNext, and they
                        // also end with onComplete.
                        listener.onError(e);
                        listener.onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
