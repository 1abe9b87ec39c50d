/*
 * Rebuilds each outgoing OkHttp request with every entry of the header map added, then passes it
 * down the chain; the map is read on every request, so later changes to it reach later calls.
 */
package in.evlevo.shortvideoapp.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import androidx.collection.ArrayMap;

public class HeaderInterceptor implements Interceptor {
    public ArrayMap<String, String> headers;

    public HeaderInterceptor(ArrayMap<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        for (String key : headers.keySet())
            builder.addHeader(key, headers.get(key));

        return chain.proceed(builder.build());
    }
}
