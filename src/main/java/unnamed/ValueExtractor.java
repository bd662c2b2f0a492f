/*
 * A java.util.function.Function whose variant number picks one of thirty extractions. They read
 * fields or builder results from library objects, copy or create lists, wrap a message in an
 * IOException, or choose doubles from a DynamicScheme depending on its flags. Numeric results come
 * back boxed. The comparator constructor fixes variant 4, the magnitude case.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.tools.CelestialObjectMagnitudeComparator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import net.dordevel.timeshape.proto.Geojson;

import org.apache.commons.compress.harmony.pack200.CPMethodOrField;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPClass;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPUTF8;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassFileEntry;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.tuple.Pair;

public final class ValueExtractor implements Function {
    /**
     * Fixed at construction. Numbers above 28 and negative numbers reach the default branch, which
     * casts to DynamicScheme.
     */
    public final int variant;

    /**
     * Selects variant 4 for any comparator passed in.
     */
    public ValueExtractor(CelestialObjectMagnitudeComparator celestialObjectMagnitudeComparator) {
        this.variant = 4;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((ByteOrderMark) obj).o.length;
            case 1:
                return ((CPMethodOrField) obj).q;
            case 2:
                return ((CPMethodOrField) obj).r;
            case 3:
                // The string argument is appended to the fixed message, and the exception is
                // returned, not thrown.
                return new IOException(StringHelpers.concat("Broken output stream: ", (String) obj));
            case 4: {
                // Unknown or implausible magnitudes sort last
                float magnitude = ((CelestialObject) obj).getMagnitude();
                // Example: NaN and -35 both give 99, while -1.5 and 6.2 pass through unchanged.
                // The result is boxed as a Float.
                return Float.isNaN(magnitude) || magnitude < -30.0f ? 99.0f : magnitude;
            }
            case 5:
                // Returns a new ArrayList holding the input's elements, so later changes to the
                // input list do not reach it.
                return new ArrayList<>((List) obj);
            case 6:
                return ((CPUTF8) (ClassFileEntry) obj).e;
            case 7:
                return ((CPClass) (ClassFileEntry) obj).f;
            case 8:
                return (String) ((Map.Entry) obj).getValue();
            case 9:
                return (String) ((Map.Entry) obj).getKey();
            case 10:
                return ((ImmutableSet.Builder) obj).g();
            case 11:
                return ((ImmutableList.Builder) obj).g();
            case 12:
                return CrashlyticsReportPersistence.a((File) obj);
            case 13:
                // Ignores its argument and returns a new empty list on each call. Variant 17 does
                // the same.
                return new ArrayList<>();
            case 14:
                return ((Pair) obj).b();
            case 15:
                return (String) ((Pair) obj).a();
            case 16: {
                IOFileFilter filter = (IOFileFilter) obj;
                // A null filter throws NullPointerException here. Otherwise the same instance is
                // returned.
                Objects.requireNonNull(filter);
                return filter;
            }
            case 17:
                return new ArrayList<>();
            case 18:
                return ((Geojson.LineString) obj).q;
            case 19:
                return ((Locale) obj).toString();
            case 20:
                return ((DynamicScheme) obj).h;
            case 21: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // With MaterialDynamicColors.e true, the result is 100 when scheme.c is true and 0
                // when false. Otherwise it is 80 or 40 by scheme.c.
                boolean z = MaterialDynamicColors.e(scheme);
                if (z) {
                    return Double.valueOf(scheme.c ? 100.0d : 0.0d);
                }
                return Double.valueOf(scheme.c ? 80.0d : 40.0d);
            }
            case 22:
                return ((DynamicScheme) obj).g;
            case 23: {
                DynamicScheme scheme = (DynamicScheme) obj;
                boolean z = MaterialDynamicColors.e(scheme);
                if (z) {
                    // Like variant 21, except that with e true the result is 90 when scheme.c is
                    // true and 25 when false.
                    return Double.valueOf(!scheme.c ? 25.0d : 90.0d);
                }
                return Double.valueOf(scheme.c ? 80.0d : 40.0d);
            }
            case 24:
                return ((DynamicScheme) obj).h;
            case 25: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // When scheme.c is false, the value is a ContrastCurve with 87, 87, 80 and 75,
                // evaluated at scheme.d.
                return scheme.c ? 6.0d : new ContrastCurve(87.0d, 87.0d, 80.0d, 75.0d).a(scheme.d);
            }
            case 26:
                return ((DynamicScheme) obj).i;
            case 27:
                return ((DynamicScheme) obj).c ? 80.0d : 30.0d;
            case 28:
                return ((DynamicScheme) obj).e;
            default:
                // Mirror of variant 27: 30 when scheme.c is true, 90 when false.
                return ((DynamicScheme) obj).c ? 30.0d : 90.0d;
        }
    }

    public ValueExtractor(int i) {
        this.variant = i;
    }
}
