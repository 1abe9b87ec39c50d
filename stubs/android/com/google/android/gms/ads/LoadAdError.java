// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (the SDK is not served here).
// The stand-in's loads always succeed, so nothing creates one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
