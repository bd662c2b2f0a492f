/*
 * Maps one input value to a result, and caseIndex, fixed at construction, selects the branch that
 * every call runs. The low indices rebuild Compose text objects from saved values: Locale, link
 * annotations, line-height, paragraph, platform and motion styles. Several of them pass nested
 * list entries through further savers in SaversKt and Savers_androidKt. The middle indices are
 * small selectors and predicates over app models plus a JsonBuilder setting, and the high ones
 * read or clear the seen_it_objects table over a SQLiteConnection or set semantics on a receiver.
 * Inputs are cast with as, so an input of the wrong type fails with ClassCastException.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectEntity
import com.sollazo.mobileobservatorypro.feature.search.SearchRankingResult
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import kotlinx.serialization.json.JsonBuilder

/**
 * caseIndex values 0 through 28 each select a named branch; any other value, negative ones
 * included, falls through to the final semantics branch.
 */
class SaverRestorer(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {

        when (caseIndex) {

            0 -> {
                // Case 0 rebuilds a Locale from the saved string it was stored as.
                val locale = it as String
                return Locale(locale)
            }

            1 -> {
                // Position 0 holds the tag and position 1 the saved styles; no listener is
                // restored, so every rebuilt link gets a null linkInteractionListener.
                val restored = it as List<Any?>
                return LinkAnnotation.Clickable(

                    tag = restored[0] as String,
                    // a saved false restores to null
                    styles = (restored[1]
                        ?.takeIf { it != false }
                        ?.let {
                            SaversKt.j
                                .restore(it)
                        }) as TextLinkStyles?,
                    linkInteractionListener = null
                )
            }

            2 -> {
                // Expects three non-null entries, in the order alignment, trim and mode, each
                // handed to its own saver; a null entry fails at !! with NullPointerException.
                val restored = it as List<Any?>
                return LineHeightStyle(
                    alignment = SaversKt.D
                        .restore(restored[0]!!)
                        as LineHeightStyle.Alignment,
                    trim = SaversKt.E
                        .restore(restored[1]!!)
                        as LineHeightStyle.Trim,
                    mode = SaversKt.F
                        .restore(restored[2]!!)
                        as LineHeightStyle.Mode
                )
            }

            3 -> {
                // Cases 3, 4 and 5 wrap a saved primitive back into its value class: a Float for
                // Alignment and an Int for Trim and for Mode.
                val line = it as Float
                return LineHeightStyle.Alignment(line)
            }

            4 -> {
                val mult = it as Int
                return LineHeightStyle.Trim(mult)
            }

            5 -> {
                val line = it as Int
                return LineHeightStyle.Mode(line)
            }

            6 -> {
                // Cases 6 and 7 rebuild an annotation from a saved string; a null input fails at
                // !! with NullPointerException.
                val mult = it as String?
                return VerbatimTtsAnnotation(mult!!)
            }

            7 -> {
                val mult = it as String?
                return UrlAnnotation(mult!!)
            }

            8 -> {
                // Nine positions, 0 through 8, are read in the order of the arguments below.
                // Entries 0, 1, 2 and 7 must be non-null. Entries 3, 4, 5 and 8 become null when
                // they were saved as null or false.
                val restored = it as List<Any?>
                return ParagraphStyle(
                    textAlign = SaversKt.s
                        .restore(restored[0]!!)
                        as TextAlign,
                    textDirection = SaversKt.t
                        .restore(restored[1]!!)
                        as TextDirection,
                    lineHeight = SaversKt.x
                        .restore(restored[2]!!)
                        as TextUnit,
                    textIndent = (restored[3]
                        ?.takeIf { it != false }
                        ?.let {
                            SaversKt.m
                                .restore(it)
                        }) as TextIndent?,
                    platformStyle = (restored[4]
                        ?.takeIf { it != false }
                        ?.let {
                            Savers_androidKt.a
                                .restore(it)
                        }) as PlatformParagraphStyle?,
                    lineHeightStyle = (restored[5]
                        ?.takeIf { it != false }
                        ?.let {
                            SaversKt.C
                                .restore(it)
                        }) as LineHeightStyle?,
                    lineBreak = (restored[6]
                        ?.takeIf { it != false }
                        ?.let {
                            Savers_androidKt.c
                                .restore(it)
                        }) as LineBreak,
                    hyphens = SaversKt.u
                        .restore(restored[7]!!)
                        as Hyphens,
                    textMotion = (restored[8]
                        ?.takeIf { it != false }
                        ?.let {
                            Savers_androidKt.d
                                .restore(it)
                        }) as TextMotion?
                )
            }

            9 -> {
                // Position 0 holds includeFontPadding as a Boolean and position 1 the saved emoji
                // match; note that the restored match is passed to the constructor first.
                val restored = it as List<Any?>
                val includeFontPadding =
                    restored[0] as Boolean
                val match =
                    (restored[1]
                        ?.takeIf { it != false }
                        ?.let {
                            Savers_androidKt.b
                                .restore(it)
                        }) as EmojiSupportMatch
                return PlatformParagraphStyle(
                    match,
                    includeFontPadding
                )
            }

            10 -> {
                // Cases 10, 11 and 13 each wrap a saved Int back into its value class.
                val mult = it as Int
                return EmojiSupportMatch(mult)
            }

            11 -> {
                val line = it as Int
                return LineBreak(line)
            }

            12 -> {
                // Position 0 holds the saved linearity, which goes through its own saver, and
                // position 1 holds the subpixel positioning flag as a Boolean.
                val restored = it as List<Any?>
                return TextMotion(
                    linearity = (restored[0]
                        ?.takeIf { it != false }
                        ?.let {
                            Savers_androidKt.e
                                .restore(it)
                        }) as TextMotion.Linearity,
                    subpixelTextPositioning = restored[1] as Boolean
                )
            }

            13 -> {
                val line = it as Int
                return TextMotion.Linearity(line)
            }

            14 -> {
                // Case 14 changes the given JsonBuilder in place, setting c to true and a and b to
                // false, and returns Unit rather than a new object.
                val line = it as JsonBuilder
                line.c = true
                line.a = false
                line.b = false
                return Unit
            }

            15 -> {
                // Restores a ScrollState whose initial position is the saved Int; for example, 120
                // gives a state starting at 120.
                val scrollValue = it as Int
                return ScrollState(scrollValue)
            }

            16 -> {
                // The result is true for every pointer type except PointerType.d, including a null
                // input, since null != PointerType.d.
                val type = it as PointerType?
                return (type != PointerType.d)
            }

            17 -> {
                // Cases 17, 19, 20 and 22 all select the name of a CelestialObject.
                return (it as CelestialObject).name
            }

            18 -> {
                // Turns a map entry into a lazy sequence over its list value and drops the key; an
                // empty list gives an empty sequence.
                return (it as Map.Entry<*, List<*>>)
                    .value
                    .asSequence()
            }

            19 -> {
                return (it as CelestialObject).name
            }

            20 -> {
                return (it as CelestialObject).name
            }

            21 -> {
                // Keeps only results with a positive text score: a score of 0 or below gives
                // false, and any score above 0 gives true.
                return (it as SearchRankingResult).textScore > 0
            }

            22 -> {
                return (it as CelestialObject).name
            }

            23 -> {
                // Cases 23 and 24 both copy the form with a horizontal coordinate system and
                // differ only in includeAboveHorizon, true here and false in the next case; copy
                // carries every other field over.
                return (it as SkyAreaSearchForm).copy(
                    coordinateSystem =
                        SkyAreaCoordinateSystem.Horizontal,
                    includeAboveHorizon = true
                )
            }

            24 -> {
                return (it as SkyAreaSearchForm).copy(
                    coordinateSystem =
                        SkyAreaCoordinateSystem.Horizontal,
                    includeAboveHorizon = false
                )
            }

            25 -> {
                // Reads every row of seen_it_objects in the order the query returns them; an empty
                // table yields an empty list.
                val statement = (it as SQLiteConnection)
                    .prepare("SELECT * FROM seen_it_objects")
                // The finally block closes the prepared statement even if step or getText throws.
                try {
                    val objectIdIndex =
                        SQLiteStatementUtil.d(statement, "objectId")
                    val entities = ArrayList<SeenItObjectEntity>()
                    // Each step advances one row and returns false after the last row, which ends
                    // the loop.
                    while (statement.step()) {
                        entities.add(
                            SeenItObjectEntity(statement.getText(objectIdIndex))
                        )
                    }
                    return entities
                } finally {
                    statement.close()
                }
            }

            26 -> {
                // Deletes every row of seen_it_objects; one step runs the statement, and its
                // result is not checked.
                val statement = (it as SQLiteConnection)
                    .prepare("DELETE FROM seen_it_objects")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }

            27 -> {
                // Runs the same query and row mapping as case 25.
                val statement = (it as SQLiteConnection)
                    .prepare("SELECT * FROM seen_it_objects")
                try {
                    val objectIdIndex =
                        SQLiteStatementUtil.d(statement, "objectId")
                    val entities = ArrayList<SeenItObjectEntity>()
                    while (statement.step()) {
                        entities.add(
                            SeenItObjectEntity(statement.getText(objectIdIndex))
                        )
                    }
                    return entities
                } finally {
                    statement.close()
                }
            }

            28 -> {
                (it as SemanticsPropertyReceiver).role =
                    (Role.e)
                return Unit
            }

            else -> {
                (it as SemanticsPropertyReceiver)[SemanticsProperties.e] =
                    Unit
                // Reached by any caseIndex outside 0 through 28, after storing Unit under
                // SemanticsProperties.e on the receiver.
                return Unit
            }
        }
    }
}
