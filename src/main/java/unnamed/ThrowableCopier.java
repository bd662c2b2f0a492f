/*
 * Builds a new throwable from a given one through a stored reflective constructor. kind chooses
 * the argument shape: message and original, message only, original only, or none. When the
 * constructor does not receive the original, initCause links it afterwards.
 */
package unnamed;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ThrowableCopier implements Function1 {
    public final int kind;
    public final Constructor constructor;

    public ThrowableCopier(Constructor constructor, int kind) {
        this.kind = kind;
        this.constructor = constructor;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // reading the field forces ExceptionsConstructorKt to initialise

            Constructor ctor = this.constructor;
            Throwable original = (Throwable) obj;

            // Kinds 0 and 1 read original.getMessage(), so a null argument throws
            // NullPointerException, which the catch rethrows.
            switch (this.kind) {
                case 0:
                    Object withMessageAndCause = ctor.newInstance(original.getMessage(), original);
                    withMessageAndCause.getClass();
                    return (Throwable) withMessageAndCause;

                case 1:
                    Object withMessage = ctor.newInstance(original.getMessage());
                    withMessage.getClass();
                    Throwable copyWithMessage = (Throwable) withMessage;
                    // initCause throws IllegalStateException if the constructor already set a
                    // cause, and that also reaches the catch.
                    copyWithMessage.initCause(original);
                    return copyWithMessage;

                case 2:
                    Object withCause = ctor.newInstance(original);
                    withCause.getClass();
                    return (Throwable) withCause;

                default:
                    Object withoutArgs = ctor.newInstance();
                    withoutArgs.getClass();
                    Throwable copyWithoutArgs = (Throwable) withoutArgs;
                    copyWithoutArgs.initCause(original);
                    return copyWithoutArgs;
            }
        } catch (Throwable thrown) {
            // Every failure, including reflection exceptions from newInstance and a failed cast,
            // is rethrown as the same object without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable itself is thrown. The
        // RuntimeException return type lets callers put throw in front of the call.
        throw (T) thrown;
    }
}
