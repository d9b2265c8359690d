/*
 * Builds the Retrofit service used for every web-transfer call and the OkHttp client settings it
 * runs on. The constructor binds WebTransService to the given call factory with Gson conversion.
 * Because the service's paths are absolute URLs, they take the place of BASE_URL.
 * createDefaultOkHttpClientBuilder adds two interceptors in order: the server-address rewrite
 * first, then the URL logger. The logged URL is therefore the rewritten one.
 */
package ai.fenvavex.pureplayer.webtransfer;

import ai.fenvavex.pureplayer.util.PreferenceUtil;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebFileRestClient {
    private final static String TAG = "WebFileRestClient";
    public static final String BASE_URL = "https://webtransfer.example/";
    private final WebTransService webTransService;

    /**
     * Any Call.Factory is accepted, so WebFileClient's customised OkHttpClient carries out the
     * actual calls.
     */
    public WebFileRestClient(Call.Factory client) {
        final Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callFactory(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the implementation from the interface annotations; one service is
        // created per client.
        webTransService = restAdapter.create(WebTransService.class);
    }

    public WebTransService getWebTransService() {
        return webTransService;
    }

    /**
     * Gives 50-second timeouts and a pool of 10 idle connections kept 5 minutes; callers may
     * override these, as WebFileClient does.
     */
    public static OkHttpClient.Builder createDefaultOkHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                .addInterceptor(createServerAddressInterceptor())
                .addInterceptor(createCacheControlInterceptor());
    }


    public static Interceptor createCacheControlInterceptor() {
        return chain -> {
            // Rebuilds the request unchanged and only logs its URL; no cache headers are added or
            // removed.
            Request request = chain.request().newBuilder().build();

            Log.d(TAG, "createCacheControlInterceptor: ------the url is "+chain.request().url());

            return chain.proceed(request);
        };
    }

    /**
     * When a server address is set (e.g. "http://127.0.0.1:8765"), sends every request there:
     * scheme, host and port are replaced, path and query are kept.
     */
    public static Interceptor createServerAddressInterceptor() {
        // The address is read on every request, so changing it takes effect without rebuilding the
        // client.
        return chain -> {
            String address = PreferenceUtil.getInstance().getServerAddress();
            if (address.isEmpty()) {
                return chain.proceed(chain.request());
            }
            // HttpUrl.get throws IllegalArgumentException for a malformed address, so that request
            // fails instead of going out.
            HttpUrl server = HttpUrl.get(address);
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };
    }
}
