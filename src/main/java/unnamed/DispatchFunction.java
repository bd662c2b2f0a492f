/*
 * One class serves many unrelated two-argument callbacks. Each instance fixes a variant, and
 * invoke casts both arguments to the types that branch expects. The branches do different jobs:
 * copying a state map for saving, producing list keys or cell text, comparing JDPosition pairs,
 * creating a storage coordinator from a path, forwarding intrinsic-size queries, and setting
 * properties on a PolygonNode. Branches that only check their inputs return Unit.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.datastore.core.okio.OkioStorage;

import com.google.maps.android.compose.PolygonNode;
import com.sollazo.domain.model.TimeStep;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okio.FileSystem;
import okio.Path;

import org.joda.time.base.AbstractDateTime;

// Shared two-argument function whose behaviour is selected by the variant index.
public final class DispatchFunction implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * including negatives, falls to the default branch that sets polygon points.
     */
    public final int variant;

    public DispatchFunction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts true, and only case 8 ever sets it to false.
        boolean matches = true;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                SaverScope saverScope = (SaverScope) obj;
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) obj2;
                int marker = ObjectDatabaseScreenKt.stateMarker;
                // getClass() throws NullPointerException on a null receiver, so calls like this
                // reject null arguments before they are used.
                saverScope.getClass();
                snapshotStateMap.getClass();
                // MapsKt.mapCapacity sizes the map so all entries fit without a rehash; for
                // example 6 entries give 6/0.75+1 = 9. LinkedHashMap keeps the snapshot map's
                // iteration order in the plain copy that is returned.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(snapshotStateMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) snapshotStateMap.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // A null value throws here, so the copy never holds null values; keys are not
                    // checked.
                    value.getClass();
                    linkedHashMap.put(key, value);
                }
                return linkedHashMap;
            }
            // Cases 1 and 2 behave the same: they ignore the index and return the category's id.
            case 1: {
                ((Integer) obj).intValue();
                DatabaseCategory databaseCategory = (DatabaseCategory) obj2;
                int marker = ObjectDatabaseScreenKt.stateMarker;
                databaseCategory.getClass();
                return databaseCategory.id;
            }
            case 2: {
                ((Integer) obj).intValue();
                DatabaseCategory databaseCategory = (DatabaseCategory) obj2;
                int marker = ObjectDatabaseScreenKt.stateMarker;
                databaseCategory.getClass();
                return databaseCategory.id;
            }
            case 3: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                int column = ((Integer) obj2).intValue();
                objectListItem.getClass();
                List values;
                // Columns 0 to 3 each give a one-element list. Column 3 maps a null description to
                // "", and any other column number, such as 5 or -1, also yields [""].
                if (column == 0) {
                    values = CollectionsKt.listOf(objectListItem.primaryText());
                } else if (column == 1) {
                    values = CollectionsKt.listOf(objectListItem.secondaryText());
                } else if (column == 2) {
                    values = CollectionsKt.listOf(objectListItem.tertiaryText());
                } else if (column != 3) {
                    values = CollectionsKt.listOf("");
                } else {
                    String str = objectListItem.description;
                    values = CollectionsKt.listOf(str == null ? "" : str);
                }
                return values;
            }
            // Only checks that both arguments are Integers, then returns Unit.
            case 4:
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                return unit;
            // Cases 5, 6, 7 and 9 count two positions as equal when their jd fields compare equal
            // with ==; no other field is compared.
            case 5: {
                JDPosition first = (JDPosition) obj;
                JDPosition second = (JDPosition) obj2;
                return Boolean.valueOf(first.jd == second.jd);
            }
            case 6: {
                JDPosition first = (JDPosition) obj;
                JDPosition second = (JDPosition) obj2;
                return Boolean.valueOf(first.jd == second.jd);
            }
            case 7: {
                JDPosition first = (JDPosition) obj;
                JDPosition second = (JDPosition) obj2;
                return Boolean.valueOf(first.jd == second.jd);
            }
            // Compares the date-time values and the coordinates but never jd, so two positions
            // with different jd values can still match here.
            case 8: {
                JDPosition first = (JDPosition) obj;
                JDPosition second = (JDPosition) obj2;
                AbstractDateTime firstTime = first.getDateTime();
                AbstractDateTime secondTime = second.getDateTime();
                // Same calendar date and same observer position
                boolean sameDate = firstTime.r() == secondTime.r() && firstTime.p() == secondTime.p() && firstTime.i() == secondTime.i();
                boolean samePlace = first.latitudeRad == second.latitudeRad && first.longitudeRad == second.longitudeRad;
                if (!sameDate || !samePlace) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            }
            case 9: {
                JDPosition first = (JDPosition) obj;
                JDPosition second = (JDPosition) obj2;
                return Boolean.valueOf(first.jd == second.jd);
            }
            case 10: {
                // The key is built from the item index and the location id, with the "loc_" and
                // "_" strings passed to GeneralHelpers.buildKey.
                int index = ((Integer) obj).intValue();
                UserLocation userLocation = (UserLocation) obj2;
                userLocation.getClass();
                return GeneralHelpers.buildKey(index, userLocation.id, "loc_", "_");
            }
            // Cases 11 and 12 only reject null strings and return Unit.
            case 11: {
                String first = (String) obj;
                String second = (String) obj2;
                int marker = ObservingPlanGeneratorScreenKt.stateMarker;
                first.getClass();
                second.getClass();
                return unit;
            }
            case 12: {
                String first = (String) obj;
                String second = (String) obj2;
                int marker = ObservingPlanGeneratorScreenKt.stateMarker;
                first.getClass();
                second.getClass();
                return unit;
            }
            case 13: {
                Path path = (Path) obj;
                FileSystem fileSystem = (FileSystem) obj2;
                // The static set is read but not used in this branch; fileSystem is only
                // null-checked.
                LinkedHashSet linkedHashSet = OkioStorage.f;
                path.getClass();
                fileSystem.getClass();
                Path.Companion companion = Path.Companion;
                // The path's string form is parsed again through Path.Companion.a with true,
                // turned back into a string, and that string is given to the new
                // SingleProcessCoordinator.
                String string = path.n.s();
                companion.getClass();
                return new SingleProcessCoordinator(Path.Companion.a(string, true).n.s());
            }
            // Cases 14 to 17 each pass the unboxed Integer to a different IntrinsicMeasurable
            // method and return its result unchanged. A null Integer throws on unboxing.
            case 14:
                return ((IntrinsicMeasurable) obj).J(((Integer) obj2).intValue());
            case 15:
                return ((IntrinsicMeasurable) obj).S(((Integer) obj2).intValue());
            case 16:
                return ((IntrinsicMeasurable) obj).u(((Integer) obj2).intValue());
            case 17:
                return ((IntrinsicMeasurable) obj).Q(((Integer) obj2).intValue());
            // Only the first TimeStep is null-checked; the second is cast but never used.
            case 18: {
                TimeStep timeStep = (TimeStep) obj;
                TimeStep otherTimeStep = (TimeStep) obj2;
                timeStep.getClass();
                return unit;
            }
            // Cases 19 to 27 unbox the second argument and pass it to one setter on the node's
            // wrapped object. Unboxing a null Boolean or Float throws NullPointerException.
            case 19: {
                PolygonNode polygonNode = (PolygonNode) obj;
                boolean clickable = ((Boolean) obj2).booleanValue();
                polygonNode.getClass();
                polygonNode.a.setClickable(clickable);
                return unit;
            }
            case 20: {
                PolygonNode polygonNode = (PolygonNode) obj;
                boolean geodesic = ((Boolean) obj2).booleanValue();
                polygonNode.getClass();
                polygonNode.a.setGeodesic(geodesic);
                return unit;
            }
            case 21: {
                PolygonNode polygonNode = (PolygonNode) obj;
                List holes = (List) obj2;
                polygonNode.getClass();
                holes.getClass();
                polygonNode.a.setHoles(holes);
                return unit;
            }
            case 22: {
                PolygonNode polygonNode = (PolygonNode) obj;
                int jointType = ((Integer) obj2).intValue();
                polygonNode.getClass();
                polygonNode.a.setStrokeJointType(jointType);
                return unit;
            }
            case 23: {
                PolygonNode polygonNode = (PolygonNode) obj;
                List pattern = (List) obj2;
                polygonNode.getClass();
                polygonNode.a.setStrokePattern(pattern);
                return unit;
            }
            case 24: {
                PolygonNode polygonNode = (PolygonNode) obj;
                float width = ((Float) obj2).floatValue();
                polygonNode.getClass();
                polygonNode.a.setStrokeWidth(width);
                return unit;
            }
            case 25: {
                PolygonNode polygonNode = (PolygonNode) obj;
                polygonNode.getClass();
                // Unlike the other setters, the tag is passed as-is, so null is accepted.
                polygonNode.a.setTag(obj2);
                return unit;
            }
            case 26: {
                PolygonNode polygonNode = (PolygonNode) obj;
                boolean visible = ((Boolean) obj2).booleanValue();
                polygonNode.getClass();
                polygonNode.a.setVisible(visible);
                return unit;
            }
            case 27: {
                PolygonNode polygonNode = (PolygonNode) obj;
                float zIndex = ((Float) obj2).floatValue();
                polygonNode.getClass();
                polygonNode.a.setZIndex(zIndex);
                return unit;
            }
            // Stores the click callback in a field of the node rather than calling a setter; a
            // null callback is rejected first.
            case 28: {
                PolygonNode polygonNode = (PolygonNode) obj;
                Function1 onClick = (Function1) obj2;
                polygonNode.getClass();
                onClick.getClass();
                polygonNode.b = onClick;
                return unit;
            }
            // Reached for variant 29 and for any number outside 0 to 28.
            default: {
                PolygonNode polygonNode = (PolygonNode) obj;
                List points = (List) obj2;
                polygonNode.getClass();
                points.getClass();
                polygonNode.a.setPoints(points);
                return unit;
            }
        }
    }
}
