/*
 * Picks one of fifteen ordering rules from the kind given at construction and applies it to every
 * pair passed to compare, so one instance sorts only one element type. Each branch first casts
 * both arguments to its own type, so a wrong kind or mixed elements throw ClassCastException. Most
 * branches compare one key or hand the pair to a static comparison elsewhere; the layout-node
 * branch breaks ties with a second key. Any kind outside 0 to 13 sorts files newest first.
 */
package unnamed

import androidx.camera.core.impl.Config
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.SearchRankingResult
import com.sollazo.mobileobservatorypro.feature.search.sanitizeRange
import java.io.File
import org.apache.commons.codec.language.bm.Rule

class MultiKeyComparator(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        when (kind) {
            0 -> { // reversed order
                val x = a as PriorityTask
                val y = b as PriorityTask
                // The arguments are swapped, so larger values come first: for 3 and 5,
                // compareValues(5, 3) is positive and 5 precedes 3.
                return compareValues(y.a, x.a)
            }
            1 -> {
                val l = a as org.apache.commons.compress.harmony.pack200.NewAttributeBands
                val r = b as org.apache.commons.compress.harmony.pack200.NewAttributeBands
                return l.h.a - r.h.a
            }
            2 -> {
                // Kinds 2, 3 and 12 only cast the pair and delegate, so their ordering is defined
                // entirely by the called static method.
                return com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.f(a as File, b as File)
            }
            3 -> {
                return com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence.e(a as File, b as File)
            }
            4 -> {
                val l = a as org.apache.commons.compress.archivers.dump.DumpArchiveEntry
                val r = b as org.apache.commons.compress.archivers.dump.DumpArchiveEntry
                val lMtime = l.q
                val rMtime = r.q
                return if (lMtime != null && rMtime != null) lMtime.compareTo(rMtime) else Integer.MAX_VALUE
            }
            5 -> {
                val l = a as org.apache.commons.compress.harmony.unpack200.IcTuple
                val r = b as org.apache.commons.compress.harmony.unpack200.IcTuple
                return l.d.compareTo(r.d)
            }
            6 -> {
                val l = a as IntRange
                val r = b as IntRange
                // Ranges are ordered by span (last minus first), so 3..5 with span 2 sorts before
                // 0..10 with span 10, and equal spans compare as 0 whatever their position.
                return (l.last - l.first) - (r.last - r.first)
            }
            7 -> { // compose-ui
                val a0 = a as LayoutNode
                val b0 = b as LayoutNode
                val aKey = a0.V.p.S
                val bKey = b0.V.p.S
                // Nodes order by this key first, and only a tie falls through to the result of
                // I(): keys 1 and 1 with I() values 4 and 2 give a positive result, so b sorts
                // first.
                return if (aKey == bKey) {
                    compareValues(a0.I(), b0.I())
                } else {
                    aKey.compareTo(bKey)
                }
            }
            8 -> {
                val a8 = a as LazyLayoutMeasuredItem
                val b8 = b as LazyLayoutMeasuredItem
                return compareValues(a8.index, b8.index)
            }
            9 -> {
                return (a as Config.Option<*>).c().compareTo((b as Config.Option<*>).c())
            }
            10 -> { // commons-codec
                val a10 = a as Rule.Phoneme
                val b10 = b as Rule.Phoneme
                // Walks a's characters in step with b's; the first differing pair decides by the
                // difference of their char codes, and running past the end of b means a is longer
                // and sorts after it.
                for (i in a10.a.indices) {
                    if (i >= b10.a.length) return 1
                    val c10 = a10.a[i] - b10.a[i]
                    if (c10 != 0) return c10
                }
                // Reached only when all of a matched a prefix of b, so "ab" sorts before "abc" and
                // equal strings give 0.
                return if (a10.a.length < b10.a.length) -1 else 0
            }
            11 -> {
                val a11 = a as SearchRankingResult
                val b11 = b as SearchRankingResult
                val type1 = a11.celestialObject.getType()
                val mag1 = a11.celestialObject.getMagnitude()
                val type2 = b11.celestialObject.getType()
                val mag2 = b11.celestialObject.getMagnitude()
                // Only pairs of comets are ordered, by their sanitized magnitudes; every other
                // pair compares equal, so a stable sort leaves those in their existing order.
                return if (type1 == CelestialObjectFactory.Type.Comet && type2 == CelestialObjectFactory.Type.Comet) {
                    sanitizeRange(mag1).compareTo(sanitizeRange(mag2))
                } else 0
            }
            12 -> {
                val l = a as com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute
                val r = b as com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute
                return com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator.d(l, r)
            }
            13 -> { // compare Double
                return (a as Double).compareTo(b as Double)
            }
            else -> { // byTimeDesc
                val l = a as File
                val r = b as File
                // Descending: Newer (larger time) comes first
                return r.lastModified().compareTo(l.lastModified())
            }
        }
    }
}
