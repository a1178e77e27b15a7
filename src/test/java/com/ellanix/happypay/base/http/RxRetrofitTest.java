package com.ellanix.happypay.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ellanix.happypay.R;
import com.ellanix.happypay.model.BaseResponse;
import com.ellanix.happypay.model.LoginRequest;
import com.ellanix.happypay.model.LoginResponse;
import com.ellanix.happypay.model.UpdateAppInfo;
import com.ellanix.happypay.server.StubServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        server = StubServer.start(URI.create(context.getString(R.string.base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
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
                        super.onNext(response);
                        data.add(response.getData());
                    }
                });
        idleUntil(data);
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
        idleUntil(errors);
        assertEquals("1001", errors.get(0).getCode());
        assertEquals("账号或密码错误", errors.get(0).getDisplayMessage());
    }

    @Test
    public void absoluteUrlGoesToTheConfiguredServer() {
        List<BaseException> errors = new ArrayList<>();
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
        idleUntil(errors);
        // The server replacement's 404; the named host would fail to resolve ("9999").
        assertEquals("404", errors.get(0).getCode());
    }

    /**
     * Runs the main looper, where CommonTransformer delivers, until the io thread's result arrives.
     */
    private static void idleUntil(List<?> results) {
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no result within 10 s", !results.isEmpty());
    }
}
