/*
 * Holds two ComposableLambdaImpl singletons whose JvmStatic invoke functions forward to private
 * content functions. restoreDefaultTextContent shows the RestoreDefaultSettings string as a Text
 * in typography field h, and emptyLambdaContent emits no content.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt

import com.sollazo.mobileobservatory.R

import unnamed.ComposableRowLambdaRouter
import unnamed.TimeComposeFunction2Dispatcher

internal object `ComposableSingletons$TelradSettingsDialogKt` {
    /**
     * Built once with a fixed key, false and a ComposableRowLambdaRouter made from 11; every read
     * returns the same instance.
     */
    @JvmField
    val restoreDefaultTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(339822118, false, ComposableRowLambdaRouter(11))

    @JvmField
    val emptyLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(938530436, false, TimeComposeFunction2Dispatcher(2))

    @JvmStatic
    fun invokeEmptyLambda(composer: Composer, changed: Int): Unit =
        emptyLambdaContent(composer, changed)

    @JvmStatic
    fun invokeRestoreDefaultText(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ): Unit = restoreDefaultTextContent(rowScope, composer, changed)

    private fun emptyLambdaContent(
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        // The body does nothing beyond this test; composer.O() runs only when changed and 3 equals
        // 2.
        if (composer.t(
                changed and 1,
                (changed and 3) != 2
            )
        ) {
            val key = ComposerKt.a
        } else {
            composer.O()
        }
    }

    private fun restoreDefaultTextContent(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        // No bits are added to changed for the RowScope before this test, which reads false only
        // when bit 1 is clear and bit 16 is set. For example, changed 16 gives 16 and 17 = 16, so
        // the test is false.
        if (composer.t(
                changed and 1,
                (changed and 17) != 16
            )
        ) {
            val key = ComposerKt.a
            val stringResource =
                StringResources_androidKt.stringResource(R.string.RestoreDefaultSettings, composer, 0)
            val typography =
                MaterialTheme.a.getTypography(composer, 0).h
            // Only the string and the style are given. The modifier, the color and every other
            // slot stay null, 0 or false, and the row scope plays no part in the call.
            TextKt.Text_Nvy7gAk(
                stringResource,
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
                typography,
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.O()
        }
    }
}
