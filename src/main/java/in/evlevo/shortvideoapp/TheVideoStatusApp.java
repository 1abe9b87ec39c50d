/*
 * An Application subclass that keeps a static reference to itself and builds a shared Gson and a
 * shared OkHttp client the first time each is asked for. attachBaseContext installs MultiDex
 * before other app code runs. onCreate stores the instance, then initializes the downloader
 * library and the Mobile Ads SDK.
 */
package in.evlevo.shortvideoapp;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.GsonBuilder;
import androidx.collection.ArrayMap;
import unnamed.HttpClientBuilder;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.downloader.PRDownloader;

public class TheVideoStatusApp extends Application {
    /**
     * Set in onCreate; until then getInstance returns null.
     */
    public static TheVideoStatusApp instance;
    public Gson gson;
    public OkHttpClient okHttpClient;

    public static TheVideoStatusApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * Created on the first call and cached in the field for later calls.
     */
    public Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().create();
        }
        return this.gson;
    }

    public OkHttpClient getOkHttpClient() {
        if (this.okHttpClient == null) {
            // Passes a JSON content type and Connection: close as the builder's default headers.
            // It also sets 60-second connect and read timeouts and turns on the builder's retry
            // option, and the result is cached for later calls.
            HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
            ArrayMap<String, String> headerMap = new ArrayMap<>();
            headerMap.put("Content-Type", "application/json");
            headerMap.put("Connection", "close");
            httpClientBuilder.setDefaultHeaders(headerMap);
            this.okHttpClient = httpClientBuilder
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .enableRetry()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return this.okHttpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the library initializations, so code they run can already call
        // getInstance.
        instance = this;
        PRDownloader.initialize(getApplicationContext());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override // OnInitializationCompleteListener
            public void onInitializationComplete(InitializationStatus initStatus) {

            }
        });
    }


}
