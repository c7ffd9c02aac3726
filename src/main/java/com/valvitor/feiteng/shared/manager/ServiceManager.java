/*
 * Lazily builds one Retrofit instance that all service interfaces share. Its OkHttp client adds
 * the session token to every request. Callers go through getInstance().createService(...) and pass
 * the resulting Observable to APIManager.startRequest, as CartManager and ProductService do.
 */
package com.valvitor.feiteng.shared.manager;

import com.valvitor.feiteng.FeitengApplication;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.util.SessionUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the base-URL setting; the logged-in user's token goes in the
 * "token" header of every request.
 */
public class ServiceManager {
    /**
     * Set on the first getInstance call and kept for the life of the process.
     */
    private static ServiceManager sInstance;
    private final Retrofit mRetrofit;

    private ServiceManager() {
        // The interceptor copies each outgoing request and adds the header to the copy, since
        // OkHttp requests are immutable.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                User user = SessionUtil.getInstance().getLoginUser();
                // The user is read on every request, so logging in or out changes the header
                // without rebuilding the client. With no user or no token, the request goes out
                // unchanged.
                if (user != null && user.token != null) {
                    builder.header("token", user.token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // The base URL comes from a string resource. Gson parses each reply into a RequestResult,
        // and the RxJava2 adapter returns Observables for APIManager.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(FeitengApplication.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * synchronized keeps two threads from each building a client on the first call.
     */
    public static synchronized ServiceManager getInstance() {
        if (sInstance == null) {
            sInstance = new ServiceManager();
        }
        return sInstance;
    }

    /**
     * Each call builds a proxy for the interface on the shared Retrofit.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
