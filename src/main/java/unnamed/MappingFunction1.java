/*
 * A one-argument function whose behavior is fixed by the variant given at construction: each
 * branch casts the input to the type it expects and returns a derived value or Unit. Branches
 * build list keys for dashboard highlights, hero content and featured objects, create a
 * SingleProcessCoordinator keyed by a canonical file path, format a number, pull a message out of
 * an error, write debug log lines, build equipment display names, and read navigation or date
 * values. The default branch hands the input to a list of observers. All work runs inside one try
 * block, so anything a branch throws, checked or not, leaves invoke unchanged through rethrow, and
 * an input of the wrong type for the chosen branch fails with ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.Logger;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.sollazo.domain.model.DashboardFeaturedHighlight;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.menu.domain.model.DashboardHeroContent;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedObjectsSectionKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.Regex;

import org.joda.time.MutableDateTime;

// The unused static reads keep the owning classes initialized before the work is done.
public final class MappingFunction1 implements Function1 {
    /**
     * Selects the branch: 0 to 28 are explicit, and every other value, negative ones included,
     * takes the default observer-notifying branch.
     */
    public final int variant;

    public MappingFunction1(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            int variant = this.variant;
            // Loop counter used only by the default branch, and it starts at 0 on each call
            // because invoke declares it anew.
            int index = 0;
            switch (variant) {
                case 0:
                    {
                        // Variants 0 and 1 only reject a null input, through the
                        // NullPointerException getClass throws, and return Unit.
                        DashboardFeaturedHighlight highlight = (DashboardFeaturedHighlight) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        highlight.getClass();
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        DashboardHeroContent content = (DashboardHeroContent) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        content.getClass();
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        LazyListScope scope = (LazyListScope) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        scope.getClass();
                        ComposableSingletons$FeaturedObjectsSectionKt.INSTANCE.getClass();
                        LazyListScope.c(scope, 3, null, ComposableSingletons$FeaturedObjectsSectionKt.featuredObjectsItemLambda, 6);
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        DashboardFeaturedHighlight highlight = (DashboardFeaturedHighlight) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        highlight.getClass();
                        // Returns StringConcat.concat of a fixed prefix and the id. Variant 4 uses
                        // a different prefix, while variant 5 returns the raw id with no prefix at
                        // all.
                        return StringConcat.concat("highlight_", highlight.id);
                    }
                case 4:
                    {
                        DashboardHeroContent content = (DashboardHeroContent) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        content.getClass();
                        return StringConcat.concat("primary_hero_", content.id);
                    }
                case 5:
                    {
                        DashboardFeaturedObject featuredObject = (DashboardFeaturedObject) input;
                        float sectionDimension = FeaturedObjectsSectionKt.SectionDimension;
                        featuredObject.getClass();
                        return featuredObject.id;
                    }
                case 6:
                    {
                        File file = (File) input;
                        LinkedHashSet storageFiles = FileStorage.d;
                        file.getClass();
                        // Canonicalizing means two File objects that name the same file through
                        // different relative paths or links give the same path string.
                        // getCanonicalFile can throw IOException, which the catch below passes on
                        // as it is.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        absolutePath.getClass();
                        return new SingleProcessCoordinator(absolutePath);
                    }
                case 7:
                    {
                        AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) input;
                        scope.getClass();
                        return scope.b(AnimatedContentKt.c(EnterExitTransitionKt.f(AnimationSpecKt.c(0.0F, 0.0F, 7,
                                null), 2), EnterExitTransitionKt.g(AnimationSpecKt.c(0.0F, 0.0F, 7, null), 2)),
                                AnimatedContentKt.b());
                    }
                case 8:
                    // Passes the int derived from the Float input, together with a one-character
                    // suffix, to StringBuilderUtils.concatIntString.
                    return StringBuilderUtils.concatIntString(MathKt.b((Float) input), "\u00b0");
                case 9:
                    return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) input);
                case 10:
                    {
                        // The input must be a Pair whose second element is a Throwable, and the
                        // first element is ignored. A Throwable built without a message yields the
                        // text Unknown error instead of null.
                        String message = ((Throwable) ((Pair) input).getSecond()).getMessage();
                        return message == null ? "Unknown error" : message;
                    }
                case 11:
                    {
                        Throwable error = (Throwable) input;
                        // The Throwable argument is never read, so the same line is logged
                        // whatever the input. Log.d runs only when Logger.f returns true for the
                        // tag CXCP.
                        if (Logger.f(3, "CXCP")) {
                            Log.d("CXCP", "setTorchIfRequired: torch control completed");
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        Throwable error = (Throwable) input;
                        if (Logger.f(3, "CXCP")) {
                            Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input;
                        float buttonDimension = FloatingActionButtonKt.a;
                        Role.b.getClass();
                        SemanticsPropertiesKt.r(receiver, 0);
                        return Unit.INSTANCE;
                    }
                // Variants 14, 15 and 25 do nothing except throw on a null input, or on a wrong
                // type, and return Unit.
                case 14:
                    {
                        ((Float) input).getClass();
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        ((Float) input).getClass();
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        return Unit.INSTANCE;
                    }
                // Variants 16, 17 and 19 to 23 build a display name: a null brand is replaced by
                // an empty string, and then the brand, a space and the name go to
                // UiHelpers.concatTrimmed. Variants 17 and 23 are identical, as are 19 and 20, and
                // so are 18 and 24, which return only the mode's name.
                case 16:
                    {
                        Equipment.Lens lens = (Equipment.Lens) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        lens.getClass();
                        String brand = lens.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", lens.name);
                    }
                case 17:
                    {
                        Equipment.Camera camera = (Equipment.Camera) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        camera.getClass();
                        String brand = camera.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", camera.name);
                    }
                case 18:
                    {
                        Equipment.IntegratedImagingMode mode = (Equipment.IntegratedImagingMode) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        mode.getClass();
                        return mode.name;
                    }
                case 19:
                    {
                        Equipment.Telescope telescope = (Equipment.Telescope) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        telescope.getClass();
                        String brand = telescope.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", telescope.name);
                    }
                case 20:
                    {
                        Equipment.Telescope telescope = (Equipment.Telescope) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        telescope.getClass();
                        String brand = telescope.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", telescope.name);
                    }
                case 21:
                    {
                        Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        eyepiece.getClass();
                        String brand = eyepiece.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", eyepiece.name);
                    }
                case 22:
                    {
                        Equipment.Binoculars binoculars = (Equipment.Binoculars) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        binoculars.getClass();
                        String brand = binoculars.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", binoculars.name);
                    }
                case 23:
                    {
                        Equipment.Camera camera = (Equipment.Camera) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        camera.getClass();
                        String brand = camera.brand;
                        return UiHelpers.concatTrimmed(brand == null ? "" : brand, " ", camera.name);
                    }
                case 24:
                    {
                        Equipment.IntegratedImagingMode mode = (Equipment.IntegratedImagingMode) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        mode.getClass();
                        return mode.name;
                    }
                case 25:
                    {
                        String text = (String) input;
                        Regex pattern = FovFrameSettingsContentKt.NumericInputPattern;
                        text.getClass();
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        Pair pair = (Pair) input;
                        int navigatorValue = FragmentNavigator.h;
                        pair.getClass();
                        // The Pair's first element must be a String or null, or the cast throws. A
                        // null first element is returned as null.
                        return (String) pair.getFirst();
                    }
                case 27:
                    {
                        CreationExtras extras = (CreationExtras) input;
                        int navigatorValue = FragmentNavigator.h;
                        extras.getClass();
                        // A new view model is created on every call, and the extras are only
                        // checked for null.
                        return new FragmentNavigator.ClearEntryStateViewModel();
                    }
                case 28:
                    // getMillis returns a primitive long, which is boxed to Long as the result.
                    return ((MutableDateTime) input).getMillis();
                default:
                    {
                        int globalSnapshotValue = GlobalSnapshot.p;
                        // Holds the monitor of SnapshotKt.c for the whole loop and calls each
                        // Function1 in SnapshotKt.i with the same input, in list order.
                        synchronized (SnapshotKt.c) {
                            List observers = SnapshotKt.i;
                            // The size is read once before the loop, so observers appended while
                            // the loop runs are not called on this pass.
                            int size = observers.size();
                            for (; index < size; index++) {
                                ((Function1) observers.get(index)).invoke(input);
                            }
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally, and this throw only satisfies the compiler. The
            // caught throwable escapes as the same object, not wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of getCanonicalFile) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T is unchecked and does nothing at run time,
        // and any Throwable passes through it.
        throw (T) thrown;
    }
}
