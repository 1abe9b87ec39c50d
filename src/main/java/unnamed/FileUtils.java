/*
 * getPath picks a route by the kind of Uri. Document Uris are split by their authority, other
 * content Uris are queried directly, and file Uris give their own path. Every provider lookup goes
 * through getDataColumn, which reads the "_data" column of the first row and returns null when
 * there is no row, no such column, or any exception.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind a picked or shared Uri: file:// Uris, documents of the external
 * storage, downloads and media providers, and content:// Uris with a data column. Returns null
 * when no file path exists, and callers then read the content through the resolver.
 */
public final class FileUtils {

    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id has the form "type:rest", so split[0] is the volume or type and
            // split[1] the part after the colon.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path under the external storage directory;
                    // any other volume gives null.
                    return "primary".equalsIgnoreCase(split[0])
                            ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw" id already carries the file path after the colon.
                    if ("raw".equals(split[0])) {
                        return split[1];
                    }
                    // Otherwise the last part of the id is parsed as a numeric download id and
                    // looked up under public_downloads. A non-numeric id makes Long.parseLong
                    // throw, and that exception leaves getPath.
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(split[split.length - 1])), null, null);
                case "com.android.providers.media.documents":
                    // Any type other than image or video falls through to the audio table. The row
                    // is then matched on _id with the part after the colon.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // try-with-resources closes the cursor on every path, and a null cursor is allowed as the
        // resource.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                // getColumnIndex gives -1 when the provider does not return the requested column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // A provider without a data column has no file path.
        }
        return null;
    }
}
