/*
 * Maps one input to a derived value, with kind choosing the mapping. Kinds 0 through 12 read a
 * DynamicScheme: they return one of its fields, pick a boxed tone number by whether the scheme is
 * dark, or build a DynamicColor. Kinds 13 through 16 turn reflection members, phonetic rules and
 * paths into strings. Kinds 17 through 20 return a fresh object regardless of the input, and any
 * other kind reads n from a ZipMethod.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.archivers.zip.ZipMethod;

public final class DynamicSchemeFunction implements Function {
    /**
     * Chosen at construction; each apply call casts from to the type its case expects, so a
     * mismatched input throws ClassCastException.
     */
    public final int kind;

    public DynamicSchemeFunction(int kind) {
        this.kind = kind;
    }

    /**
     * The MaterialDynamicColors argument is not stored; this constructor only selects kind 12.
     */
    public DynamicSchemeFunction(MaterialDynamicColors colors) {
        this.kind = 12;
    }

    @Override // java.util.function.Function
    public final Object apply(Object from) {
        switch (this.kind) {
            case 0:
                return ((DynamicScheme) from).i;
            case 1:
                // Light schemes give 30.0 and dark ones 80.0; case 8 is the reverse, giving 80.0
                // for light and 30.0 for dark.
                return Double.valueOf(!((DynamicScheme) from).isDark ? 30.0d : 80.0d);
            case 2:
                return ((DynamicScheme) from).h;
            case 3:
                return Double.valueOf(((DynamicScheme) from).isDark ? 90.0d : 10.0d);
            case 4:
                return Double.valueOf(!((DynamicScheme) from).isDark ? 20.0d : 90.0d);
            case 5:
                return ((DynamicScheme) from).j;
            case 6:
                DynamicScheme dynamicScheme = (DynamicScheme) from;
                // Two-level choice: when MaterialDynamicColors.e returns true for the scheme, dark
                // gives 90.0 and light 10.0; otherwise light gives 30.0 and dark 90.0, so dark
                // schemes get 90.0 either way.
                return Double.valueOf(MaterialDynamicColors.e(dynamicScheme) ? dynamicScheme.isDark ? 90.0d : 10.0d : !dynamicScheme.isDark ? 30.0d : 90.0d);
            case 7:
                return ((DynamicScheme) from).i;
            case 8:
                return Double.valueOf(((DynamicScheme) from).isDark ? 30.0d : 80.0d);
            case 9:
                return ((DynamicScheme) from).j;
            case 10:
                return Double.valueOf(((DynamicScheme) from).isDark ? 30.0d : 90.0d);
            case 11:
                return ((DynamicScheme) from).e;
            case 12:
                // Builds a new DynamicColor on every call, named surface_bright for dark schemes
                // and surface_dim for light ones.
                return ((DynamicScheme) from).isDark
                        ? new DynamicColor("surface_bright", new DynamicColorSpecLambda(18), new DynamicColorSpecLambda(19), true, null, null, null, null)
                        : new DynamicColor("surface_dim", new ValueExtractor(24), new ValueExtractor(25), true, null, null, null, null);
            case 13:
                return ((Method) from).toString();
            case 14:
                return ((Rule.Phoneme) from).a;
            case 15:
                return ((Field) from).getName();
            case 16:
                // Objects.toString yields the text "null" for a null path instead of throwing.
                return Objects.toString((Path) from);
            case 17: {
                String text = (String) from;
                RuleTable rules = Rule.e;
                // A new empty list on each call, so no two callers share an instance.
                return new ArrayList<>();
            }
            case 18: {
                String text = (String) from;
                return new ArrayList<>();
            }
            case 19: {
                Integer number = (Integer) from;
                return new SevenZArchiveEntry();
            }
            case 20: {
                String text = (String) from;
                String name = ZipFile.G;
                return new LinkedList<>();
            }
            // Covers kind 21 and every other value not listed, including negative kinds.
            default:
                return ((ZipMethod) from).n;
        }
    }
}
