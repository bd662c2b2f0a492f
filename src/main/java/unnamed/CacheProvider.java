/*
 * Builds one of two Coil caches on demand as a Function0. Kind 0 constructs a fresh memory cache
 * sized from the device's heap class. Any other kind returns a disk cache that is created once
 * under the app cache directory and shared by the whole process. Both paths read the Context held
 * in the ImageLoader builder, so the builder must carry a Context before invoke runs. Each kind-0
 * call builds a new cache object, while all disk calls share one instance guarded by a lock.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import coil.ImageLoader;
import coil.disk.DiskCache;
import coil.disk.RealDiskCache;
import coil.memory.EmptyStrongMemoryCache;
import coil.memory.EmptyWeakMemoryCache;
import coil.memory.MemoryCache;
import coil.memory.RealMemoryCache;
import coil.memory.RealStrongMemoryCache;
import coil.memory.RealWeakMemoryCache;
import coil.memory.StrongMemoryCache;
import coil.memory.WeakMemoryCache;
import coil.util.SingletonDiskCache;
import coil.util._Utils;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import okio.Path;

public final class CacheProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 for a new memory cache, any other value for the shared disk
     * cache.
     */
    public final int kind;
    public final ImageLoader.Builder builder;

    public CacheProvider(ImageLoader.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ImageLoader.Builder builder = this.builder;

        switch (kind) {
            case 0: {
                // A new MemoryCache.Builder per call; its flags decide below whether the weak and
                // strong layers are real or empty.
                MemoryCache.Builder memoryBuilder = new MemoryCache.Builder(builder.a);
                WeakMemoryCache weakCache;

                if (memoryBuilder.d) {
                    weakCache = new RealWeakMemoryCache();
                } else {
                    weakCache = new EmptyWeakMemoryCache();
                }

                int maxSize;
                StrongMemoryCache strongCache;

                // When this flag is off, the strong layer is always empty, whatever the size
                // fraction is.
                if (memoryBuilder.c) {
                    double percent = memoryBuilder.b;

                    // Written as a negated comparison so that NaN, as well as zero and negative
                    // fractions, falls to a size of 0.
                    if (!(percent > 0.0)) {
                        maxSize = 0;
                    } else {
                        Context context = memoryBuilder.a;
                        Bitmap.Config[] configs = _Utils.a;

                        int memoryClass;
                        try {
                            Object systemService = context.getSystemService(ActivityManager.class);
                            // getClass on a null service throws a NullPointerException, which the
                            // catch below turns into the fallback memory class.
                            systemService.getClass();
                            ActivityManager activityManager = (ActivityManager) systemService;
                            // Large-heap apps get the larger memory class
                            memoryClass = (context.getApplicationInfo().flags & 1048576) != 0
                                    ? activityManager.getLargeMemoryClass()
                                    : activityManager.getMemoryClass();
                        } catch (Exception e) {
                            // Any failure while looking up the ActivityManager or reading its
                            // memory class falls back to this value, which is then used exactly
                            // like a memory class read from the system.
                            memoryClass = 256;
                        }

                        // The fraction, the memory class and two 1024 factors go to
                        // StringFormatter.multiplyFour; the cast truncates its double result to an
                        // int.
                        maxSize = (int) StringFormatter.multiplyFour(percent, memoryClass, 1024.0, 1024.0);
                    }

                    // A computed size of 0 or less still yields a strong layer, an empty one that
                    // wraps the same weak cache.
                    if (maxSize > 0) {
                        strongCache = new RealStrongMemoryCache(maxSize, weakCache);
                    } else {
                        strongCache = new EmptyStrongMemoryCache(weakCache);
                    }
                } else {
                    strongCache = new EmptyStrongMemoryCache(weakCache);
                }

                // The strong and weak layers share the one weak cache instance built above.
                return new RealMemoryCache(strongCache, weakCache);
            }
            default: {
                // The singleton object serves as the monitor, so concurrent disk requests cannot
                // both see null and build two caches.
                SingletonDiskCache lock = SingletonDiskCache.INSTANCE;
                Context context = builder.a;

                synchronized (lock) {
                    // Holds the cache from any earlier call; once it is set, later callers get
                    // that instance whatever Context their builder holds.
                    RealDiskCache diskCache = SingletonDiskCache.b;

                    if (diskCache == null) {
                        DiskCache.Builder diskBuilder = new DiskCache.Builder();
                        Bitmap.Config[] configs = _Utils.a;

                        File cacheDir = context.getCacheDir();
                        if (cacheDir == null) {
                            // Without a cache directory the first caller fails here, and the
                            // static field stays null, so a later call tries again.
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // Creates the cache directory and any missing parents before the
                        // image_cache child is derived from it.
                        cacheDir.mkdirs();
                        File imageCacheDir = FilesKt.j(cacheDir, "image_cache");

                        Path.Companion companion = Path.Companion;
                        diskBuilder.a = Path.Companion.b(companion, imageCacheDir);
                        diskCache = diskBuilder.a();
                        // Stored only after a successful build, so an exception above leaves the
                        // field null.
                        SingletonDiskCache.b = diskCache;
                    }

                    return diskCache;
                }
            }
        }
    }
}
