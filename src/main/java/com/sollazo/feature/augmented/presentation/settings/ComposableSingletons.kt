/*
 * Holds shared, prebuilt composable lambdas for the augmented-view settings bottom sheet, the
 * settings content and the settings menu, with one nested object for each of the three. Each group
 * pairs private body functions with public invoke wrappers and ComposableLambdaImpl fields that
 * are built once when the object initializes. Most bodies share one shape: composer.t is given
 * bits of the int argument, and its result chooses between emitting content and calling
 * composer.O. The content is one of three kinds: a single Text from a string resource, a column
 * node set up through Updater calls that hosts one settings composable, or a call to
 * AugmentedSettingsBottomSheet or AugmentedSettingsMenu. The callbacks for those last two calls
 * are built only when composer.F returns Composer.Companion.a.
 */
package com.sollazo.feature.augmented.presentation.settings

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import com.sollazo.mobileobservatory.R
import unnamed.ComposableLambdaDispatcher4
import unnamed.ComposableSingletonDispatcher3
import unnamed.ComposableSingletonRef
import unnamed.GeneralHelpers
import unnamed.PreviewSingletonLambda
import unnamed.SingletonsAccessor

/**
 * Cached composable lambdas used by the augmented-view settings screens.
 */
object ComposableSingletons {

    /**
     * Groups the bottom-sheet lambdas. One page body picks a category's settings content by pager
     * page, one body emits nothing, and two show AugmentedSettingsBottomSheet opened on the STARS
     * category.
     */
    object AugmentedSettingsBottomSheetKt {

        /**
         * Created once when this object initializes, so every use shares this single instance
         * instead of allocating one per call.
         */
        val EmptyLambda = ComposableLambdaImpl(-1753875193, false, ComposableSingletonRef(12))

