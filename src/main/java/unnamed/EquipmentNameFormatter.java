/*
 * Maps a single value to a display string or to Unit, with kind choosing one of thirty branches.
 * Equipment branches build a label from the brand, an empty string when it is null, then a space
 * and the record's name. Float branches either round the number and add a suffix through
 * NumberText.withSuffix, or print it with a fixed number of decimals through String.format. The
 * remaining branches only check the argument's type and return Unit, call
 * graphicsLayerScope.k(-90f), or hand an AsyncImagePainter.State back unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import coil.compose.AsyncImagePainter;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class EquipmentNameFormatter implements Function1 {
    /**
     * Fixed at construction; values 0 to 28 each reach their own case, and any other value,
     * negatives included, uses the default one-decimal Float format.
     */
    public final int kind;

    public EquipmentNameFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 4 and 7 cast the argument to Boolean, Float or String and return Unit; a
            // null or wrongly typed argument throws, and otherwise nothing happens.
            case 0: {
                ((Boolean) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 1: {
                ((Boolean) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 2: {
                ((Float) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 3: {
                ((Boolean) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 4: {
                ((Float) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 5: {
                Equipment.Lens lens = (Equipment.Lens) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                // getClass throws NullPointerException for a null lens before brand is read, so a
                // missing record fails here instead of producing a label.
                lens.getClass();
                String brand = lens.brand;
                // A null brand becomes an empty string, so the pieces for a record with no brand
                // and name N are "", " " and N.
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", lens.name);
            }
            case 6: {
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                telescope.getClass();
                String brand = telescope.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", telescope.name);
            }
            case 7: {
                ((String) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            }
            case 8: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                graphicsLayerScope.getClass();
                // The same -90 is passed to k on the scope in kinds 8 and 9, which are identical.
                graphicsLayerScope.k(-90.0f);
                return Unit.INSTANCE;
            }
            case 9: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                graphicsLayerScope.getClass();
                graphicsLayerScope.k(-90.0f);
                return Unit.INSTANCE;
            }
            case 10: {
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                telescope.getClass();
                String brand = telescope.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", telescope.name);
            }
            case 11: {
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                eyepiece.getClass();
                String brand = eyepiece.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", eyepiece.name);
            }
            case 12: {
                Equipment.Binoculars binoculars = (Equipment.Binoculars) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                binoculars.getClass();
                String brand = binoculars.brand;
                if (brand == null) {
                    brand = "";
                }
                // Binoculars get a five-piece label: brand, space, name, " (" and the describeSize
                // text, after which ")" is appended and the whole string goes through StringsKt.i0
                // and toString.
                StringBuilder builder = MiscUtils.concat5(brand, " ", binoculars.name, " (", binoculars.describeSize());
                builder.append(")");
                String label = builder.toString();
                return StringsKt.i0(label).toString();
            }
            case 13: {
                Equipment.Camera camera = (Equipment.Camera) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                camera.getClass();
                String brand = camera.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", camera.name);
            }
            case 14: {
                Equipment.IntegratedImagingMode integratedImagingMode = (Equipment.IntegratedImagingMode) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                integratedImagingMode.getClass();
                // Imaging modes return their name alone, with no brand prefix or null fallback.
                return integratedImagingMode.name;
            }
            case 15: {
                Equipment.Lens lens = (Equipment.Lens) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                lens.getClass();
                String brand = lens.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", lens.name);
            }
            case 16: {
                Equipment.Camera camera = (Equipment.Camera) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                camera.getClass();
                String brand = camera.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", camera.name);
            }
            case 17: {
                Equipment.IntegratedImagingMode integratedImagingMode = (Equipment.IntegratedImagingMode) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                integratedImagingMode.getClass();
                return integratedImagingMode.name;
            }
            case 18: {
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                telescope.getClass();
                String brand = telescope.brand;
                if (brand == null) {
                    brand = "";
                }
                return UiHelpers.concatTrimmed(brand, " ", telescope.name);
            }
            case 19: {
                AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
                AsyncImagePainter.Companion companion = AsyncImagePainter.Companion;
                // The painter state is returned as received, so this branch maps each value to
                // itself.
                return state;
            }
            case 20: {
                float value = ((Float) obj).floatValue();
                int initMarker = AtmosphereSettingsDialogKt.initMarker;
                // roundToInt rounds ties upward and throws IllegalArgumentException for NaN; for
                // example 42.5f becomes 43 before the percent suffix is attached.
                return NumberText.withSuffix(MathKt.roundToInt(value), "%");
            }
            case 21: {
                ((Float) obj).floatValue();
                int initMarker = AtmosphereSettingsDialogKt.initMarker;
                // String.format without a Locale uses the default locale, so the decimal separator
                // may be a comma; 1.5f prints as 1.50, or 1,50 under such a locale.
                return String.format("%.2f", Arrays.copyOf(new Object[]{obj}, 1));
            }
            case 22: {
                float value = ((Float) obj).floatValue();
                int initMarker = AtmosphereSettingsDialogKt.initMarker;
                // Same rounding as kind 20 but with the suffix " m", so 12.4f yields 12 with that
                // suffix.
                return NumberText.withSuffix(MathKt.roundToInt(value), " m");
            }
            case 23: {
                float value = ((Float) obj).floatValue();
                int initMarker = AtmosphereSettingsDialogKt.initMarker;
                // The argument is treated as a fraction: 0.456f times 100 is 45.6, which rounds to
                // 46 before the percent suffix is added; kind 24 is identical.
                return NumberText.withSuffix(MathKt.roundToInt(value * 100.0f), "%");
            }
            case 24: {
                float value = ((Float) obj).floatValue();
                int initMarker = AtmosphereSettingsDialogKt.initMarker;
                return NumberText.withSuffix(MathKt.roundToInt(value * 100.0f), "%");
            }
            case 25:
                ((Float) obj).floatValue();
                // One decimal place in the default locale, so 3.0f prints as 3.0.
                return String.format("%.1f", Arrays.copyOf(new Object[]{obj}, 1));
            case 26:
                // Kinds 26 and 27 produce the rounded percent and metre forms but unbox the Float
                // directly inside the call, without a separate cast step.
                return NumberText.withSuffix(MathKt.roundToInt(((Float) obj).floatValue()), "%");
            case 27:
                return NumberText.withSuffix(MathKt.roundToInt(((Float) obj).floatValue()), " m");
            case 28:
                // A plain int cast truncates toward zero instead of rounding, so 99.9f gives 99
                // here where kind 26 would give 100, and NaN becomes 0 instead of throwing.
                return NumberText.withSuffix((int) ((Float) obj).floatValue(), "%");
            // Kind 29, any value above it and any negative kind land here, with the same
            // one-decimal format as kind 25.
            default:
                ((Float) obj).floatValue();
                return String.format("%.1f", Arrays.copyOf(new Object[]{obj}, 1));
        }
    }
}
