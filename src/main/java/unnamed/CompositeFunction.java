/*
 * Applies one of twelve behaviours, picked by the variant, to a single captured target. Some
 * branches ignore the argument and return a Throwable or a map key. Others run a computation at
 * once inside a FutureTask, copy a List into a runtime-typed array, look an Hct key up in a
 * temperature cache, resolve a time zone, or read a tar entry and parse it as a Geojson.Feature
 * message. Each branch casts the target without checking, so a target of the wrong type fails with
 * ClassCastException on the first apply.
 */
package unnamed;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.sollazo.feature.location.domain.model.TimeZoneResolution;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.function.Function;
import java.util.function.Supplier;

import net.dordevel.timeshape.TimeZoneEngine;
import net.dordevel.timeshape.proto.Geojson;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.lang3.concurrent.Computable;
import org.apache.commons.lang3.stream.Streams;
import org.slf4j.Logger;

public final class CompositeFunction implements Function {

    public final int variant;
    public final Object target;

    public CompositeFunction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object target = this.target;
        // Variants 0 to 10 have branches of their own; any other value, negatives included, takes
        // the tar-entry branch.
        switch (this.variant) {
            case 0: {
                Supplier supplier = (Supplier) target;
                String str = (String) obj;
                int i = BrokenOutputStream.o;
                // Cases 0 to 2 ignore the String argument. Case 0 calls the supplier on every
                // apply, so each call may yield a new Throwable, while cases 1 and 2 always return
                // the one captured instance.
                return (Throwable) supplier.get();
            }
            case 1: {
                IOException iOException = (IOException) target;
                String str = (String) obj;
                int i = BrokenOutputStream.o;
                return iOException;
            }
            case 2: {
                Throwable throwable = (Throwable) target;
                String str = (String) obj;
                int i = BrokenOutputStream.o;
                return throwable;
            }
            case 3:
                return CrashlyticsReportPersistence.b((CrashlyticsReport.Session.Event) target,
                        (CrashlyticsReport.ProfilingManagerInfo) obj);
            case 4: {
                Map.Entry entry = (Map.Entry) target;
                String str = (String) obj;
                // The argument is ignored, so every apply returns the same key.
                return (String) entry.getKey();
            }
            case 5: {
                Computable computable = (Computable) target;
                FutureTask futureTask = new FutureTask<>(new DelegatingCallable(computable, obj, false, 2));
                // run executes the callable on the calling thread before returning, so the task
                // comes back already done. An exception from the computation stays in the task and
                // surfaces from get as an ExecutionException.
                futureTask.run();
                return futureTask;
            }
            case 6: {
                Function function = (Function) target;
                FutureTask futureTask2 = new FutureTask<>(new DelegatingCallable(function, obj, false, 3));
                futureTask2.run();
                return futureTask2;
            }
            case 7: {
                Streams.ArrayCollector collector = (Streams.ArrayCollector) target;
                List list = (List) obj;
                Set characteristics = Streams.ArrayCollector.b;
                // The array has the collector's element class and exactly list.size() slots, so
                // toArray fills and returns that very array. Three elements give a length-3 array,
                // and an empty list gives a length-0 one.
                return list.toArray((Object[]) Array.newInstance(collector.a, list.size()));
            }
            case 8: {
                org.apache.commons.lang3.Streams.ArrayCollector collector = (org.apache.commons.lang3.Streams.ArrayCollector) target;
                List list = (List) obj;
                Set characteristics = org.apache.commons.lang3.Streams.ArrayCollector.b;
                return list.toArray((Object[]) Array.newInstance(collector.a, list.size()));
            }
            case 9: {
                TemperatureCache cache = (TemperatureCache) target;
                Hct key = (Hct) obj;
                // A key with no cached entry gives null.
                return (Double) ((HashMap) cache.d()).get(key);
            }
            case 10:
                return (TimeZoneResolution) ((TimeZoneResolver) target).invoke(obj);
            default: {
                InputStream tarArchiveInputStream = (TarArchiveInputStream) target;
                TarArchiveEntry tarArchiveEntry = (TarArchiveEntry) obj;
                Logger logger = TimeZoneEngine.o;
                Geojson.Feature feature;
                try {
                    if (tarArchiveEntry == null) {
                        throw new RuntimeException("Data entry is not found in file");
                    }
                    TimeZoneEngine.o.d(tarArchiveEntry.n, "Processing archive entry {}");
                    int size = (int) tarArchiveEntry.p;
                    byte[] bArr = new byte[size];
                    // a single read may return fewer bytes than the entry holds
                    int offset = 0;
                    // Reading stops once size bytes are in the buffer, or when read reports end of
                    // stream with a negative count.
                    while (offset < size) {
                        int count = tarArchiveInputStream.read(bArr, offset, size - offset);
                        if (count < 0) {
                            break;
                        }
                        offset += count;
                    }
                    AbstractParser parser = (AbstractParser) Geojson.Feature.v;
                    ExtensionRegistryLite extensionRegistryLite = AbstractParser.a;
                    parser.getClass();
                    MessageLite message = parser.e(bArr, size, extensionRegistryLite);
                    AbstractParser.c(message);
                    feature = (Geojson.Feature) message;
                } catch (NullPointerException | IOException e) {
                    // Only NullPointerException and IOException go through throwRuntime; null is
                    // returned only if that call comes back normally. Other exception types
                    // propagate unchanged.
                    ThrowHelper.throwRuntime(e);
                    feature = null;
                }
                return feature;
            }
        }
    }
}
