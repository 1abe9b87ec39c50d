// Stand-in for PRDownloader's com.downloader.internal.DownloadRequestQueue (the library is not served here): the
// download threads, and the main-thread handler that every callback goes through.
package com.downloader.internal;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequestQueue {

    private static DownloadRequestQueue instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Handler mainHandler;

    private DownloadRequestQueue(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static void initialize(Context context) {
        instance = new DownloadRequestQueue(context);
    }

    public static DownloadRequestQueue getInstance() {
        return instance;
    }

    /** Runs the download task on a download thread and returns the new request's id. */
    public int addRequest(Runnable task) {
        executor.execute(task);
        return sequence.incrementAndGet();
    }

    public void postOnMain(Runnable callback) {
        mainHandler.post(callback);
    }
}
