/*
 * Picks a key string for a data spec: field h when it is non-null, otherwise the string form of
 * a_4. key is only an alias of keyOrUri.
 */
package unnamed;

public final class DataSpecUtils {
    static {
        // forces initialization of CacheKeys
        CacheKeys keys = CacheKeys.DEFAULT;
    }

    public static String keyOrUri(com.google.android.exoplayer2.upstream.f dataSpec) {
        String key = dataSpec.h;
        return key == null ? dataSpec.a_4.toString() : key;
    }

    public static String key(com.google.android.exoplayer2.upstream.f dataSpec) {
        return keyOrUri(dataSpec);
    }
}
