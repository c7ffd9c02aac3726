/*
 * An RxJava Observer whose callbacks do nothing except onError, which only logs. Subclasses
 * override just what they need, and errors reach the log, never the user.
 */
package com.valvitor.feiteng.shared.basic;

import com.blankj.utilcode.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BaseSubscriber<T> implements Observer<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {
    }
}
