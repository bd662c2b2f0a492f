/*
 * Builds display labels for stars from catalog name fields, taking the first scheme that has data,
 * and keeps recent non-empty labels in a size-bounded, access-ordered cache keyed by star id. The
 * companion formats large catalog numbers compactly and appends a right-ascension clause to a
 * query being built, splitting the clause when the range wraps past zero.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.draw.GreekSymbols

class DynamicStarLabelGenerator(context: Context) {

    val starDatabase = DataBaseStarsHelper.getInstance(context)
    /**
     * Access order is true, so each cache read marks the entry as most recent and eviction drops
     * the least recently used label.
     */
    val labelCache = LabelCache(2000, 0.75f, true)

    data class LabeledStar(
        val id: Int,
        val ra: Float,
        val dec: Float,
        val magnitude: Float,
        val label: String
    )

    fun buildLabel(
        id: Int,
        bayerLetr: String?,
        bayerNumb: String?,
        descrpAlfa: String?,
        nominPlAlf: String?,
        nameNoAlfa: String?,
        commonName: String?,
        sindbadHD: Int,
        sindbadHIP: Int,
        sindbadHR: Int
    ): String {
        // A hit returns the stored label without looking at the passed fields, so a cached id
        // keeps its label.
        labelCache[id]?.let { return it }

        val label = buildString {
            // The fields are tried in fixed priority: nameNoAlfa, commonName, Bayer letter with
            // nominPlAlf, descrpAlfa with nominPlAlf, then the HD, HIP and HR numbers; if none
            // apply, the label is empty.
            when {
                !nameNoAlfa.isNullOrEmpty() -> append(nameNoAlfa)
                !commonName.isNullOrEmpty() -> append(commonName)
                !bayerLetr.isNullOrEmpty() && !nominPlAlf.isNullOrEmpty() -> {
                    append(GreekSymbols.getGreekSymbol(bayerLetr))
                    // A Bayer number of "0" counts as absent; for example, number "12" with "ORI"
                    // gives the letter symbol, then ¹², then " Ori".
                    if (!bayerNumb.isNullOrEmpty() && bayerNumb != "0") {
                        val superscriptMap = mapOf(
                            '0' to '⁰', '1' to '¹', '2' to '²', '3' to '³', '4' to '⁴',
                            '5' to '⁵', '6' to '⁶', '7' to '⁷', '8' to '⁸', '9' to '⁹'
                        )
                        append(bayerNumb.map { superscriptMap[it] ?: it }.joinToString(""))
                    }
                    append(" ")
                    append(nominPlAlf.lowercase().replaceFirstChar { it.uppercase() })
                }
                !descrpAlfa.isNullOrEmpty() && !nominPlAlf.isNullOrEmpty() -> {
                    append(descrpAlfa)
                    append(" ")
                    append(nominPlAlf.lowercase().replaceFirstChar { it.uppercase() })
                }
                sindbadHD > 0 -> append("HD ${formatCompactCount(sindbadHD)}")
                sindbadHIP > 0 -> append("HIP ${formatCompactCount(sindbadHIP)}")
                sindbadHR > 0 -> append("HR ${formatCompactCount(sindbadHR)}")
            }
        }

        // Empty labels are not cached, so stars without names are rebuilt on every call.
        if (label.isNotEmpty()) labelCache[id] = label
        return label
    }

    companion object {
        @JvmStatic
        fun formatCompactCount(number: Int): String {
            return when {
                // This truncates rather than rounds: 123456 gives "123.4k", while 9999 stays
                // "9999".
                number >= 10000 -> "${number / 1000}.${(number % 1000) / 100}k"
                else -> number.toString()
            }
        }

        @JvmStatic
        fun appendRaRange(
            builder: StringBuilder,
            centerRa: Double?,
            radiusValue: Double?,
        ) {
            if (centerRa == null || radiusValue == null) return
            // A radius of π or more covers the whole circle, so no RA filter is added.
            if (radiusValue >= Math.PI) return

            val boundedRadius = radiusValue.coerceIn(0.0, Math.PI)
            val twoPi = 2 * Math.PI

            var start = (centerRa - boundedRadius) % twoPi
            // Kotlin's % keeps the dividend's sign, so negatives are shifted up; for example,
            // center 0.1 and radius 0.3 give start 6.083 and end 0.4, which takes the OR branch.
            if (start < 0) start += twoPi
            var end = (centerRa + boundedRadius) % twoPi
            if (end < 0) end += twoPi

            if (start <= end) {
                builder.append("AND RA >= $start AND RA <= $end ")
            } else {
                // The range crosses RA = 0, so either side of the wrap matches
                builder.append("AND (RA >= $start OR RA <= $end) ")
            }
        }
    }

    class LabelCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
        LinkedHashMap<Int, String>(initialCapacity, loadFactor, accessOrder) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, String>): Boolean {
            // Once an insert pushes the size past 2000, the eldest entry is removed.
            return size > 2000
        }
    }
}
