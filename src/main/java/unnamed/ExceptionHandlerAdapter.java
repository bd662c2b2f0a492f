/*
 * Adapts a function on throwables to a failable consumer; each accepted object must be a
 * Throwable, and the function's result is discarded.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ExceptionHandlerAdapter implements FailableConsumer {
    public final Function handler;

    public ExceptionHandlerAdapter(Function function) {
        this.handler = function;
    }

    @Override
    public final void accept(Object object) {
        this.handler.apply((Throwable) object);
    }
}
