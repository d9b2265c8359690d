/*
 * Builds one Retrofit instance for the netdisk API. It reuses the OkHttp client settings from
 * WebFileRestClient, parses JSON replies with Gson and exposes the generated NetDiskService.
 */
package ai.fenvavex.pureplayer.netdisk;

import ai.fenvavex.pureplayer.webtransfer.WebFileRestClient;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetDiskRestClient {
    public static final String BASE_URL = "https://pan.baidu.com/";
    private final NetDiskService netDiskService;

    public NetDiskRestClient(Context context) {
        final Retrofit restAdapter = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(WebFileRestClient.createDefaultOkHttpClientBuilder(context).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Creates a proxy whose methods issue the calls declared on NetDiskService.
        netDiskService = restAdapter.create(NetDiskService.class);
    }

    public NetDiskService getNetDiskService() {
        return netDiskService;
    }
}
