/*
 * Routes one UI event into FovFrameSettingsViewModel, with kind choosing how the single argument
 * is read and which view-model action runs. Most kinds pass an id or a number straight to a
 * setter. Kinds 2, 9, 10 and 11 update mutableUiState themselves with a compare-and-set retry loop
 * and save the new value to preferences. Kinds 2, 9 and 10 then call recalculateFov. Several kinds
 * run identical code: 1 and 4, 3 and the default branch, 5 and 7, and 6 and 8. Kind 0 ignores its
 * argument and returns a new object instead of Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.skyview.domain.model.FovFrameState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameBottomSheetKt$FovFrameBottomSheet$lambda$28$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FovFrameSettingsCallback implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    public final FovFrameSettingsViewModel viewModel;

    public FovFrameSettingsCallback(FovFrameSettingsViewModel fovFrameSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = fovFrameSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object f;
        switch (this.kind) {
            case 0:
                // A new object wrapping viewModel is built on every call, and obj is not read.
                return new FovFrameBottomSheetKt$FovFrameBottomSheet$lambda$28$0$$inlined$onDispose$1(this.viewModel);
            case 1:
                Equipment.IntegratedImagingMode integratedImagingMode = (Equipment.IntegratedImagingMode) obj;
                Regex regex = FovFrameSettingsContentKt.NumericInputPattern;
                // A null mode passes null to setIntegratedMode; otherwise its id is passed.
                this.viewModel.setIntegratedMode(integratedImagingMode != null ? integratedImagingMode.id : null);
                return Unit.INSTANCE;
            case 2:
                Equipment.Lens lens = (Equipment.Lens) obj;
                Regex regex2 = FovFrameSettingsContentKt.NumericInputPattern;
                // A null lens leaves l null. Because the search below matches only when l is
                // non-null, a null selection finds no lens and d falls back to 0.0.
                Long l = lens != null ? new Long(lens.id) : null;
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                // This linear scan keeps the first lens whose id equals l, and f ends as null when
                // none match. For example, lenses with ids 3, 7, 7 and l = 7 yield the first lens
                // with id 7.
                Iterator it = ((FovFrameSettingsUiState) mutableStateFlow.getValue()).lenses.iterator();
                while (true) {
                    if (it.hasNext()) {
                        f = it.next();
                        long j = ((Equipment.Lens) f).id;
                        if (l != null && j == l.longValue()) {
                            break;
                        }
                    } else {
                        f = null;
                        break;
                    }
                }
                Equipment.Lens lens2 = (Equipment.Lens) f;
                // The focal length comes from the matched lens's focalLengthMinMm, or 0.0 when
                // nothing matched.
                double d = lens2 != null ? lens2.focalLengthMinMm : 0.0d;
                Object value;
                // The loop reads the current state and retries compareAndSet until no other writer
                // changed it in between, so a concurrent update is not overwritten. Each retry
                // rebuilds the copy from the fresh value with l and d.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, FovFrameSettingsUiState.copy((FovFrameSettingsUiState) value, null, null, null, null, null, null, null, null, null, null, l, null, d, 0.0d, false, 27647)));
                SharedPreferences.Editor editor = this.viewModel.preferences.edit();
                editor.getClass();
                // -1 is stored in place of a null id, so a reader of fov_frame_lens_id must treat
                // -1 as no lens.
                editor.putLong("fov_frame_lens_id", l != null ? l.longValue() : -1L);
                // The focal length is narrowed from double to float for storage.
                editor.putFloat("fov_frame_focal_length", (float) d);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply();
                // This runs only after both the state flow and the preferences editor hold the new
                // lens values.
                this.viewModel.recalculateFov();
                return Unit.INSTANCE;
            case 3:
                Equipment.Camera camera = (Equipment.Camera) obj;
                Regex regex3 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setCamera(camera != null ? new Long(camera.id) : null);
                return Unit.INSTANCE;
            case 4:
                Equipment.IntegratedImagingMode integratedImagingMode2 = (Equipment.IntegratedImagingMode) obj;
                Regex regex4 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setIntegratedMode(integratedImagingMode2 != null ? integratedImagingMode2.id : null);
                return Unit.INSTANCE;
            case 5:
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                Regex regex5 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setTelescope(telescope != null ? new Long(telescope.id) : null);
                return Unit.INSTANCE;
            case 6:
                // Any Number is accepted and converted to double before setBarlowFactor.
                double doubleValue = ((Number) obj).doubleValue();
                Regex regex6 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setBarlowFactor(doubleValue);
                return Unit.INSTANCE;
            case 7:
                Equipment.Telescope telescope2 = (Equipment.Telescope) obj;
                Regex regex7 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setTelescope(telescope2 != null ? new Long(telescope2.id) : null);
                return Unit.INSTANCE;
            case 8:
                double doubleValue2 = ((Number) obj).doubleValue();
                Regex regex8 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setBarlowFactor(doubleValue2);
                return Unit.INSTANCE;
            case 9:
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) obj;
                Regex regex9 = FovFrameSettingsContentKt.NumericInputPattern;
                Long l2 = eyepiece != null ? new Long(eyepiece.id) : null;
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                Object value3;
                // This is the same retry loop as the lens case, but only l2 is placed among the
                // copy arguments and no lens lookup happens.
                do {
                    value3 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value3, FovFrameSettingsUiState.copy((FovFrameSettingsUiState) value3, null, null, null, null, null, null, null, l2, null, null, null, null, 0.0d, 0.0d, false, 32639)));
                // Stores -1 for a null eyepiece, the same convention as the lens id.
                this.viewModel.preferences.edit().putLong("fov_frame_eyepiece_id", l2 != null ? l2.longValue() : -1L).apply();
                this.viewModel.recalculateFov();
                return Unit.INSTANCE;
            case 10:
                Equipment.Binoculars binoculars = (Equipment.Binoculars) obj;
                Regex regex10 = FovFrameSettingsContentKt.NumericInputPattern;
                Long l3 = binoculars != null ? new Long(binoculars.id) : null;
                MutableStateFlow mutableStateFlow3 = this.viewModel.mutableUiState;
                Object value2;
                do {
                    value2 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value2, FovFrameSettingsUiState.copy((FovFrameSettingsUiState) value2, null, null, null, null, null, null, null, null, null, null, null, l3, 0.0d, 0.0d, false, 30719)));
                // Follows the same -1-for-null convention under fov_frame_binoculars_id.
                this.viewModel.preferences.edit().putLong("fov_frame_binoculars_id", l3 != null ? l3.longValue() : -1L).apply();
                this.viewModel.recalculateFov();
                return Unit.INSTANCE;
            case 11:
                // The Number is read as double and narrowed to float, and that float is what goes
                // into both the state and preferences.
                float doubleValue3 = (float) ((Number) obj).doubleValue();
                Regex regex11 = FovFrameSettingsContentKt.NumericInputPattern;
                MutableStateFlow mutableStateFlow4 = this.viewModel.mutableUiState;
                Object value4;
                do {
                    // The rotation goes into a copy of the nested fovFrameState made by
                    // copyWith$default. That copy becomes the first argument of the outer copy
                    // inside the retry loop.
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, FovFrameSettingsUiState.copy((FovFrameSettingsUiState) value4, FovFrameState.copyWith$default(((FovFrameSettingsUiState) value4).fovFrameState, false, null, 0.0d, 0.0d, false, doubleValue3, null, 383), null, null, null, null, null, null, null, null, null, null, null, 0.0d, 0.0d, false, 32766)));
                // Unlike kinds 2, 9 and 10, no recalculateFov call follows the save here.
                this.viewModel.preferences.edit().putFloat("fov_frame_rotation", doubleValue3).apply();
                return Unit.INSTANCE;
            case 12:
                // obj must be a non-null Boolean, because unboxing null throws
                // NullPointerException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Regex regex12 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setFovFrameEnabled(booleanValue);
                return Unit.INSTANCE;
            default:
                // Every kind above 12 and any negative kind lands here, and it does the same as
                // kind 3.
                Equipment.Camera camera2 = (Equipment.Camera) obj;
                Regex regex13 = FovFrameSettingsContentKt.NumericInputPattern;
                this.viewModel.setCamera(camera2 != null ? new Long(camera2.id) : null);
                return Unit.INSTANCE;
        }
    }
}
