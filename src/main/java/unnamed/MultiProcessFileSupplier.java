/*
 * Supplies files for a MultiProcessCoordinator. Both kinds build a File from the absolute path of
 * the coordinator's b plus a suffix field and pass it to MultiProcessCoordinator.f. Kind 0 returns
 * the File itself. Other kinds open it and return the SharedCounter that SharedCounter.Factory.a
 * builds from the descriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.MultiProcessCoordinator;
import androidx.datastore.core.SharedCounter;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class MultiProcessFileSupplier implements Function0 {
    public final int kind;
    public final MultiProcessCoordinator coordinator;

    public MultiProcessFileSupplier(MultiProcessCoordinator multiProcessCoordinator, int i) {
        this.kind = i;
        this.coordinator = multiProcessCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The suffix is appended straight to the path string, with no separator added.
                File file = new File(this.coordinator.b.getAbsolutePath() + this.coordinator.d);
                MultiProcessCoordinator.f(file);
                return file;
            }
            default: {
                File file = new File(this.coordinator.b.getAbsolutePath() + this.coordinator.e);
                MultiProcessCoordinator.f(file);
                try {
                    ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
                    try {
                        return SharedCounter.Factory.a(descriptor);
                    } finally {
                        // Runs whether a returns or throws; the counter is returned only after
                        // this close.
                        descriptor.close();
                    }
                } catch (Throwable throwable) {
                    // ParcelFileDescriptor.open declares FileNotFoundException; any failure here
                    // is rethrown without wrapping.
                    throw sneakyThrow(throwable);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
