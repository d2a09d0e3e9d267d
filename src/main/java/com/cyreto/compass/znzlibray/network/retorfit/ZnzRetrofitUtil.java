/*
 * Builds the app's single Retrofit client from the context and base url given to init, lazily on
 * the first getInstance. An OkHttp interceptor reads the saved token from DataManager as each
 * request is sent and adds it as a "token" header, so a login or logout takes effect on the next
 * call without a rebuild. Services return RxJava 1 Observables, and @Body values are written as
 * JSON by fastjson; no response converter is added, so responses come back as raw ResponseBody,
 * which BaseModel parses.
 */
package com.cyreto.compass.znzlibray.network.retorfit;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit 单例：RxJava 1 适配，@Body 以 JSON 发送，每个请求带上登录 token
 */
public class ZnzRetrofitUtil {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    /**
     * Set by init; getInstance before init leaves baseUrl null, and Retrofit.Builder.baseUrl
     * throws on null.
     */
    private static Context appContext;
    private static String baseUrl;
    private static ZnzRetrofitUtil instance;

    private final Retrofit retrofit;

    /**
     * Called once by the Application class. A later call replaces the shared instance.
     */
    public static synchronized void init(Context context, String url) {
        appContext = context.getApplicationContext();
        baseUrl = url;
        // Services already created from the old instance keep the old url and client.
        instance = null;
    }

    public static synchronized ZnzRetrofitUtil getInstance() {
        if (instance == null) {
            instance = new ZnzRetrofitUtil();
        }
        return instance;
    }

    private ZnzRetrofitUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read on each request on OkHttp's thread, so the latest saved token is used;
                    // blank means logged out and the header is left off.
                    String token = DataManager.getInstance(appContext).readTempData("token_znz");
                    if (!StringUtil.isBlank(token)) {
                        // header replaces any token header a service method set itself.
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new JsonBodyConverterFactory())
                .build();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Writes @Body objects (maps, String[] values as arrays) as JSON with fastjson.
     */
    private static class JsonBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Used for every @Body type; the declared type and the annotations are not looked at.
            return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
        }
    }
}
