/*
 * Builds one OkHttpClient and one Retrofit lazily, on the first getInstance call, and hands out
 * service proxies from them through create. Each request passes through an interceptor that adds
 * the stored token. Each reply body goes through ApiConverterFactory, which lets Gson parse it and
 * then rejects BaseResponse values that are not a success. The base URL is read from AppConfig
 * once, when the instance is built, so later changes to it do not reach this Retrofit.
 */
package com.dp.hawkeye.common.http.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dp.hawkeye.common.common.Constants;
import com.dp.hawkeye.common.http.exception.ApiException;
import com.dp.yyty.app.AppConfig;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: base URL from AppConfig, the login token of the "token"
 * preferences sent as the "token" header, Gson bodies, RxJava 2 calls. A reply whose code is not
 * BaseResponse.SUCCESS reaches the subscriber as an ApiException with the server's code and msg.
 */
public class RetrofitFactory {

    /**
     * volatile, so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile RetrofitFactory sInstance;

    private final Retrofit mRetrofit;

    private RetrofitFactory() {
        // Connect, read and write each time out after 15 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Read on every request, so a login or a refreshed token applies at once.
                    String token = SPUtils.getInstance(Constants.TOKEN).getString(Constants.TOKEN);
                    Request.Builder builder = chain.request().newBuilder();
                    // With no stored token the request goes out unchanged. header() replaces any
                    // token header the request already had rather than adding a second one.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(Constants.TOKEN, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // ApiConverterFactory is the only converter factory, so every request and reply body of
        // every service goes through it.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.getHostUrl())
                .client(client)
                .addConverterFactory(new ApiConverterFactory(GsonConverterFactory.create(new Gson())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /** Gson conversion, then the code check on BaseResponse replies. */
    private static final class ApiConverterFactory extends Converter.Factory {

        private final GsonConverterFactory mGson;

        ApiConverterFactory(GsonConverterFactory gson) {
            mGson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final Converter<ResponseBody, ?> converter = mGson.responseBodyConverter(type, annotations, retrofit);
            return (Converter<ResponseBody, Object>) body -> {
                Object value = converter.convert(body);
                // Example: the body {"code":1303,"msg":"x"} parses into a BaseResponse whose
                // isSuccess is false, so ApiException(1303, "x") is thrown in place of the value.
                // Return types that are not BaseResponse pass through with no check.
                if (value instanceof BaseResponse && !((BaseResponse<?>) value).isSuccess()) {
                    BaseResponse<?> response = (BaseResponse<?>) value;
                    throw new ApiException(response.getCode(), response.getMsg());
                }
                return value;
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return mGson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
