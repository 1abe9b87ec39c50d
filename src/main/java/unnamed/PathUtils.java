/*
 * Checks only the prefix. A "file:" string is parsed as a Uri and its path part returned; any
 * other string, content Uris included, is returned unchanged.
 */
package unnamed;

import android.net.Uri;

/**
 * Turns a picked image's location into a file path for upload: a "file:" Uri string becomes its
 * path, a plain path stays as it is.
 */
public final class PathUtils {

    public static String toFilePath(String path) {
        return path.startsWith("file:") ? Uri.parse(path).getPath() : path;
    }
}
