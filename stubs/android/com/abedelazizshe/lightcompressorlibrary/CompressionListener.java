// Stand-in for LightCompressor's com.abedelazizshe.lightcompressorlibrary.CompressionListener (the library is not
// served here).
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {

    void onStart();

    void onSuccess();

    void onFailure(String failureMessage);

    void onProgress(float progress);

    void onCancelled();
}
