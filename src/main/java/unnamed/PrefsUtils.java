/*
 * Every call opens the named file in private mode and reads or writes one key. Writes use apply,
 * so the new value is readable in memory at once and reaches disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in a named preference file (the app uses "video_details").
 */
public final class PrefsUtils {

    public static SharedPreferences getPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue when the key is missing from the file.
     */
    public static int getInt(Context context, String file, String key, int defaultValue) {
        return getPreferences(context, file).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        getPreferences(context, file).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return getPreferences(context, file).getString(key, defaultValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        getPreferences(context, file).edit().putString(key, value).apply();
    }
}
