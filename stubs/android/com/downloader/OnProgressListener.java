// Stand-in for PRDownloader's com.downloader.OnProgressListener (the library is not served here).
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
