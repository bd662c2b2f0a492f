/*
 * Click handler for one preset entry in a picker. It first writes false into a MutableState, then
 * forwards the option's value to onSelect unless that value is the captured preset and no preset
 * id is set.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PresetSelectionAction implements Function0 {
    public final MutableState expandedState;
    public final Long presetId;
    public final SkyAreaSearchPreset preset;

    public final Function1 onSelect;
    public final PickerOption option;

    public PresetSelectionAction(PickerOption option, SkyAreaSearchPreset preset, Long presetId, Function1 onSelect, MutableState expandedState) {
        this.option = option;
        this.preset = preset;
        this.presetId = presetId;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        // Collapses the state before the selection check, so the picker closes even when onSelect
        // is skipped.
        SkyAreaSearchFormKt.setStateValue(expandedState, false);
        Object area = this.option.value;
        // Reference comparison, not equals(): for example, with presetId null and option.value the
        // same object as preset, onSelect is skipped; an equal but distinct object, or any
        // non-null presetId, still triggers it.
        if ((area != this.preset) || (this.presetId != null)) {
            this.onSelect.invoke(area);
        }
        return Unit.INSTANCE;
    }
}
