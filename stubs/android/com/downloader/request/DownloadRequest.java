// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (the library is not served here). start
// really downloads the url over HTTP into dirPath/fileName on a download thread. The bytes go to
// "fileName.temp" first and are renamed at the end, so a broken download never leaves a file under the
// final name. Start, progress (when the server tells the length: once per whole percent), completion and
// errors are posted on the main thread. Pause and cancel are not offered, so those listeners never fire.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {

    private static final int TIMEOUT_MILLIS = 20000;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(final OnDownloadListener onDownloadListener) {
        final DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        return queue.addRequest(() -> download(queue, onDownloadListener));
    }

    private void download(DownloadRequestQueue queue, OnDownloadListener onDownloadListener) {
        if (onStartOrResumeListener != null) {
            queue.postOnMain(() -> onStartOrResumeListener.onStartOrResume());
        }
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long totalBytes = connection.getContentLengthLong();
            long currentBytes = 0;
            long reportedPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    if (onProgressListener != null && totalBytes > 0 && currentBytes * 100 / totalBytes != reportedPercent) {
                        reportedPercent = currentBytes * 100 / totalBytes;
                        Progress progress = new Progress(currentBytes, totalBytes);
                        queue.postOnMain(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (!temp.renameTo(new File(dir, fileName))) {
                throw new IOException("cannot rename " + temp);
            }
            queue.postOnMain(onDownloadListener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            queue.postOnMain(() -> onDownloadListener.onError(new Error()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
