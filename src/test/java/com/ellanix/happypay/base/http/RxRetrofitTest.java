/*
 * Calls RxRetrofit's service for real against the StubServer started before each test. A correct
 * login reaches onNext through CommonTransformer and BaseObserver. A wrong password reaches
 * onError with the server's code and message, and a call to an absolute URL is still answered by
 * the StubServer.
 */
package com.ellanix.happypay.base.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ellanix.happypay.TestServer;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.UpdateAppInfo;
import com.ellanix.happypay.server.StubServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Real calls through RxRetrofit's service against the server replacement, started on the port of
 * base_url.
 */
@RunWith(RobolectricTestRunner.class)
public class RxRetrofitTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        // The null check keeps a failed start from being hidden behind a NullPointerException
        // here.
        if (server != null) server.stop();
    }

    @Test
    public void successReachesOnNextWithTheData() {
        List<LoginResponse> data = new ArrayList<>();
        RxRetrofit.getInstance().getService()
                .login(new LoginRequest("13800000001", "123456", LoginRequest.LOGIN_TYPE_PWD))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<LoginResponse>>(context) {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        // Calling super keeps BaseObserver's own handling before the data is
                        // recorded.
                        super.onNext(response);
                        data.add(response.getData());
                    }
                });
        // The answer arrives asynchronously; the list collects it and waitUntil holds the test
        // until it is filled.
        TestServer.waitUntil(() -> !data.isEmpty());
        // The ids are compared as strings, as the response types return them.
        assertEquals("3", data.get(0).getUserInfo().getDutyId());
        assertEquals("20001", data.get(0).getVendorinfo().getId());
    }

    @Test
    public void serverErrorReachesOnErrorWithItsMessage() {
        List<BaseException> errors = new ArrayList<>();
        RxRetrofit.getInstance().getService()
                .login(new LoginRequest("13800000001", "wrong", LoginRequest.LOGIN_TYPE_PWD))
                .compose(new RxRetrofit.CommonTransformer<>())
                .subscribe(new BaseObserver<BaseResponse<LoginResponse>>(context) {
                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        errors.add(e);
                    }
                });
        TestServer.waitUntil(() -> !errors.isEmpty());
        // The code is a string; 1001 and the display message come from the server's answer to the
        // wrong password.
        assertEquals("1001", errors.get(0).getCode());
        assertEquals("账号或密码错误", errors.get(0).getDisplayMessage());
    }

    @Test
    public void absoluteUrlGoesToTheConfiguredServer() {
        List<BaseException> errors = new ArrayList<>();
        // There is no CommonTransformer here, so the threads are set by hand; the observed type is
        // UpdateAppInfo, not a BaseResponse.
        RxRetrofit.getInstance().getService()
                .getRemoteVersion("http://updates.example:8060/no/such/path?os=android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppInfo>(context) {
                    @Override
                    public void onError(BaseException e) {
                        super.onError(e);
                        errors.add(e);
                    }
                });
        TestServer.waitUntil(() -> !errors.isEmpty());
        // The server replacement's 404; the named host would fail to resolve ("9999").
        assertEquals("404", errors.get(0).getCode());
    }
}
