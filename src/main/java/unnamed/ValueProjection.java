/*
 * Gathers many small one-argument functions behind one class, with kind choosing which one runs.
 * Most kinds only null-check a typed argument and return Unit or Boolean.FALSE. Others build
 * string keys from locations, derive values from lunar feature records, wrap event lists as
 * sequences, or answer a preferences corruption error. The argument type depends on kind, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;

import com.google.android.gms.maps.model.Marker;
import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.designsystem.component.MOHorizonEditorKt;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.feature.events.presentation.models.DayEventsGroup;
import com.sollazo.feature.location.data.repository.LocationRepositoryImplKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationViewModel;
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.eclipses.LunarEclipsesViewModel;

import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ValueProjection implements Function1 {
    public final int kind;

    public ValueProjection(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object p0) {
        final int kind = this.kind;
        // value stays null unless kind 13 finds a non-null code.
        Integer value = null;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // The default branch covers any kind above 28 or below 0, and treats the argument as a
            // Marker.
            default: {
                ((Marker)p0).getClass();
                return unit;
            }
            case 28: {
                ((Marker)p0).getClass();
                return unit;
            }
            case 27: {
                ((Marker)p0).getClass();
                return unit;
            }
            case 26: {
                ((Marker)p0).getClass();
                return unit;
            }
            case 25: {
                ((Marker)p0).getClass();
                return unit;
            }
            // Kinds 23 and 24 null-check a Marker but answer false instead of Unit.
            case 24: {
                ((Marker)p0).getClass();
                return Boolean.FALSE;
            }
            case 23: {
                ((Marker)p0).getClass();
                return Boolean.FALSE;
            }
            case 22: {
                ((Long)p0).getClass();
                return unit;
            }
            case 21: {
                // The integer and "." are joined by StringBuilderUtils.concatIntString. A null
                // Integer passes the cast unchanged.
                return StringBuilderUtils.concatIntString((Integer)p0, ".");
            }
            case 20: {
                final AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)p0;
                final LinearGradient defaultTopAppBarGradient = MOTopAppBarKt.DefaultTopAppBarGradient;
                scope.getClass();
                // The scope is only null-checked. Each of the two transitions gets its own spec,
                // built from the same arguments, 300 among them.
                return AnimatedContentKt.c(EnterExitTransitionKt.f(AnimationSpecKt.d(300, 6, null), 2), EnterExitTransitionKt.g(AnimationSpecKt.d(300, 6, null), 2));
            }
            case 19: {
                final float[] values = (float[])p0;
                final int defaultFlags = MOHorizonEditorKt.defaultFlags;
                values.getClass();
                return unit;
            }
            case 18: {
                ((Integer)p0).getClass();
                return unit;
            }
            case 17: {
                ((Integer)p0).getClass();
                return unit;
            }
            case 16: {
                ((SkyQualityMode)p0).getClass();
                return unit;
            }
            case 15: {
                ((String)p0).getClass();
                return unit;
            }
            case 14: {
                final LunarFeatureIllumination illumination = (LunarFeatureIllumination)p0;
                final float defaultSpacing = LunarTerminatorCardKt.defaultSpacing;
                illumination.getClass();
                final String name = illumination.name;
                final Locale us = Locale.US;
                // The feature's name is passed to FloatBufferFiller.lowercase, with Locale.US in
                // both locale slots.
                return FloatBufferFiller.lowercase(us, name, us);
            }
            case 13: {
                final LunarFeatureIllumination illumination = (LunarFeatureIllumination)p0;
                final float defaultSpacing = LunarTerminatorCardKt.defaultSpacing;
                illumination.getClass();
                final String lunar100Code = illumination.lunar100Code;
                // A null lunar100Code, or a null result from the parse chain, yields
                // Integer.MAX_VALUE, so such features compare greater than any parsed code.
                if (lunar100Code != null) {
                    value = StringsKt.f0(10, StringsKt.I(lunar100Code, "L"));
                }
                return (value == null) ? Integer.valueOf(Integer.MAX_VALUE) : value;
            }
            case 12: {
                final DayEventsGroup group = (DayEventsGroup)p0;
                final int stable = LunarEclipsesViewModel.$stable;
                group.getClass();
                // asSequence wraps the list lazily without copying it, so the sequence reads
                // events as they are when iterated.
                return CollectionsKt.asSequence(group.events);
            }
            case 11: {
                final UserLocation userLocation2 = (UserLocation)p0;
                final int defaultVersion = LocationViewModel.DEFAULT_VERSION;
                userLocation2.getClass();
                return unit;
            }
            case 10: {
                final UserLocation userLocation3 = (UserLocation)p0;
                userLocation3.getClass();
                // The key joins name, latitude and longitude with underscores, with doubles in
                // Java's default text form. For example, "Home", 51.5, -0.12 gives
                // "Home_51.5_-0.12", and two locations with the same name and coordinates get the
                // same key.
                return userLocation3.name + "_" + userLocation3.latitude + "_" + userLocation3.longitude;
            }
            case 9: {
                ((UserLocation)p0).getClass();
                return Boolean.FALSE;
            }
            case 8: {
                final CorruptionException ex = (CorruptionException)p0;
                final KProperty[] delegatedProperties = LocationRepositoryImplKt.$$delegatedProperties;
                ex.getClass();
                // The exception's details are not inspected; the result is whatever
                // PreferencesFactory.a() returns.
                return PreferencesFactory.a();
            }
            case 7: {
                final UserLocation userLocation4 = (UserLocation)p0;
                final int defaultFlags2 = LocationPickerBottomSheetKt.defaultFlags;
                userLocation4.getClass();
                // Recent keys and favourite keys (kind 6) differ only by prefix, so one location
                // in both lists still gets distinct keys. For example, id 3 at 51.5, -0.12 gives
                // "recent_3_51.5_-0.12" here and "fav_3_51.5_-0.12" there.
                return "recent_" + userLocation4.id + "_" + userLocation4.latitude + "_" + userLocation4.longitude;
            }
            case 6: {
                final UserLocation userLocation5 = (UserLocation)p0;
                final int defaultFlags3 = LocationPickerBottomSheetKt.defaultFlags;
                userLocation5.getClass();
                return "fav_" + userLocation5.id + "_" + userLocation5.latitude + "_" + userLocation5.longitude;
            }
            case 5: {
                final Integer integer = (Integer)p0;
                // Returns the same Integer; intValue() makes a null argument throw
                // NullPointerException.
                integer.intValue();
                return integer;
            }
            // Kinds 0 to 4 each null-check a UserLocation and return Unit.
            case 4: {
                ((UserLocation)p0).getClass();
                return unit;
            }
            case 3: {
                ((UserLocation)p0).getClass();
                return unit;
            }
            case 2: {
                ((UserLocation)p0).getClass();
                return unit;
            }
            case 1: {
                ((UserLocation)p0).getClass();
                return unit;
            }
            case 0: {
                ((UserLocation)p0).getClass();
                return unit;
            }
        }
    }
}
