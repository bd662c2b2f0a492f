/*
 * Wraps another ThreadFactory. The delegate creates each thread, which is then renamed to
 * namePrefix followed by a string built by StringsKt.F from the value counter.c() returns. The
 * counter is supplied by the caller, so factories can share one numbering.
 */
package unnamed;

import androidx.camera.camera2.pipe.core.AndroidThreads;

import java.util.concurrent.ThreadFactory;

import kotlin.text.StringsKt;

import kotlinx.atomicfu.AtomicInt;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final AtomicInt counter;

    public NamedThreadFactory(ThreadFactory delegate, String namePrefix, AtomicInt counter) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int[] priorities = AndroidThreads.a;
        Thread thread = this.delegate.newThread(runnable);
        // If the delegate returns null, getClass throws NullPointerException before the rename.
        thread.getClass();
        thread.setName(new StringBuilder(this.namePrefix).append(StringsKt.F(2, String.valueOf(this.counter.c()))).toString());
        return thread;
    }
}
