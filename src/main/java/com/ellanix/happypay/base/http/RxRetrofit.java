package com.ellanix.happypay.base.http;

import android.text.TextUtils;

import com.ellanix.happypay.R;
import com.ellanix.happypay.base.App;
import com.ellanix.happypay.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService proxy. The server is the string resource base_url
 * (res/values/server.xml): every request, also one to an absolute URL that ApiService or a caller
 * names, is sent to that scheme, host and port, with its own path and query.
 */
public class RxRetrofit {
    private static RxRetrofit instance;
    private final ApiService service;

    private RxRetrofit() {
        String baseUrl = App.getInstance().getString(R.string.base_url);
        HttpUrl server = HttpUrl.get(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(server.scheme())
                            .host(server.host())
                            .port(server.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RxRetrofit getInstance() {
        if (instance == null) {
            instance = new RxRetrofit();
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    /**
     * Sends the request on the io scheduler and delivers on the main thread. A reply whose code is
     * not BaseResponse.SUCCESS becomes a BaseException with the server's code and message.
     */
    public static class CommonTransformer<T extends BaseResponse<?>> implements ObservableTransformer<T, T> {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .map(response -> {
                        if (!TextUtils.equals(response.getCode(), BaseResponse.SUCCESS)) {
                            throw new BaseException(response.getCode(), response.getMessage());
                        }
                        return response;
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
