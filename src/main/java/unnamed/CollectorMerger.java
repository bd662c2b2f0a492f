/*
 * Merges two partial accumulators from a parallel collection, with the variant choosing the
 * container type. Each branch folds the second argument into the first and returns the first, so
 * the left accumulator is the one that survives. Variant 0 delegates to the set builder's combine,
 * variant 1 copies ranges one by one, and all other variants append lists.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class CollectorMerger implements BinaryOperator {
    public final int variant;

    public CollectorMerger(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object t, Object u) {
        switch (this.variant) {
            case 0:
                return ((ImmutableSet.Builder) t).combine((ImmutableSet.Builder) u);
            case 1: {
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) t;
                ImmutableRangeSet.Builder otherBuilder = (ImmutableRangeSet.Builder) u;
                // If the left builder is null, this throws NullPointerException before any range
                // is copied.
                builder.getClass();
                ArrayList otherRanges = otherBuilder.ranges;
                int size = otherRanges.size();
                int index = 0;
                // Ranges are appended in the right builder's order; each goes through
                // Preconditions.g with an empty-range message before it is added.
                while (index < size) {
                    Object element = otherRanges.get(index);
                    index++;
                    Range range = (Range) element;
                    Preconditions.g(!range.e(), "range must not be empty, but was %s", range);
                    builder.ranges.add(range);
                }
                return builder;
            }
            // Variants 2 and up append the source list to the end of the target, so target [a] and
            // source [b, c] give the same target list, now holding [a, b, c].
            case 2: {
                List target = (List) t;
                List source = (List) u;
                Set collectorSet = Streams.ArrayCollector.characteristics;
                target.addAll(source);
                return target;
            }
            default: {
                List target = (List) t;
                List source = (List) u;
                Set collectorSet = org.apache.commons.lang3.Streams.ArrayCollector.characteristics;
                target.addAll(source);
                return target;
            }
        }
    }
}
