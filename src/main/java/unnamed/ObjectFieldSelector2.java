/*
 * Maps a single input object to one field or derived value. Most branches read a field of an
 * ObjectListItem: id, displayName, name, typeName, whether detail is set, or image when hasImage
 * is true. Others read a Retrofit Response, an AsterismChartPoint or a CelestialObjectData, divide
 * an Integer by four, or only check the input and return Unit. Any throwable from a cast or null
 * check leaves invoke through rethrow.
 */
package unnamed;

import android.graphics.Bitmap;


import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGridKt;
import com.sollazo.feature.apparentdiameters.presentation.model.CelestialObjectData;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.astronomy.AsterismChartPoint;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Packs many small selectors into one Function1. kind picks the branch, and
 * the input must be the type that branch casts to.
 */
public final class ObjectFieldSelector2 implements Function1 {
    /**
     * Read once per call. A kind whose branch casts to a different type than the actual input
     * throws ClassCastException, which then passes through rethrow.
     */
    public final int kind;

    public ObjectFieldSelector2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Runs everything inside one try so that checked exceptions leave through rethrow unchanged
        // rather than wrapped.
        try {
            int i = this.kind;
            // Constant true that serves as the result of the detail checks, so those branches
            // return a Boolean rather than the detail value.
            boolean hasValue = true;
            // Null result returned by the image branches when hasImage is false.
            Bitmap bitmap = null;
            int count = 0;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0: {
                    ObjectListItem item = (ObjectListItem) input;
                    int selection = ObjectDatabaseScreenKt.defaultSelection;
                    // getClass makes a null input throw NullPointerException here rather than at
                    // the field read. The same check repeats in every branch that casts the input.
                    item.getClass();
                    return item.displayName;
                }
                case 1: {
                    ObjectListItem item = (ObjectListItem) input;
                    int selection = ObjectDatabaseScreenKt.defaultSelection;
                    item.getClass();
                    return item.name;
                }
                case 2: {
                    ObjectListItem item = (ObjectListItem) input;
                    int selection = ObjectDatabaseScreenKt.defaultSelection;
                    item.getClass();
                    return item.typeName;
                }
                case 3: {
                    ObjectListItem item = (ObjectListItem) input;
                    int selection = ObjectDatabaseScreenKt.defaultSelection;
                    item.getClass();
                    // Returns true when detail is non-null and false otherwise. The detail value
                    // itself is never returned.
                    return item.detail == null ? false : hasValue;
                }
                case 4: {
                    ObjectListItem item = (ObjectListItem) input;
                    int selection = ObjectDatabaseScreenKt.defaultSelection;
                    item.getClass();
                    // Returns image only when hasImage is set. With hasImage false the result is
                    // null even if image holds a bitmap.
                    return item.hasImage ? item.image : bitmap;
                }
                case 7: {
                    Response response = (Response) input;
                    response.getClass();
                    // Reads a field through the Response's rawResponse. A null response fails at
                    // getClass.
                    return response.rawResponse.D;
                }
                // Accepts only a non-null Integer and returns Unit. The number is not used.
                case 8:
                    ((Integer) input).getClass();
                    return unit;
                case 9: {
                    AsterismChartPoint asterismChartPoint = (AsterismChartPoint) input;
                    asterismChartPoint.getClass();
                    return asterismChartPoint.label;
                }
                // Kinds 10, 15 and 24 return id. The groups that follow each of them repeat
                // displayName, name and typeName in that order, matching kinds 0 to 2.
                case 10: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.id;
                }
                case 11: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.displayName;
                }
                case 12: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.name;
                }
                case 13: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.typeName;
                }
                case 14:
                    ((ObjectListItem) input).getClass();
                    return unit;
                case 15: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.id;
                }
                case 16: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.displayName;
                }
                case 17: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.name;
                }
                case 18: {
                    ObjectListItem item = (ObjectListItem) input;
                    item.getClass();
                    return item.typeName;
                }
                case 19:
                    ((MoonEvent) input).getClass();
                    return unit;
                case 20:
                    // Integer division truncates toward zero: 10 gives 2, 3 gives 0 and -5 gives
                    // -1. A null input fails when unboxing.
                    return Integer.valueOf(((Integer) input).intValue() / 4);
                case 21:
                    // Same computation as kind 20.
                    return Integer.valueOf(((Integer) input).intValue() / 4);
                case 22:
                    ((EventUiModel) input).getClass();
                    return unit;
                case 23: {
                    CelestialObjectData celestialObjectData = (CelestialObjectData) input;
                    List objects = ObjectGridKt.celestialObjects;
                    celestialObjectData.getClass();
                    // Returns the name field. A null CelestialObjectData fails at getClass first.
                    return celestialObjectData.name;
                }
                case 24: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    return item.id;
                }
                case 25: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    return item.displayName;
                }
                case 26: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    return item.name;
                }
                case 27: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    return item.typeName;
                }
                case 28: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    // Same detail rule as kind 3: a non-null detail gives true, otherwise false.
                    return item.detail == null ? false : hasValue;
                }
                // Reached by kind 29 and by every value without its own case, such as 5, 6,
                // negatives or anything above 29. It applies kind 4's image rule, so the input
                // must be an ObjectListItem.
                default: {
                    ObjectListItem item = (ObjectListItem) input;
                    List types = ObjectListScreenKt.observableTypes;
                    item.getClass();
                    return item.hasImage ? item.image : bitmap;
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword only marks that the method ends here. rethrow throws the original
            // throwable itself and never returns a RuntimeException.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones from close(), without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail. The throwable propagates as
        // its own type, checked or not, and the declared return is never reached.
        throw (T) thrown;
    }
}
