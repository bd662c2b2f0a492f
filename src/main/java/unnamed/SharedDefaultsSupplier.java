/*
 * Supplies one of several default objects, picked by variant, each time get is called. Some
 * variants build a fresh object per call. Others return a value obtained from a library helper, or
 * null.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.astronomy.SunSingleton;
import com.sollazo.mobileobservatorypro.astronomy.TimeSingleton;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.lang3.RandomUtils;
import org.apache.commons.lang3.SystemProperties;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.exception.UncheckedException;
import org.apache.commons.lang3.function.Suppliers;

public final class SharedDefaultsSupplier implements Supplier {
    public final int variant;

    public SharedDefaultsSupplier(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return (Random) RandomUtils.d.get();
            case 1:
                RandomUtils randomUtils = RandomUtils.b;
                try {
                    // The platform may have no strong algorithm. In that case the checked
                    // NoSuchAlgorithmException is wrapped in an unchecked exception so it fits
                    // Supplier.get.
                    return SecureRandom.getInstanceStrong();
                } catch (NoSuchAlgorithmException e) {
                    throw new UncheckedException(e);
                }
            case 2:
                ThreadLocal threadLocal = ReadAheadInputStream.B;
                // A new one-byte array on every call, so no caller shares a buffer with another.
                return new byte[1];
            case 3:
                return new SunSingleton();
            case 4:
                return null;
            case 5:
                String systemValue = SystemUtils.a;
                return SystemProperties.a("user.region", Suppliers.a);
            case 6:
                return new TimeSingleton();
            default:
                // Variant 7 and any unlisted value get a new, empty WeakHashMap on every call.
                return new WeakHashMap();
        }
    }
}