        // Renders the settings column of the category shown on the given pager page.
        private fun categoryPageLambdaBody(scope: PagerScope, i: Int, composer: Composer, i1: Int) {
            val key = ComposerKt.a
            val categories = AugmentedSettingsCategory.categories
            // Clamping stops an out-of-range page from indexing past the list. With a nine-entry
            // list, page 12 becomes 8 and page -1 becomes 0. If categories is empty, coerceIn gets
            // a maximum of -1 below its minimum of 0 and throws IllegalArgumentException.
            val index = i.coerceIn(0, categories.size - 1)
            val category = categories[index]
            // Builds the modifier in layers: SizeKt.g on the base Modifier with 1.0f, then
            // ScrollKt.a with a scroll state remembered at initial position 0, then the two
            // PaddingKt calls below with 20.0f and 24.0f. Each call wraps the value before it, so
            // the order of the chain is part of the layout.
            val modifier = ScrollKt.a(
                SizeKt.g(Modifier.Companion.n, 1.0f),
                ScrollKt.rememberScrollState(0, composer, 0, 1),
                true,
            )
            val dp = Dp.o
            val modifier2 = PaddingKt.k(modifier, 20.0f, 0.0f, 2)
            val modifier3 = PaddingKt.m(modifier2, 0.0f, 0.0f, 0.0f, 24.0f, 7)
            val top = Arrangement.c
            // A vertical column measure policy made from Arrangement.c and Alignment.Companion.n.
            // It is written into the node by the first Updater call below.
            val policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.n, composer, 0)
            // The hash of the current composite key; the third Updater call writes it into the
            // node.
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val map = composer.r()
            val modifier4 = ComposedModifierKt.c(composer, modifier3)
            val factory = ComposeUiNode.Companion.b
            // If composer.l returns null, ComposablesKt.a runs and a NullPointerException is
            // thrown, so the node is never started.
            if (composer.l() == null) {
                ComposablesKt.a()
                throw NullPointerException()
            }
            composer.L()
            // After L, composer.h decides whether the node factory is passed to N or composer.s is
            // called instead. Every pass takes exactly one of the two.
            if (composer.h()) {
                composer.N(factory)
            } else {
                composer.s()
            }
            // The node is set up in a fixed order: the measure policy, the map from composer.r,
            // the composite hash, the Updater.b step, then the modifier. The category content is
            // emitted only after all five, and w follows it, pairing with L above.
            Updater.c(composer, policy, ComposeUiNode.Companion.f)
            Updater.c(composer, map, ComposeUiNode.Companion.e)
            Updater.c(composer, hashCode, ComposeUiNode.Companion.g)
            Updater.b(composer, ComposeUiNode.Companion.h)
            Updater.c(composer, modifier4, ComposeUiNode.Companion.d)
            // Branches on the enum ordinal, so the mapping follows the declaration order of
            // AugmentedSettingsCategory; reordering its entries changes which content each page
            // shows. Ordinal 6 goes to the Telrad content and 7 to the overlay content. Each
            // branch wraps its call between Z, given its own integer, and T. Any ordinal above 8
            // reaches the else branch, which throws whatever GeneralHelpers.failNoWhenBranch
            // returns.
            when (category.ordinal) {
                0 -> {
                    composer.Z(1132180381)
                    AugmentedStarsSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                1 -> {
                    composer.Z(1132183391)
                    AugmentedDeepSkySettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                2 -> {
                    composer.Z(1132186661)
                    AugmentedConstellationSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                3 -> {
                    composer.Z(1132189854)
                    AugmentedLabelsSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                4 -> {
                    composer.Z(1132192961)
                    AugmentedSatelliteSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                5 -> {
                    composer.Z(1132196227)
                    AugmentedMarkerLinesSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                6 -> {
                    composer.Z(1132202398)
                    AugmentedTelradSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                7 -> {
                    composer.Z(1132199391)
                    AugmentedOverlaySettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                8 -> {
                    composer.Z(1132205637)
                    AugmentedResetDefaultsSettingsContent(null, composer, 0, 1)
                    composer.T()
                }

                else -> throw GeneralHelpers.failNoWhenBranch(composer, 1132178813)
            }
            composer.w()
            return Unit
        }

        /**
         * Passes bit 0 of i to composer.t, together with whether the low two bits differ from 2.
         * For example, i = 2 gives false, while i = 0 or i = 3 gives true. When t returns false,
         * no sheet is shown and composer.O runs instead.
         */
        private fun starsSheetLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                var obj = composer.F()
                // A new SingletonsAccessor(19) is built and passed to u only when F returns the
                // Composer.Companion.a sentinel. Any other value is reused as is and cast to
                // Function0<Unit>, which throws ClassCastException if it is not a Function0.
                if (obj == Composer.Companion.a) {
                    obj = SingletonsAccessor(19)
                    composer.u(obj)
                }
                // Opens the sheet on the STARS category and passes null for its second parameter.
                AugmentedSettingsBottomSheet(obj as Function0<Unit>, null, AugmentedSettingsCategory.STARS, composer, 390, 2)
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Emits nothing in either branch; the only work is composer.O when t returns false, so
         * this body fills a slot that renders empty.
         */
        private fun emptyLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Identical to starsSheetLambdaBody except that the callback is built from
         * SingletonsAccessor(20) instead of 19. If AugmentedSettingsBottomSheet's parameters
         * change, both calls need the same update.
         */
        private fun starsSheetLambdaAltBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                var obj = composer.F()
                if (obj == Composer.Companion.a) {
                    obj = SingletonsAccessor(20)
                    composer.u(obj)
                }
                AugmentedSettingsBottomSheet(obj as Function0<Unit>, null, AugmentedSettingsCategory.STARS, composer, 390, 2)
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * These public wrappers forward their arguments unchanged to the private bodies, which
         * gives other code an entry point without exposing the bodies themselves.
         */
        fun invokeEmptyLambda(composer: Composer, i: Int) {
            emptyLambdaBody(composer, i)
        }

        fun invokeCategoryPageLambda(scope: PagerScope, i: Int, composer: Composer, i1: Int) {
            categoryPageLambdaBody(scope, i, composer, i1)
        }

        fun invokeStarsSheetLambdaAlt(composer: Composer, i: Int) {
            starsSheetLambdaAltBody(composer, i)
        }

        fun invokeStarsSheetLambda(composer: Composer, i: Int) {
            starsSheetLambdaBody(composer, i)
        }

        /**
         * Three shared instances created when the object initializes, each with its own fixed
         * integer key. CategoryPageLambda wraps a ComposableLambdaDispatcher4, while the other two
         * wrap a ComposableSingletonRef.
         */
        val CategoryPageLambda = ComposableLambdaImpl(177313332, false, ComposableLambdaDispatcher4(0))
        val StarsSheetLambda = ComposableLambdaImpl(-1708916742, false, ComposableSingletonRef(13))
        val StarsSheetLambdaAlt = ComposableLambdaImpl(-1916539647, false, ComposableSingletonRef(14))
    }

    /**
     * Groups the settings-content lambdas. Three RowScope bodies render
     * R.string.RestoreDefaultSettings, and two column bodies host the display settings and the
     * stars settings.
     */
    object AugmentedSettingsContentKt {

        /**
         * Renders RestoreDefaultSettings with a zero color argument and a style taken from field h
         * of the theme typography. The RowScope bodies test i and 17 against 16 instead of i and 3
         * against 2: i = 16 makes the flag false, while i = 17 or i = 0 makes it true.
         */
        private fun rowTextLambdaAltBody(scope: RowScope, composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 17 != 16)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.RestoreDefaultSettings, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    MaterialTheme.a.getTypography(composer, 0).h,
                    composer,
                    0,
                    0,
                    131070,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Builds a column node the same way as the bottom-sheet page body, but with a single
         * PaddingKt.i call of 16.0f and no scroll or size step. Inside it, the body emits
         * AugmentedDisplaySettingsContent.
         */
        private fun displayColumnLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                val dp = Dp.o
                val modifier3 = PaddingKt.i(Modifier.Companion.n, 16.0f)
                val top = Arrangement.c
                val policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.n, composer, 0)
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val map = composer.r()
                val modifier4 = ComposedModifierKt.c(composer, modifier3)
                val factory = ComposeUiNode.Companion.b
                // The same null guard as in the page body: a null from composer.l ends in a
                // NullPointerException before L is reached.
                if (composer.l() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.L()
                if (composer.h()) {
                    composer.N(factory)
                } else {
                    composer.s()
                }
                // Same setup order as the page body. The display content and the closing w call
                // come only after all five Updater steps.
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                Updater.c(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, modifier4, ComposeUiNode.Companion.d)
                AugmentedDisplaySettingsContent(null, composer, 0, 1)
                composer.w()
            } else {
                composer.O()
            }
            return Unit
        }

        fun invokeRowTextLambdaAlt(scope: RowScope, composer: Composer, i: Int) {
            rowTextLambdaAltBody(scope, composer, i)
        }

        fun invokeDisplayColumnLambda(composer: Composer, i: Int) {
            displayColumnLambdaBody(composer, i)
        }

        /**
         * ResetTextLambda and RowTextLambda run bodies with identical arguments, so both render
         * the same accent-colored text.
         */
        fun invokeResetTextLambda(scope: RowScope, composer: Composer, i: Int) {
            resetTextLambdaBody(scope, composer, i)
        }

        fun invokeRowTextLambda(scope: RowScope, composer: Composer, i: Int) {
            rowTextLambdaBody(scope, composer, i)
        }

        fun invokeColumnLambda(composer: Composer, i: Int) {
            columnLambdaBody(composer, i)
        }

        /**
         * Renders RestoreDefaultSettings tinted with getAugmentedAccentColor and passes no style.
         * resetTextLambdaBody below is identical, so keep the two in step when changing this text.
         */
        private fun rowTextLambdaBody(scope: RowScope, composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 17 != 16)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.RestoreDefaultSettings, composer, 0),
                    null,
                    getAugmentedAccentColor(composer),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262138,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Same column setup and 16.0f padding as displayColumnLambdaBody, but it hosts
         * AugmentedStarsSettingsContent; the two bodies differ only in that call.
         */
        private fun columnLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                val dp = Dp.o
                val modifier3 = PaddingKt.i(Modifier.Companion.n, 16.0f)
                val top = Arrangement.c
                val policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.n, composer, 0)
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val map = composer.r()
                val modifier4 = ComposedModifierKt.c(composer, modifier3)
                val factory = ComposeUiNode.Companion.b
                if (composer.l() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }
                composer.L()
                if (composer.h()) {
                    composer.N(factory)
                } else {
                    composer.s()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                Updater.c(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, modifier4, ComposeUiNode.Companion.d)
                AugmentedStarsSettingsContent(null, composer, 0, 1)
                composer.w()
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Matches rowTextLambdaBody argument for argument, including the accent color from
         * getAugmentedAccentColor.
         */
        private fun resetTextLambdaBody(scope: RowScope, composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 17 != 16)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.RestoreDefaultSettings, composer, 0),
                    null,
                    getAugmentedAccentColor(composer),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262138,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Five shared instances, each with its own fixed key. The three RowScope text lambdas wrap
         * ComposableSingletonDispatcher3, and the two column lambdas wrap ComposableSingletonRef.
         */
        val ResetTextLambda = ComposableLambdaImpl(-192523402, false, ComposableSingletonDispatcher3(12))
        val RowTextLambda = ComposableLambdaImpl(-1451478410, false, ComposableSingletonDispatcher3(13))
        val RowTextLambdaAlt = ComposableLambdaImpl(1253023421, false, ComposableSingletonDispatcher3(14))
        val ColumnLambda = ComposableLambdaImpl(-818228329, false, ComposableSingletonRef(15))
        val DisplayColumnLambda = ComposableLambdaImpl(1728432376, false, ComposableSingletonRef(16))
    }

    /**
     * Groups the settings-menu lambdas: one shows AugmentedSettingsMenu with fixed arguments, and
     * ten each render a single Text for a menu label.
     */
    object AugmentedSettingsMenuKt {

        /**
         * Calls AugmentedSettingsMenu with true as its first and fifth arguments, null as its
         * fourth, one Function0 callback and two Function1<Boolean, Unit> callbacks. Each callback
         * comes from its own composer.F read and is compared with the single sentinel captured in
         * empty. On a match, the body builds SingletonsAccessor(21), PreviewSingletonLambda(2) or
         * PreviewSingletonLambda(3) and passes it to u.
         */
        private fun augmentedSettingsMenuLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                var obj = composer.F()
                val empty = Composer.Companion.a
                if (obj == empty) {
                    obj = SingletonsAccessor(21)
                    composer.u(obj)
                }
                val obj2 = obj as Function0<Unit>
                var obj3 = composer.F()
                if (obj3 == empty) {
                    obj3 = PreviewSingletonLambda(2)
                    composer.u(obj3)
                }
                // The generic argument types of this cast are not checked at runtime; obj3 only
                // has to be some Function1. A callback with other parameter types would fail when
                // it is invoked, not here.
                val obj4 = obj3 as Function1<Boolean, Unit>
                var obj5 = composer.F()
                if (obj5 == empty) {
                    obj5 = PreviewSingletonLambda(3)
                    composer.u(obj5)
                }
                AugmentedSettingsMenu(
                    true,
                    obj2,
                    obj4,
                    null,
                    true,
                    obj5 as Function1<Boolean, Unit>,
                    composer,
                    221622,
                    8,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Renders R.string.LabelSettings and leaves every other Text argument at zero, null or
         * false. The nine label bodies below have the same shape and differ only in their string
         * id.
         */
        private fun labelSettingsLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.LabelSettings, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Label for R.string.ResetSkyViewSettings; same arguments as labelSettingsLambdaBody.
         */
        private fun resetSkyViewSettingsLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.ResetSkyViewSettings, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Label for R.string.OverlayBrightness, using the same t check on i and 3 as the other
         * label bodies.
         */
        private fun overlayBrightnessLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.OverlayBrightness, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        private fun constellationsLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.Constellations, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        private fun autoMarkObjectsLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.AutoMarkObjects, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * Label for R.string.TelradPreferenceTitle; like the other labels, it is skipped in favor
         * of composer.O when t returns false.
         */
        private fun telradPreferenceTitleLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.TelradPreferenceTitle, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        private fun starsLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.Stars, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        private fun deepSkyLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.DeepSky, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        private fun artificialSatellitesLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.ArtificialSatellites, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * The last label body, for R.string.MarkerLines; same shape as the rest.
         */
        private fun markerLinesLambdaBody(composer: Composer, i: Int) {
            if (composer.t(i and 1, i and 3 != 2)) {
                val key = ComposerKt.a
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.MarkerLines, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.O()
            }
            return Unit
        }

        /**
         * The forwarders are listed in a different order from the bodies and the fields. Each one
         * calls its matching private body with the same composer and int.
         */
        fun invokeOverlayBrightnessLambda(composer: Composer, i: Int) {
            overlayBrightnessLambdaBody(composer, i)
        }

        fun invokeLabelSettingsLambda(composer: Composer, i: Int) {
            labelSettingsLambdaBody(composer, i)
        }

        fun invokeMarkerLinesLambda(composer: Composer, i: Int) {
            markerLinesLambdaBody(composer, i)
        }

        fun invokeStarsLambda(composer: Composer, i: Int) {
            starsLambdaBody(composer, i)
        }

        fun invokeAutoMarkObjectsLambda(composer: Composer, i: Int) {
            autoMarkObjectsLambdaBody(composer, i)
        }

        fun invokeTelradPreferenceTitleLambda(composer: Composer, i: Int) {
            telradPreferenceTitleLambdaBody(composer, i)
        }

        fun invokeDeepSkyLambda(composer: Composer, i: Int) {
            deepSkyLambdaBody(composer, i)
        }

        fun invokeAugmentedSettingsMenuLambda(composer: Composer, i: Int) {
            augmentedSettingsMenuLambdaBody(composer, i)
        }

        fun invokeConstellationsLambda(composer: Composer, i: Int) {
            constellationsLambdaBody(composer, i)
        }

        fun invokeArtificialSatellitesLambda(composer: Composer, i: Int) {
            artificialSatellitesLambdaBody(composer, i)
        }

        fun invokeResetSkyViewSettingsLambda(composer: Composer, i: Int) {
            resetSkyViewSettingsLambdaBody(composer, i)
        }

        /**
         * Eleven shared instances, each wrapping a ComposableSingletonRef with its own index. The
         * indices run from 17 to 27 but do not follow field order: StarsLambda takes 20, while
         * ResetSkyViewSettingsLambda and AugmentedSettingsMenuLambda take 18 and 19.
         */
        val AutoMarkObjectsLambda = ComposableLambdaImpl(843571030, false, ComposableSingletonRef(17))
        val StarsLambda = ComposableLambdaImpl(-1051395393, false, ComposableSingletonRef(20))
        val DeepSkyLambda = ComposableLambdaImpl(-150327458, false, ComposableSingletonRef(21))
        val ConstellationsLambda = ComposableLambdaImpl(750740477, false, ComposableSingletonRef(22))
        val LabelSettingsLambda = ComposableLambdaImpl(1651808412, false, ComposableSingletonRef(23))
        val ArtificialSatellitesLambda = ComposableLambdaImpl(-1742090949, false, ComposableSingletonRef(24))
        val MarkerLinesLambda = ComposableLambdaImpl(-841023014, false, ComposableSingletonRef(25))
        val OverlayBrightnessLambda = ComposableLambdaImpl(60044921, false, ComposableSingletonRef(26))
        val TelradPreferenceTitleLambda = ComposableLambdaImpl(961112856, false, ComposableSingletonRef(27))
        val ResetSkyViewSettingsLambda = ComposableLambdaImpl(1862180791, false, ComposableSingletonRef(18))
        val AugmentedSettingsMenuLambda = ComposableLambdaImpl(1614728012, false, ComposableSingletonRef(19))
    }
}
