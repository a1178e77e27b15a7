package com.ellanix.happypay.base.http;

import android.content.Context;

import com.ellanix.happypay.base.BaseActivity;
import com.ellanix.happypay.util.ErrorMessageFactory;
import com.ellanix.happypay.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Subscriptions made with a BaseActivity as context join its compositeDisposable, so they end
 * with the screen. Every error reaches onError(BaseException): a server reply that is not a
 * success keeps the server's code and message, any other failure gets one of
 * ErrorMessageFactory's codes. onFinish runs after onComplete and after an error.
 */
public class BaseObserver<T> implements Observer<T> {
    private final Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(toBaseException(e));
        onFinish();
    }

    /**
     * Shows the error's display message as a toast.
     */
    public void onError(BaseException e) {
        ToastUtils.showLong(e.getDisplayMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onFinish() {
    }

    private static BaseException toBaseException(Throwable e) {
        if (e instanceof BaseException) {
            return (BaseException) e;
        }
        String code;
        if (e instanceof HttpException) {
            code = String.valueOf(((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            code = "6666";
        } else if (e instanceof ConnectException) {
            code = "4444";
        } else if (e instanceof SocketTimeoutException) {
            code = "5555";
        } else if (e instanceof SocketException) {
            code = "2222";
        } else if (e instanceof NetworkErrorException) {
            code = "3333";
        } else {
            code = "9999";
        }
        return new BaseException(code, ErrorMessageFactory.create(code));
    }
}
