// Stand-in for PRDownloader's com.downloader.OnPauseListener (the library is not served here).
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
