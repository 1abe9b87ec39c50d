// Stand-in for LightCompressor's com.abedelazizshe.lightcompressorlibrary.VideoQuality (the library is not served
// here; only the qualities the app picks).
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    HIGH, MEDIUM, LOW
}
