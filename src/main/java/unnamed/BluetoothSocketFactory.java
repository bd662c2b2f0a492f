/*
 * Creates an RFCOMM BluetoothSocket for the stored device when invoked as a Kotlin Function0. Kind
 * 0 asks for a socket to the SPP_UUID service record; every other kind reflectively calls
 * createRfcommSocket on channel 1. Any throwable leaves invoke unwrapped through sneakyThrow.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager;

import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class BluetoothSocketFactory implements Function0 {

    public final int kind;
    public final BluetoothDevice device;

    public BluetoothSocketFactory(BluetoothDevice device, int code) {
        this.kind = code;
        this.device = device;
    }

    @Override
    public Object invoke() {
        try {
            switch (this.kind) {
                case 0 -> {
                    BluetoothDevice device = this.device;
                    UUID uuid = BluetoothConnectionManager.SPP_UUID;
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(uuid);
                    // getClass() only serves as a null check: a null socket throws
                    // NullPointerException instead of being returned.
                    socket.getClass();
                    return socket;
                }
            }

            BluetoothDevice device = this.device;
            Method method = device.getClass().getMethod("createRfcommSocket", int.class);
            // Errors raised inside the reflected method arrive wrapped in
            // InvocationTargetException.
            Object socket = method.invoke(device, 1);
            socket.getClass();
            return (BluetoothSocket) socket;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
