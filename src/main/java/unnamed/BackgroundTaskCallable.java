/*
 * Runs one of two background jobs picked by variant, taking its inputs from three untyped slots
 * that each branch casts to the types it needs. Variant 0 recomputes a celestial list row: it
 * stores fresh coordinates on the row task, derives horizontal coordinates from them, updates the
 * row's item and returns that item. Every other variant appends a work spec's stored tags to a
 * caller-supplied list and returns the spec.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.mylistview.AbstractItem;
import com.sollazo.mobileobservatorypro.mylistview.AbstractItemViewHolder;
import com.sollazo.mobileobservatorypro.mylistview.CelestialObjectIDAdapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BackgroundTaskCallable implements Callable {
    /**
     * Selects the branch in call; only 0 is special, and every other value takes the work-spec
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTaskCallable(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                // Refreshes a list row's item from the object's current coordinates.
                AbstractItemViewHolder abstractItemViewHolder = (AbstractItemViewHolder) this.first;
                CelestialObjectIDAdapter.UpdateListRowTask updateListRowTask = (CelestialObjectIDAdapter.UpdateListRowTask) this.second;
                CelestialObjectIDAdapter celestialObjectIDAdapter = (CelestialObjectIDAdapter) this.third;
                int i = CelestialObjectIDAdapter.UpdateListRowTask.zero;
                AbstractItem item = abstractItemViewHolder.getItem();
                CelestialObject celestialObject = updateListRowTask.celestialObject;
                DatePosition datePosition = celestialObjectIDAdapter.datePosition;
                // Coordinates are taken at the adapter's current date and position and stored on
                // the task, where the following steps read them.
                updateListRowTask.coordinates = celestialObject.getCoordinatesAt(datePosition);
                updateListRowTask.secondaryCoordinates = new Coordinates3D();
                Ephemeris.setHorizontalFromCoords(datePosition, updateListRowTask.coordinates, updateListRowTask.secondaryCoordinates, ObjectCoordinatesManager.altitudeCalculator);
                // Uses a horizon threshold of 0.0 here; the belowHorizon flag set later compares
                // against the object's refraction angle instead.
                item.isAlwaysBelowHorizon = Ephemeris.isCircumpolarBelow(datePosition.getGeoLocation(), updateListRowTask.coordinates, 0.0d);
                boolean below = false;
                try {
                    // An exception from updateState marks the task inactive and ends the refresh.
                    item.updateState(celestialObjectIDAdapter.datePosition, celestialObjectIDAdapter.itemList, updateListRowTask.celestialObject, updateListRowTask.coordinates, updateListRowTask.secondaryCoordinates, celestialObjectIDAdapter.getContext());
                } catch (Exception e) {
                    updateListRowTask.active = false;
                    throw e;
                }
                item.objectId = celestialObject.getName();
                // belowHorizon is true only when the adapter is initialized and the horizontal y
                // value is under the refraction angle. For example, y = -1.0 against an angle of
                // -0.5 gives true, while an uninitialized adapter leaves it false.
                if (celestialObjectIDAdapter.initialized && updateListRowTask.secondaryCoordinates.y < celestialObject.getRefractionAngle()) {
                    below = true;
                }
                item.belowHorizon = below;
                // Set only after updateState succeeds; a failure there sets it false instead.
                updateListRowTask.active = true;
                return item;
            default:
                Processor processor = (Processor) this.first;
                ArrayList tags = (ArrayList) this.second;
                String workSpecId = (String) this.third;
                String tag = Processor.l;
                WorkDatabase workDatabase = processor.e;
                // Tags go into the list passed in as second, so the caller reads them from that
                // list after call returns.
                tags.addAll(workDatabase.workTagDao().getTagsForWorkSpecId(workSpecId));
                return workDatabase.workSpecDao().getWorkSpec(workSpecId);
        }
    }
}
