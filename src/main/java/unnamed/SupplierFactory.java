/*
 * Singleton ValueSupplier whose get returns a fresh FlagValueReader.read() result on each call.
 */
package unnamed;

public final class SupplierFactory implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new SupplierFactory();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagValueReader.read();
    }
}
