package in.evlevo.shortvideoapp;

import android.app.Application;
import android.content.Context;

import com.google.gson.c;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.AdsInitializer;
import unnamed.GsonProvider;
import unnamed.HeaderMap;
import unnamed.HttpClientBuilder;
import unnamed.InitCallback;
import unnamed.InitStatus;
import unnamed.VideoDownloader;

public class TheVideoStatusApp extends Application {
    public static TheVideoStatusApp instance;
    public c gson;
    public OkHttpClient okHttpClient;

    /**
     * Returns null until onCreate has run.
     */
    public static TheVideoStatusApp getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed here so classes in secondary dex files can load afterward.
        androidx.multidex.MultiDex.install(this);
    }

    public c getGson() {
        if (this.gson == null) {
            this.gson = new GsonProvider().create();
        }
        return this.gson;
    }

    /**
     * Built on the first call and reused after that. Every request carries the JSON content type
     * and "Connection: close", with 60-second connect and read timeouts.
     */
    public OkHttpClient getOkHttpClient() {
        if (this.okHttpClient == null) {
            HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
            HeaderMap<String, String> headerMap = new HeaderMap<>();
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
        // Set before the initializers below, so code they start can reach the app through
        // getInstance.
        instance = this;
        VideoDownloader.init(getApplicationContext());
        AdsInitializer.initialize(this, new InitCallback() {

            @Override // unnamed.InitCallback
            public void onInitialized(InitStatus initStatus) {

            }
        });
    }


}
