/*
 * Defers drawing a selected equipment card. The lambda holds the card's item, remove callback,
 * modifier and flags, and each invoke with a Composer draws SelectedEquipmentItemCard again from
 * those captured values.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EquipmentSelectionCardContentLambda implements Function2 {

    public final SelectedEquipmentItem item;
    public final Function0 onRemove;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public EquipmentSelectionCardContentLambda(
        final SelectedEquipmentItem item,
        final Function0 onRemove,
        final Modifier modifier,
        final int changedFlags,
        final int defaultFlags) {
        this.item = item;
        this.onRemove = onRemove;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument is cast to Composer, so any other object throws ClassCastException. With
     * changedFlags 6 the card receives 7, and with 7 it still receives 7, while defaultFlags pass
     * through unchanged.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The second argument of invoke is ignored. The flags captured at construction are passed
        // with bit 0 set, so the restarted card always recomposes.
        EquipmentSelectionCardKt.SelectedEquipmentItemCard(
            item,
            onRemove,
            modifier,
            (Composer) composer,
            changedFlags | 1,
            defaultFlags);
        return Unit.INSTANCE;
    }

}
