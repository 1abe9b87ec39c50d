/*
 * Forwards C1 callbacks to an AdStatusListener: C1 builds an AdStatus from the response's h, i and
 * j fields and passes it on. With a null listener it does nothing and doesn't read the response.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazz;

public final class ResponseCallbackAdapter extends com.google.android.gms.internal.ads.x7 {
    public final AdStatusListener callback;

    public ResponseCallbackAdapter(AdStatusListener statusListener) {
        this.callback = statusListener;
    }

    @Override
    public final void C1(zzazz response) {
        AdStatusListener listener = this.callback;
        if (listener != null) {
            AdStatus status = AdStatus.of(response.h, response.i, response.j);
            listener.onStatus(status);
        }
    }
}
