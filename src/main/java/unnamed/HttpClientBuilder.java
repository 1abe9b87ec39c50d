/*
 * Wraps OkHttpClient.Builder and returns this from each setter for chaining. The timeout and retry
 * methods pass straight through, and build adds a HeaderInterceptor holding the headers given so
 * far.
 */
package unnamed;

import androidx.collection.ArrayMap;

import in.evlevo.shortvideoapp.api.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's builder for its one OkHttpClient: the default headers go through HeaderInterceptor
 * onto every request.
 */
public class HttpClientBuilder {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    /**
     * Starts as an empty map, so a client built without setDefaultHeaders still gets an
     * interceptor, with no headers in it.
     */
    private ArrayMap<String, String> headers = new ArrayMap<>();

    public HttpClientBuilder setDefaultHeaders(ArrayMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder enableRetry() {
        builder.retryOnConnectionFailure(true);
        return this;
    }

    public OkHttpClient build() {
        // Added at build time, so the last map passed in is the one used. Calling build twice adds
        // a second interceptor to the same builder.
        builder.addInterceptor(new HeaderInterceptor(headers));
        return builder.build();
    }
}
