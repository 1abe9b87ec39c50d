/*
 * create returns the instance held by UnFactoryHolder; get builds a new un on every call.
 */
package unnamed;

public final class UnFactory implements Factory {
    public static UnFactory create() {
        return UnFactoryHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new com.google.android.gms.internal.ads.un();
    }
}
