/*
 * One Function1 type stands in for many small lambdas, chosen by an integer variant. The cases
 * cover navigation transition lookups, moving from a view to its parent or to a NavController kept
 * in its tag, and setting a semantics role. Others give a rank, a size factor and a visibility
 * test for satellites, act as empty callbacks, turn a map into a Compose snapshot map of booleans,
 * or read an object list item's id. Each case casts its argument to the type it expects, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavController;
import androidx.navigation.compose.NavHostKt;

import com.ramcosta.composedestinations.animations.defaults.NoTransitions;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatellite;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationMode;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ObservatoryStateLambda implements Function1 {
    /**
     * Any value outside 0..28 falls through to the object-id case.
     */
    public final int variant;

    public ObservatoryStateLambda(int variant) {
        this.variant = variant;
    }

    // The renderer is not kept; this lambda always uses the satellite-group mapping
    public ObservatoryStateLambda(NewSolarSystemOpenGLView.SolarSystemOpenGLRenderer renderer) {
        this.variant = 7;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                // Cases 0 to 2 forward the transition scope to three NavHostKt functions and
                // return their results as they are.
                return NavHostKt.a((AnimatedContentTransitionScope) arg);
            case 1:
                return NavHostKt.B((AnimatedContentTransitionScope) arg);
            case 2:
                return NavHostKt.o((AnimatedContentTransitionScope) arg);
            case 3: // parent of a view, if it is a view itself
                View childView = (View) arg;
                // Here and in later cases getClass() acts as a null check, so a null argument
                // throws NullPointerException before anything else runs.
                childView.getClass();
                ViewParent parent = childView.getParent();
                // A parent that is not a View, as at the top of a window's hierarchy, yields null,
                // so applying this repeatedly walks upward and stops with null.
                return parent instanceof View ? (View) parent : null;
            case 4: // navigation controller stored in a view tag
                View tagView = (View) arg;
                tagView.getClass();
                Object tag = tagView.getTag(com.sollazo.mobileobservatory.R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference yields null, as does a missing tag or one of any other type.
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            case 5:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) arg;
                Role.b.getClass();
                SemanticsPropertiesKt.r(semanticsPropertyReceiver, Role.f);
                return Unit.INSTANCE;
            case 6:
                DrawerValue drawerValue = (DrawerValue) arg;
                // The offered drawer value is ignored and the answer is always true.
                return Boolean.TRUE;
            case 7: // order value for a satellite display group
                ArtificialSatelliteObject artificialSatelliteObject = (ArtificialSatelliteObject) arg;
                artificialSatelliteObject.getClass();
                // Group ordinals 0, 1, 2, 3, 4 and 5 map to 0, 1, 5, 3, 2 and 4, so ordinal 2
                // ranks last and ordinal 4 third; reordering the enum constants changes this
                // mapping.
                switch (artificialSatelliteObject.displayGroup.ordinal()) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    case 2:
                        return 5;
                    case 3:
                        return 3;
                    case 4:
                        return 2;
                    case 5:
                        return 4;
                    default:
                        // An ordinal past 5 ends here, going to ThrowHelper.throwNoWhenBranch and
                        // then returning null.
                        ThrowHelper.throwNoWhenBranch();
                        return null;
                }
            case 8:
                ArtificialSatelliteObject artificialSatelliteObject2 = (ArtificialSatelliteObject) arg;
                artificialSatelliteObject2.getClass();
                ArtificialSatellite satellite = artificialSatelliteObject2.satellite;
                satellite.getClass();
                // Adds 1 to the satellite's scaleValue, so 0.5 becomes 1.5 and 0 becomes 1.0,
                // returned boxed as a Float.
                return Float.valueOf(satellite.scaleValue + 1.0f);
            case 9: // every group except Starlink
                ArtificialSatelliteObject artificialSatelliteObject3 = (ArtificialSatelliteObject) arg;
                artificialSatelliteObject3.getClass();
                // Enum constants are singletons, so comparing with == is exact; a null group gives
                // true.
                if (artificialSatelliteObject3.displayGroup == SatelliteDisplayGroup.STARLINK) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            // Cases 10, 13 to 25 and 27 null-check their argument and return Unit; case 26 only
            // casts.
            case 10:
                ((Exception) arg).getClass();
                return Unit.INSTANCE;
            case 11:
                ((AnimatedContentTransitionScope) arg).getClass();
                // Cases 11 and 12 null-check the scope and return a fixed transition constant,
                // whatever the scope holds.
                ObservatoryStateLambda noEnterTransitions = NoTransitions.a;
                return EnterTransition.b;
            case 12:
                ((AnimatedContentTransitionScope) arg).getClass();
                ObservatoryStateLambda noExitTransitions = NoTransitions.a;
                return ExitTransition.b;
            case 13:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 14:
                ((Integer) arg).getClass();
                return Unit.INSTANCE;
            case 15:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 16:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 17:
                ((Integer) arg).getClass();
                return Unit.INSTANCE;
            case 18:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 19:
                ((String) arg).getClass();
                return Unit.INSTANCE;
            case 20:
                ((Integer) arg).getClass();
                return Unit.INSTANCE;
            case 21:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 22:
                ((Integer) arg).getClass();
                return Unit.INSTANCE;
            case 23:
                ((Integer) arg).getClass();
                return Unit.INSTANCE;
            case 24:
                ((IssNotificationMode) arg).getClass();
                return Unit.INSTANCE;
            case 25:
                ((Boolean) arg).getClass();
                return Unit.INSTANCE;
            case 26:
                // Unlike the neighbouring cases this only casts, so null is accepted here.
                Integer integerValue = (Integer) arg;
                return Unit.INSTANCE;
            case 27:
                ((DatabaseCategory) arg).getClass();
                return Unit.INSTANCE;
            case 28: // copies the map, keeping only Boolean values (others become false)
                Map map = (Map) arg;
                map.getClass();
                // A new SnapshotStateMap is built on each call, so the result is a separate state
                // object and not a view of the input map.
                SnapshotStateMap snapshotStateMap = new SnapshotStateMap();
                // mapCapacity sizes the staging LinkedHashMap for the input count, and the
                // entries, in input iteration order, reach the snapshot map in one putAll.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Boolean bool = value instanceof Boolean ? (Boolean) value : null;
                    // For example, {a=true, b="yes", c=null} gives {a=true, b=false, c=false}.
                    linkedHashMap.put(key, Boolean.valueOf(bool != null ? bool.booleanValue() : false));
                }
                snapshotStateMap.putAll(linkedHashMap);
                return snapshotStateMap;
            default:
                ObjectListItem objectListItem = (ObjectListItem) arg;
                objectListItem.getClass();
                // Returns the item's objectId field as stored; a null item throws at getClass()
                // first.
                return objectListItem.objectId;
        }
    }
}
