/*
 * compressImage decodes in two passes. The first reads only the bounds, to choose a power-of-two
 * sample size; the second decodes the pixels at that size, which are then written as JPEG beside
 * the source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the smaller JPEG that is uploaded in place of a picture: at most MAX_SIZE pixels on the
 * longer side, quality 80, written next to the source as "<name>_compressed.jpg".
 */
public final class ImageCompressor {

    private static final int MAX_SIZE = 1024;

    /** Returns the path of the compressed copy, or the source path if it cannot be made. */
    public static String compressImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // Doubles until the longer side fits. For 4000x3000: 4000 and then 2000 are above 1024,
        // and 1000 is not, so sampleSize is 4 and the bitmap is 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        File source = new File(imagePath);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // The extension is cut at the last dot, so "a.b.png" becomes "a.b_compressed.jpg". A name
        // whose only dot is its first character is kept whole.
        File target = new File(source.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed.jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return imagePath;
        } finally {
            // Recycled on every path, after compress has written the file or failed.
            bitmap.recycle();
        }
    }
}
