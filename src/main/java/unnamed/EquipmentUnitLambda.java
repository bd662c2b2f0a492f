/*
 * Builds a one-argument callback whose variant, fixed at construction, selects one of thirty
 * branches. Every branch checks the argument against an expected type, reads the INSTANCE of
 * ComposableSingletons$AstroCalculatorsScreenKt, and returns Unit. Boxed Double, Boolean, Integer
 * or Float arguments are unboxed. Some model types are cast and then null-checked through
 * getClass. The Equipment subtypes are only cast. The argument never affects the return value, so
 * the branches differ only in which inputs make them throw.
 */
package unnamed;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.DsoFramingMode;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;
import com.sollazo.feature.equipment.presentation.FovLandscapeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 type, so the argument arrives as Object and type mismatches surface
 * only as run-time exceptions from invoke.
 */
public final class EquipmentUnitLambda implements Function1 {
    /**
     * Fixed selector; values outside 0 to 28 reach the default branch, which expects an
     * Equipment.Eyepiece.
     */
    public final int variant;

    public EquipmentUnitLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same object.
        Unit unit = Unit.INSTANCE;
        // Expected argument types by variant: Double for 0–2, 4–7, 9, 13, 23, 24 and 26; Boolean
        // for 3, 14, 15, 17, 18 and 21; Integer for 8; Float for 20 and 22. The remaining variants
        // expect model objects.
        switch (this.variant) {
            case 0: {
                ((Double) obj).doubleValue();
                // Reading this static field initialises the holder class on its first access;
                // after that it is a plain field read.
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 1: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 2: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 6: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 7: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 8: {
                ((Integer) obj).intValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 9: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 10: {
                // A cast of null succeeds in Java, so null passes this line.
                SelectedFramingObject it = (SelectedFramingObject) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                // Calling getClass on null throws NullPointerException, so variants 10, 11, 12 and
                // 16 all reject a null argument.
                it.getClass();
                return unit;
            }
            case 11: {
                DsoFramingMode it = (DsoFramingMode) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                it.getClass();
                return unit;
            }
            case 12: {
                EquipmentCombination it = (EquipmentCombination) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                it.getClass();
                return unit;
            }
            case 13: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 14: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 15: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 16: {
                FovLandscapeType it = (FovLandscapeType) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                it.getClass();
                return unit;
            }
            case 17: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 18: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                // This branch has no getClass call, so a null argument passes the cast and returns
                // Unit. The same holds for 25, 27, 28 and the default.
                Equipment.Camera it = (Equipment.Camera) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 20: {
                ((Float) obj).floatValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 21: {
                ((Boolean) obj).booleanValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 22: {
                ((Float) obj).floatValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 23: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 24: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 25: {
                // Casts to the nested type Equipment.IntegratedImagingMode, so any other Equipment
                // subtype is rejected with ClassCastException.
                Equipment.IntegratedImagingMode it = (Equipment.IntegratedImagingMode) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 26: {
                ((Double) obj).doubleValue();
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 27: {
                Equipment.Lens it = (Equipment.Lens) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            case 28: {
                Equipment.Telescope it = (Equipment.Telescope) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            default: {
                // Covers 29 and every other unlisted int, including negatives. The argument must
                // be an Equipment.Eyepiece or null.
                Equipment.Eyepiece it = (Equipment.Eyepiece) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
        }
    }
}
