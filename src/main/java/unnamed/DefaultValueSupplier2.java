/*
 * Supplies default or placeholder values through one Function0. invoke switches on the stored
 * variant and returns Unit, a boxed count, a serializer, a new state, options or buffer object, or
 * a constant, or it throws. The variant is the only state kept. Cases that construct an object
 * build a new one on each call, so callers do not share those results.
 */
package unnamed;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

import com.google.android.gms.maps.GoogleMapOptions;
import com.sollazo.backup.data.model.PreferencesBackup;
import com.sollazo.designsystem.theme.RedFilterStateKt;
import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarouselKt;
import com.sollazo.mobileobservatorypro.RiseSetSolarsystemWidget;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase.RenderPlanetBitmapUseCase;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ResetDefaultsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.tools.PixelBuffer;

import java.nio.IntBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class DefaultValueSupplier2 implements Function0 {
    public final int variant;

    public DefaultValueSupplier2(int variant) {
        this.variant = variant;
    }

    public DefaultValueSupplier2(RenderPlanetBitmapUseCase useCase, int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 5, 15, 16, 23, 28 and any value outside 0 to 28 all return Unit.INSTANCE.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                return Unit.INSTANCE;
            case 4: {
                int index = PlanisphereSettingsBottomSheetKt.planisphereIndex;
                return Unit.INSTANCE;
            }
            case 5: {
                int index = PlanisphereSettingsBottomSheetKt.planisphereIndex;
                return Unit.INSTANCE;
            }
            case 6: {
                int index = PlanisphereSettingsBottomSheetKt.planisphereIndex;
                // Returns the size of PlanisphereSettingsCategory.categories, boxed and read at
                // call time; for example, five categories give Integer 5.
                return Integer.valueOf(PlanisphereSettingsCategory.categories.size());
            }
            case 7: {
                StaticProvidableCompositionLocal selectionLocal = PlatformSelectionBehaviors_androidKt.a;
                DefaultScheduler defaultScheduler = Dispatchers.a;
                return DefaultIoScheduler.p;
            }
            case 8: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                // Cases 8 to 13 each return a new LinkedHashMapSerializer with String keys. They
                // differ only in the value serializer: Boolean, String, Int, Long, Float and
                // Double, in that order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE);
            }
            case 9: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            }
            case 10: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            }
            case 11: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, LongSerializer.INSTANCE);
            }
            case 12: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FloatSerializer.INSTANCE);
            }
            case 13: {
                PreferencesBackup.Companion companion = PreferencesBackup.Companion;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE);
            }
            case 14:
                // The slide count is read on each call and boxed as an Integer.
                return Integer.valueOf(PremiumFeatureCarouselKt.carouselSlides.size());
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17: {
                float pullValue = PullToRefreshKt.a;
                // A new PullToRefreshStateImpl is built per call, so each caller gets its own
                // state object.
                return new PullToRefreshStateImpl();
            }
            case 18: {
                ProvidableModifierLocal contentLocal = ReceiveContentConfigurationKt.a;
                // This is the only case that returns null.
                return null;
            }
            case 19: {
                StaticProvidableCompositionLocal redFilterLocal = RedFilterStateKt.LocalRedFilterState;
                // A call with variant 19 always throws IllegalStateException instead of returning.
                throw new IllegalStateException("No RedFilterState provided. Make sure MOTheme is wrapping your content.");
            }
            case 20:
                PixelBuffer.Companion.getClass();
                // Returns a 512 by 512 bitmap from PixelBuffer's companion. Case 21 allocates an
                // int buffer for the same dimensions.
                return PixelBuffer.Companion.createBitmap(512, 512);
            case 21:
                // IntBuffer.allocate returns a heap buffer whose ints start at zero, with position
                // 0 and limit equal to its capacity.
                PixelBuffer.Companion.getClass();
                // 512 x 512 pixels
                return IntBuffer.allocate(262144);
            case 22:
                return Boolean.TRUE;
            case 23: {
                int dialogValue = ResetDefaultsSettingsDialogKt.dialogValue;
                return Unit.INSTANCE;
            }
            case 24: {
                DynamicProvidableCompositionLocal rippleLocal = RippleKt.a;
                return new RippleConfiguration(0L, null, 3, null);
            }
            case 25: {
                RiseSetSolarsystemWidget.Companion widgetCompanion = RiseSetSolarsystemWidget.INSTANCE;
                // Cases 25 and 26 both return the int 200, boxed as an Integer.
                return 200;
            }
            case 26: {
                RiseSetSolarsystemWidget.Companion widgetCompanion = RiseSetSolarsystemWidget.INSTANCE;
                return 200;
            }
            case 27:
                // Builds new GoogleMapOptions with lite mode on for each call; liteMode returns
                // the same options object, which is what gets returned.
                return new GoogleMapOptions().liteMode(true);
            case 28: {
                int satelliteFlag = SatelliteSettingsDialogKt.defaultFlag;
                return Unit.INSTANCE;
            }
            default: {
                int satelliteFlag = SatelliteSettingsDialogKt.defaultFlag;
                return Unit.INSTANCE;
            }
        }
    }
}
