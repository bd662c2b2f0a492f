/*
 * Maps one input value to a result by the integer kind, so a single class can serve as many small
 * callbacks. Kinds 0 to 3 turn a Float into a one-decimal string. Kinds 4 to 7 and 11 take a map
 * shape or purchase product and return Unit. Kind 8 returns an empty list for a Context. Kinds 9
 * and 10 answer a DataStore corruption with an empty preferences object. Kinds 12 and up read a
 * name, manufacturer or brand from a preset equipment record. A wrong input type for the kind
 * throws ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.sollazo.billing.manager.PremiumPreferencesKt;
import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.feature.equipment.data.preset.PresetBinoculars;
import com.sollazo.feature.equipment.data.preset.PresetCamera;
import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider;
import com.sollazo.feature.equipment.data.preset.PresetEyepiece;
import com.sollazo.feature.equipment.data.preset.PresetFilter;
import com.sollazo.feature.equipment.data.preset.PresetLens;
import com.sollazo.feature.equipment.data.preset.PresetMount;
import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.preferences.di.PreferencesModuleKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * The kind passed to the constructor is the only state; it never changes, so each instance always
 * runs the same branch.
 */
public final class EquipmentLabelFormatter implements Function1 {
    public final /* synthetic */ int kind;

    public EquipmentLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared return value for the branches that only check their argument.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 3 behave the same: "%.1f" rounds to one decimal in the default locale, so
            // 3.14159f gives "3.1", or "3,1" in a locale that uses a decimal comma.
            case 0: {
                Float value = (Float) obj;
                int steps = PlanisphereSettingsBottomSheetKt.sliderSteps;
                // Arrays.copyOf builds the one-element varargs array that String.format expects.
                return String.format("%.1f", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 1: {
                Float value = (Float) obj;
                int steps = PlanisphereSettingsBottomSheetKt.sliderSteps;
                return String.format("%.1f", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 2: {
                Float value = (Float) obj;
                int steps = PlanisphereSettingsBottomSheetKt.sliderSteps;
                return String.format("%.1f", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 3: {
                Float value = (Float) obj;
                int steps = PlanisphereSettingsBottomSheetKt.sliderSteps;
                return String.format("%.1f", Arrays.copyOf(new Object[]{value}, 1));
            }
            // Calling getClass() on the cast value throws NullPointerException for null input;
            // beyond that the branch does nothing and returns Unit.
            case 4:
                ((Polygon) obj).getClass();
                return unit;
            case 5:
                ((Polyline) obj).getClass();
                return unit;
            case 6:
                ((Polyline) obj).getClass();
                return unit;
            case 7:
                ((Polyline) obj).getClass();
                return unit;
            // Returns a new empty list for any Context; a null Context throws at getClass().
            case 8:
                ((Context) obj).getClass();
                return CollectionsKt.emptyList();
            // Kinds 9 and 10 treat a corruption exception by supplying an empty preferences
            // object, so reading starts over with no stored keys.
            case 9: {
                CorruptionException exception = (CorruptionException) obj;
                KProperty[] properties = PreferencesModuleKt.delegatedProperties;
                exception.getClass();
                return PreferencesFactory.createEmpty();
            }
            case 10: {
                CorruptionException exception = (CorruptionException) obj;
                KProperty[] properties = PremiumPreferencesKt.delegatedProperties;
                exception.getClass();
                return PreferencesFactory.createEmpty();
            }
            // Accepts a purchase product, checks it is non-null, and returns Unit.
            case 11:
                ((PurchaseProduct) obj).getClass();
                return unit;
            // Kinds 12 to 25 cast to a preset type, reject null through getClass(), and return one
            // string field; the field and type vary by kind, not in a regular pattern, so for
            // example 12 is the camera name and 17 the camera manufacturer.
            case 12: {
                PresetCamera presetCamera = (PresetCamera) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetCamera.getClass();
                return presetCamera.getName();
            }
            case 13: {
                PresetLens presetLens = (PresetLens) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetLens.getClass();
                return presetLens.getName();
            }
            case 14: {
                PresetLens presetLens = (PresetLens) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetLens.getClass();
                return presetLens.getManufacturer();
            }
            case 15: {
                PresetTelescope presetTelescope = (PresetTelescope) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetTelescope.getClass();
                return presetTelescope.getName();
            }
            case 16: {
                PresetTelescope presetTelescope = (PresetTelescope) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetTelescope.getClass();
                return presetTelescope.getManufacturer();
            }
            case 17: {
                PresetCamera presetCamera = (PresetCamera) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetCamera.getClass();
                return presetCamera.getManufacturer();
            }
            case 18: {
                PresetFilter presetFilter = (PresetFilter) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetFilter.getClass();
                return presetFilter.getName();
            }
            case 19: {
                PresetFilter presetFilter = (PresetFilter) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetFilter.getClass();
                return presetFilter.getBrand();
            }
            case 20: {
                PresetMount presetMount = (PresetMount) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetMount.getClass();
                return presetMount.getName();
            }
            case 21: {
                PresetMount presetMount = (PresetMount) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetMount.getClass();
                return presetMount.getManufacturer();
            }
            case 22: {
                PresetEyepiece presetEyepiece = (PresetEyepiece) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetEyepiece.getClass();
                return presetEyepiece.getName();
            }
            case 23: {
                PresetEyepiece presetEyepiece = (PresetEyepiece) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetEyepiece.getClass();
                return presetEyepiece.getBrand();
            }
            case 24: {
                PresetBinoculars presetBinoculars = (PresetBinoculars) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetBinoculars.getClass();
                return presetBinoculars.getName();
            }
            case 25: {
                PresetBinoculars presetBinoculars = (PresetBinoculars) obj;
                int noIndex = PresetEquipmentProvider.NO_INDEX;
                presetBinoculars.getClass();
                return presetBinoculars.getManufacturer();
            }
            // Kinds 26 to 28 skip the getClass() check, but a null input still throws
            // NullPointerException when the getter is called.
            case 26:
                return ((PresetBinoculars) obj).getName();
            case 27:
                return ((PresetBinoculars) obj).getManufacturer();
            case 28:
                return ((PresetCamera) obj).getName();
            // Reached by kind 29 and by any higher kind, all of which return the camera
            // manufacturer.
            default:
                return ((PresetCamera) obj).getManufacturer();
        }
    }
}
