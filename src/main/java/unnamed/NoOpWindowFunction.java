package unnamed;

import androidx.window.extensions.core.util.function.Function;

// Window extensions function that ignores its argument.

public final class NoOpWindowFunction implements Function {
    /**
     * Always returns null, whatever argument it is given.
     */
    @Override // androidx.window.extensions.core.util.function.Function
    public Object apply(Object obj) {
        return null;
    }
}
