/*
 * Supplies a value from one of two static ProcessDataManagerImpl accessors on a captured manager.
 * Mode 0 returns b(manager) and any other mode returns a(manager). The result is whatever that
 * accessor returns, unchanged.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;

import kotlin.jvm.functions.Function0;

public final class ProcessDataProvider implements Function0 {
    public final int mode;

    public final ProcessDataManagerImpl manager;

    public ProcessDataProvider(ProcessDataManagerImpl impl, int i1) {
        mode = i1;
        manager = impl;
    }

    @Override
    public final Object invoke() {
        int code = mode;

        switch (code) {
            case 0: {
                return ProcessDataManagerImpl.b(manager);
            }
        }
        return ProcessDataManagerImpl.a(manager);
    }
}
