// Stand-in for PRDownloader's com.downloader.Error (the library is not served here). The app reads none of its
// members; it only learns that the download failed.
package com.downloader;

public class Error {
}
