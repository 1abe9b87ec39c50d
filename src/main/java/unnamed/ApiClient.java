/*
 * Each call builds a new Retrofit instance and a new service. The HTTP client and Gson come from
 * the TheVideoStatusApp instance, so that instance must exist before the first call. BaseActivity
 * makes this call in every onCreate.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService over the app's OkHttpClient and Gson. The backend address is the
 * string resource api_base_url.
 */
public class ApiClient {
    public static ApiService getApiService() {
        TheVideoStatusApp app = TheVideoStatusApp.getInstance();
        // Retrofit wants the base URL to end with a slash; the setting has none.
        return new Retrofit.Builder()
                .baseUrl(app.getApplicationContext().getString(R.string.api_base_url) + "/")
                .client(app.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(app.getGson()))
                // replies reach the callers on the main thread, as Retrofit does by default on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
