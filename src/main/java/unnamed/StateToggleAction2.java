/*
 * Gives many Compose callbacks a single shape. Each instance holds one MutableState, and invoke
 * writes a fixed value into it chosen by caseIndex, then returns Unit. The cases set FALSE, set
 * TRUE, set null or flip the current Boolean, except case 1, which hands the write to
 * LocationListItemKt.setFlagState with true. The write goes through MutableState.setValue, so
 * composition that reads this state sees the new value when it next recomposes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.MOCelestialHeroCardKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction2 implements Function0 {
    public final int caseIndex;
    /**
     * Held by reference; invoke writes to it, and the flip cases also read it first.
     */
    public final MutableState state;

    public StateToggleAction2(MutableState mutableState, int i) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // FALSE is written for cases 0, 2, 6, 11 to 14, 17, 20, 25, 27 and 28, and TRUE for 3, 5,
        // 7 to 10, 15, 16, 22 and 26. Cases 18, 21 and 24 write null, and cases 4, 19 and 23 flip
        // the value.
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // The write is left to setFlagState, which receives the state and true.
                LocationListItemKt.setFlagState(mutableState, true);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // The flip needs the current value to be a non-null Boolean; the cast or the
                // unboxing throws otherwise, for example on a state whose value is null.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                float thumbnailSize = LunarLandingSitesCardKt.thumbnailSize;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                float thumbnailSize2 = LunarLandingSitesCardKt.thumbnailSize;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                float thumbnailSize3 = LunarLandingSitesCardKt.thumbnailSize;
                // Stores null rather than a Boolean, so this state must accept a nullable value,
                // and a later flip on the same state would throw.
                mutableState.setValue(null);
                return unit;
            case 19:
                float thumbnailSize4 = LunarLandingSitesCardKt.thumbnailSize;
                // Same flip as case 4, with the same non-null Boolean requirement.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 20:
                float f = LunarTerminatorCardKt.ImageSize;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                float f2 = LunarTerminatorCardKt.ImageSize;
                mutableState.setValue(null);
                return unit;
            case 22:
                float f3 = LunarTerminatorCardKt.ImageSize;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                float f4 = LunarTerminatorCardKt.ImageSize;
                // Same flip as case 4.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 24:
                int i2 = MOCelestialCalendarCardKt.noFlags;
                mutableState.setValue(null);
                return unit;
            case 25:
                int i3 = MOCelestialHeroCardKt.defaultIndex;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                int i4 = MOCelestialHeroCardKt.defaultIndex;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any caseIndex of 29 or more, or below 0, writes TRUE.
            default:
                mutableState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
