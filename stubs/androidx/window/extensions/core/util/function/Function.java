// Stand-in for androidx.window.extensions.core.util.function.Function from the window extensions
// library, which the device's OEM supplies at run time and no registry serves. Only the interface
// the project implements.
package androidx.window.extensions.core.util.function;

@FunctionalInterface
public interface Function<T, R> {
    R apply(T t);
}
