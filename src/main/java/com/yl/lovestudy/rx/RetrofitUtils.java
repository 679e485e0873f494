/*
 * Lazily builds one Retrofit ApiService whose OkHttp client can send each request to an override
 * server and whose converter unwraps the server's code/msg/data envelope. getApiService creates
 * the service on its first call under the class lock and then keeps returning it. getInstance is a
 * separate, eagerly made singleton whose only shown method is cookieClear. Responses go through
 * ResultConverterFactory and request bodies through Gson's own converter, and both use the one
 * Gson instance.
 */
package com.yl.lovestudy.rx;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.yl.lovestudy.Constant;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService. The server answers {"code":200,"msg":"...","data":...}: data becomes
 * the method's result, any other code an IOException with msg. With the "lovestudy.server"
 * setting every request, also those to absolute hosts, goes to that server.
 */
public class RetrofitUtils {
    private static final int CODE_OK = 200;
    /**
     * Null until the first getApiService call, and touched only inside that synchronized method,
     * so two callers racing on the first call still get a single service.
     */
    private static ApiService sApiService;

    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            client.addInterceptor(chain -> {
                // The property is read on every request, so setting or clearing it later takes
                // effect without rebuilding the client; a value HttpUrl.get cannot parse throws
                // IllegalArgumentException inside the interceptor.
                String server = System.getProperty("lovestudy.server");
                if (server == null) {
                    return chain.proceed(chain.request());
                }
                HttpUrl target = HttpUrl.get(server);
                return chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                        .build());
            });
            Gson gson = new Gson();
            sApiService = new Retrofit.Builder()
                    .baseUrl(Constant.getBaseUrl())
                    .client(client.build())
                    .addConverterFactory(new ResultConverterFactory(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    private static final RetrofitUtils INSTANCE = new RetrofitUtils();

    public static RetrofitUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Forgets the session's cookies at a logout. The client keeps none (the user's token goes with
     * each request), so nothing is left to clear.
     */
    public void cookieClear() {
    }

    private static class ResultConverterFactory extends Converter.Factory {
        private final Gson mGson;
        private final GsonConverterFactory mRequestConverters;

        ResultConverterFactory(Gson gson) {
            mGson = gson;
            mRequestConverters = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    // A body that is not a JSON object makes Gson throw here; the finally block
                    // still closes the body.
                    JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
                    // A missing code counts as -1, so {"msg":"x"} fails with IOException("x") and
                    // {} fails with IOException("code -1").
                    int code = result.has("code") ? result.get("code").getAsInt() : -1;
                    if (code != CODE_OK) {
                        throw new IOException(result.has("msg") ? result.get("msg").getAsString() : "code " + code);
                    }
                    JsonElement data = result.get("data");
                    // Example: {"code":200} with no data, or with "data":null, for a List<T>
                    // result becomes [], so the caller gets an empty list, not null; TypeToken
                    // reduces List<T> to List for the Collection test.
                    if (data == null || data.isJsonNull()) {
                        // a success without data: "" / [] / {} of the wanted type
                        Class<?> raw = TypeToken.get(type).getRawType();
                        data = raw == String.class ? new JsonPrimitive("")
                                : Collection.class.isAssignableFrom(raw) ? new JsonArray() : new JsonObject();
                    }
                    return mGson.fromJson(data, type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies skip the envelope and are written by Gson's own converter, using the
            // same Gson instance.
            return mRequestConverters.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
