/*
 * Turns one timing entry into text of the form key, equals sign, value from
 * RenderPipelineProfiler.formatMillis, then ms. Branch 0 reads a Pair with a Number second; every
 * other branchIndex reads a Map.Entry with a Number value.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.RenderPipelineProfiler;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProfilerEntryFormatter implements Function1 {
    public final int branchIndex;
    public final RenderPipelineProfiler profiler;

    public ProfilerEntryFormatter(RenderPipelineProfiler profiler, int branchIndex) {
        this.branchIndex = branchIndex;
        this.profiler = profiler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branchIndex) {
            case 0: {
                Pair pair = (Pair) obj;
                int i = RenderPipelineProfiler.INITIAL_VALUE;
                Object component1 = pair.getFirst();
                double doubleValue = ((Number) pair.getSecond()).doubleValue();
                // getClass throws NullPointerException when profiler is null, so a null profiler
                // fails here before any text is built.
                this.profiler.getClass();
                return component1 + "=" + RenderPipelineProfiler.formatMillis(doubleValue) + "ms";
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                int i2 = RenderPipelineProfiler.INITIAL_VALUE;
                Object key = entry.getKey();
                // longValue drops any fraction before the value is widened back to double. For
                // example, 2.7 is formatted as 2.0, whereas branch 0 keeps 2.7.
                double longValue = ((Number) entry.getValue()).longValue();
                this.profiler.getClass();
                return key + "=" + RenderPipelineProfiler.formatMillis(longValue) + "ms";
            }
        }
    }
}
