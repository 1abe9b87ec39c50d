/*
 * Lookup that reports whether a class is supported and returns its ClassInfo.
 */
package unnamed;

public interface ClassInfoProvider {
    boolean isSupported(Class<?> clazz);

    ClassInfo getTypeAdapter(Class<?> clazz);
}
