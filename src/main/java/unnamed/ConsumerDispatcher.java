/*
 * Applies a BiConsumer action chosen by the kind fixed at construction. Kinds 0 to 4 each have a
 * case, and any other value falls to the default branch, which adds the second argument to the
 * first as a list. Each case casts its arguments, so passing the wrong types throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

import org.apache.commons.codec.language.DaitchMokotoffSoundex;
import org.apache.commons.lang3.ClassUtils;

public final class ConsumerDispatcher implements BiConsumer {
    public final int kind;

    public ConsumerDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Class source = (Class) first;
                Class target = (Class) second;
                // Record the reverse mapping only for distinct classes
                if (!source.equals(target)) {
                    // Stores target as key and source as value in the shared ClassUtils.c map; a
                    // later put with the same target replaces the earlier source.
                    ClassUtils.c.put(target, source);
                }
                break;
            }
            case 1: ((ImmutableSet.Builder) first).f_2(second); break;
            case 2: {
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) first;
                Range range = (Range) second;
                // A range for which e() returns true fails this check, so it never reaches the
                // builder's set.
                Preconditions.g(!range.e(), "range must not be empty, but was %s", range);
                builder.a.add(range);
                break;
            }
            case 3: ((ImmutableList.Builder) first).f(second); break;
            case 4: {
                // Only the second argument is used, and the list is sorted in place; the first
                // argument is ignored.
                List list = (List) second;
                list.sort(new org.apache.commons.codec.language.a());
                break;
            }
            default: ((List) first).add(second);
        }
    }
}
