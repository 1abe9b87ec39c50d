// Stand-in for LightCompressor's com.abedelazizshe.lightcompressorlibrary.VideoCompressor (the library is not
// served here). No served package re-encodes video on this host, so start copies the source file to the
// destination on a worker thread, whatever the quality. Start, progress (once per whole percent), success,
// failure and cancellation are reported on the main thread. cancel stops a running copy and deletes the
// partial output.
package com.abedelazizshe.lightcompressorlibrary;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {

    private static volatile boolean cancelled;

    private VideoCompressor() {
    }

    /**
     * isMinBitRateEnabled and keepOriginalResolution are ignored in this stub. LightCompressor
     * instead reports onFailure for a source whose bitrate is already below its minimum when
     * isMinBitRateEnabled is set.
     */
    public static void start(final String srcPath, final String destPath, final CompressionListener listener,
                             VideoQuality quality, boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        final Handler main = new Handler(Looper.getMainLooper());
        cancelled = false;
        main.post(listener::onStart);
        new Thread(() -> {
            File source = new File(srcPath);
            File dest = new File(destPath);
            long total = source.length();
            long copied = 0;
            int reportedPercent = -1;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    copied += read;
                    int percent = (int) (copied * 100 / total);
                    if (percent != reportedPercent) {
                        reportedPercent = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            } catch (IOException e) {
                dest.delete();
                main.post(() -> listener.onFailure(e.getMessage()));
                return;
            }
            if (cancelled) {
                dest.delete();
                main.post(listener::onCancelled);
            } else {
                main.post(listener::onSuccess);
            }
        }).start();
    }

    public static void cancel() {
        cancelled = true;
    }
}
