/*
 * Runs one of many small function bodies, picked by the caseId fixed at construction, on a single
 * argument. The bodies cover SQLite reads, deletes and counts on an SQLiteConnection, Compose lazy
 * list and grid states built from saved lists, label text formatting, Activity lookup through a
 * Context chain, and kotlinx.serialization JSON descriptor setup. Each call casts arg to the type
 * its case expects, so a wrong type fails with ClassCastException, and returns either a computed
 * value or Unit. Apart from caseId the object holds no state, so one instance can be invoked any
 * number of times. Any throwable raised inside invoke leaves through rethrow unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.database.dao.LocationDao_Impl;
import com.sollazo.database.entity.LocationEntity;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.data.local.dao.InterstellarObjectsDao_Impl;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt$defer$1;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class DatabaseQueryFunction4 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int caseId;
    
    /**
     * caseId is stored once and never changes. Values 0 to 27 each have a listed case, and any
     * other value falls to the default branch.
     */
    public DatabaseQueryFunction4(final int caseId) {
        this.caseId = caseId;
    }
    
    @Override
    public final Object invoke(final Object arg) {
        // The try covers the whole switch, so any throwable from any case, checked or not, reaches
        // the catch below instead of being declared.
        try {
            final int caseId = this.caseId;
            final Unit unit = Unit.a;
            switch (caseId) {
                // Any caseId outside 0 to 27, and cases 25 to 27, only check that arg is a
                // non-null UserLocation and then return Unit. A null arg throws from getClass.
                default: {
                    final UserLocation userLocation = (UserLocation)arg;
                    userLocation.getClass();
                    return unit;
                }
                case 27: {
                    final UserLocation userLocation = (UserLocation)arg;
                    userLocation.getClass();
                    return unit;
                }
                case 26: {
                    final UserLocation userLocation = (UserLocation)arg;
                    userLocation.getClass();
                    return unit;
                }
                case 25: {
                    final UserLocation userLocation = (UserLocation)arg;
                    userLocation.getClass();
                    return unit;
                }
                case 24: {
                    // Reads all rows of locations, sorted by name, into a new ArrayList of
                    // LocationEntity. An empty table gives an empty list, never null.
                    final SQLiteConnection connection = (SQLiteConnection)arg;
                    LocationDao_Impl.Companion.getClass();
                    final SQLiteStatement statement = connection.S2("SELECT * FROM locations ORDER BY name");
                    try {
                        // Each column name is passed to SQLiteStatementUtil.d once before the
                        // loop, and the returned ints are reused for every row.
                        final int idIndex = SQLiteStatementUtil.d(statement, "id");
                        final int latitudeIndex = SQLiteStatementUtil.d(statement, "latitude");
                        final int longitudeIndex = SQLiteStatementUtil.d(statement, "longitude");
                        final int altitudeIndex = SQLiteStatementUtil.d(statement, "altitude");
                        final int nameIndex = SQLiteStatementUtil.d(statement, "name");
                        final int cityIndex = SQLiteStatementUtil.d(statement, "city");
                        final int countryIndex = SQLiteStatementUtil.d(statement, "country");
                        final int timeZoneIndex = SQLiteStatementUtil.d(statement, "time_zone");
                        final ArrayList<LocationEntity> list = new ArrayList<LocationEntity>();
                        // Each pass while K2 returns true builds exactly one LocationEntity, in
                        // the order the query yields the rows.
                        while (statement.K2()) {
                            // The four numeric columns go into primitives, which cannot hold null;
                            // only the four text columns below are checked with isNull.
                            final long id = statement.getLong(idIndex);
                            final double latitude = statement.getDouble(latitudeIndex);
                            final double longitude = statement.getDouble(longitudeIndex);
                            final double altitude = statement.getDouble(altitudeIndex);
                            String name;
                            // A NULL name, city, country or time zone becomes a Java null in the
                            // entity, and i2 is not called for it.
                            if (statement.isNull(nameIndex)) {
                                name = null;
                            }
                            else {
                                name = statement.i2(nameIndex);
                            }
                            String city;
                            if (statement.isNull(cityIndex)) {
                                city = null;
                            }
                            else {
                                city = statement.i2(cityIndex);
                            }
                            String country;
                            if (statement.isNull(countryIndex)) {
                                country = null;
                            }
                            else {
                                country = statement.i2(countryIndex);
                            }
                            String timeZone;
                            if (statement.isNull(timeZoneIndex)) {
                                timeZone = null;
                            }
                            else {
                                timeZone = statement.i2(timeZoneIndex);
                            }
                            list.add(new LocationEntity(id, latitude, longitude, altitude, name, city, country, timeZone));
                        }
                        return list;
                    }
                    finally {
                        // Closing in finally releases the statement whether the loop finishes,
                        // returns or throws.
                        statement.close();
                    }
                }
                case 23: {
                    final SQLiteConnection connection = (SQLiteConnection)arg;
                    LocationDao_Impl.Companion.getClass();
                    // Deletes every row of locations. K2 is called once and its result is ignored,
                    // so Unit comes back however many rows were removed, including none.
                    final SQLiteStatement statement = connection.S2("DELETE FROM locations");
                    try {
                        statement.K2();
                        return unit;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 22: {
                    final CompositionLocalAccessorScope compositionLocalAccessorScope = (CompositionLocalAccessorScope)arg;
                    LocalActivityKt.a.getClass();
                    Context context;
                    // Starting from the current value of AndroidCompositionLocals_androidKt.b,
                    // this unwraps ContextWrapper layers until it reaches an Activity. Activity is
                    // itself a ContextWrapper, so the instanceof test inside the loop sees it.
                    // Example: a ContextThemeWrapper around an Activity fails the test, is
                    // unwrapped, and the Activity is returned on the second pass. A null or a
                    // Context that is not a wrapper ends the loop and gives null.
                    for (context = (Context)compositionLocalAccessorScope.getCurrentValue(AndroidCompositionLocals_androidKt.b); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
                        if (context instanceof Activity) {
                            return (Activity)context;
                        }
                    }
                    return null;
                }
                case 21: {
                    final SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
                    final float listItemDefault = ListItemKt.a;
                    return unit;
                }
                case 20: {
                    // arg must be a MatchResult. Its matched text is passed to
                    // GraphicsHelpers.concatThree between the opening sup/small tag string and the
                    // closing one.
                    final String value = ((MatchResult)arg).getValue();
                    value.getClass();
                    return GraphicsHelpers.concatThree("<sup><small>", value, "</small></sup>");
                }
                case 19: {
                    // Cases 19, 18, 17, 15, 13 and 8 only cast arg and return Unit. Casting null
                    // succeeds in Java, so a null arg is accepted here, unlike the cases that call
                    // getClass or unbox.
                    final ImeAction action = (ImeAction)arg;
                    return unit;
                }
                case 18: {
                    final List list = (List)arg;
                    return unit;
                }
                case 17: {
                    final TextFieldValue value = (TextFieldValue)arg;
                    return unit;
                }
                case 16: {
                    final List list = (List)arg;
                    // Expects a list whose first two elements are int arrays, passed in that order
                    // to the LazyStaggeredGridState constructor. A shorter list throws
                    // IndexOutOfBoundsException, and other element types throw ClassCastException.
                    return new LazyStaggeredGridState((int[])list.get(0), (int[])list.get(1), null);
                }
                case 15: {
                    final Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
                    return unit;
                }
                case 14: {
                    final List list = (List)arg;
                    // The first element becomes the first visible item index and the second its
                    // scroll offset. intValue accepts any Number, so a stored Long 3 gives 3.
                    return new LazyListState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
                }
                case 13: {
                    final Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
                    return unit;
                }
                case 12: {
                    ((Integer)arg).intValue();
                    // The Integer is unboxed only so that null fails fast; null is returned for
                    // every index.
                    return null;
                }
                case 11: {
                    ((Integer)arg).getClass();
                    final LazyGridMeasureResult measureResult = LazyGridStateKt.a;
                    // Returns boxed -1 for every non-null Integer argument.
                    return -1;
                }
                case 10: {
                    ((Integer)arg).getClass();
                    final LazyGridMeasureResult measureResult = LazyGridStateKt.a;
                    // Returns Kotlin's empty list for every non-null Integer argument.
                    return CollectionsKt.emptyList();
                }
                case 9: {
                    final List list = (List)arg;
                    // Uses the same two-element Number list layout as case 14 but builds a
                    // LazyGridState.
                    return new LazyGridState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
                }
                case 8: {
                    final Placeable.PlacementScope scope = (Placeable.PlacementScope)arg;
                    return unit;
                }
                case 7: {
                    ((Integer)arg).getClass();
                    LazyGridIntervalContent.d.getClass();
                    // Returns null for every non-null Integer argument.
                    return null;
                }
                case 6: {
                    final float floatValue = (Float)arg;
                    final int labelDefault = LabelsSettingsDialogKt.labelSettingDefault;
                    // The int cast truncates toward zero before the value and "%" go to
                    // TextConcat.joinIntAndString, so 42.9f yields 42 and -0.5f yields 0.
                    return TextConcat.joinIntAndString((int)floatValue, "%");
                }
                case 5: {
                    final Float value = (Float)arg;
                    value.floatValue();
                    final int labelDefault = LabelsSettingsDialogKt.labelSettingDefault;
                    // Cases 3, 4 and 5 share this body. It gives one decimal place in the default
                    // locale, rounding half up, so 3.14159f prints as 3.1 and 0.96f as 1.0, with a
                    // comma instead of a dot in locales that use one.
                    return String.format("%.1f", Arrays.copyOf(new Object[] { value }, 1));
                }
                case 4: {
                    final Float value = (Float)arg;
                    value.floatValue();
                    final int labelDefault = LabelsSettingsDialogKt.labelSettingDefault;
                    return String.format("%.1f", Arrays.copyOf(new Object[] { value }, 1));
                }
                case 3: {
                    final Float value = (Float)arg;
                    value.floatValue();
                    final int labelDefault = LabelsSettingsDialogKt.labelSettingDefault;
                    return String.format("%.1f", Arrays.copyOf(new Object[] { value }, 1));
                }
                case 2: {
                    final Map.Entry entry = (Map.Entry)arg;
                    JsonObject.Companion.getClass();
                    // Builds the text as the key written into sb by StringOpsKt.a, then a colon,
                    // then the JsonElement's toString. A non-String key throws ClassCastException,
                    // and a null value appends the text null.
                    final String key = (String)entry.getKey();
                    final JsonElement value = (JsonElement)entry.getValue();
                    final StringBuilder sb = new StringBuilder();
                    StringOpsKt.a(key, sb);
                    sb.append(':');
                    sb.append(value);
                    return sb.toString();
                }
                case 1: {
                    final ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder)arg;
                    JsonElementSerializer.a.getClass();
                    classSerialDescriptorBuilder.getClass();
                    final LazyDefaultsFactory primitiveFactory = new LazyDefaultsFactory(12);
                    // Adds five elements in a fixed order: JsonPrimitive, JsonNull, JsonLiteral,
                    // JsonObject, JsonArray. Each gets its own new factory wrapped in
                    // JsonElementSerializersKt$defer$1. Descriptor elements are indexed in the
                    // order they are added, so reordering these calls changes their positions.
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "JsonPrimitive", new JsonElementSerializersKt$defer$1(primitiveFactory));
                    final LazyDefaultsFactory nullFactory = new LazyDefaultsFactory(13);
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "JsonNull", new JsonElementSerializersKt$defer$1(nullFactory));
                    final kotlinx.serialization.json.a literalFactory = new kotlinx.serialization.json.a();
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "JsonLiteral", new JsonElementSerializersKt$defer$1(literalFactory));
                    final LazyDefaultsFactory objectFactory = new LazyDefaultsFactory(14);
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "JsonObject", new JsonElementSerializersKt$defer$1(objectFactory));
                    final LazyDefaultsFactory arrayFactory = new LazyDefaultsFactory(15);
                    ClassSerialDescriptorBuilder.b(classSerialDescriptorBuilder, "JsonArray", new JsonElementSerializersKt$defer$1(arrayFactory));
                    return unit;
                }
                case 0: {
                    final SQLiteConnection connection = (SQLiteConnection)arg;
                    InterstellarObjectsDao_Impl.Companion.getClass();
                    // If K2 returns false, no column is read and 0 is returned. The long from
                    // column 0 is narrowed to int, so a count above Integer.MAX_VALUE would wrap
                    // to a negative number.
                    final SQLiteStatement statement = connection.S2("SELECT COUNT(*) FROM InterstellarObjects");
                    try {
                        int count;
                        if (statement.K2()) {
                            count = (int)statement.getLong(0);
                        }
                        else {
                            count = 0;
                        }
                        return count;
                    }
                    finally {
                        statement.close();
                    }
                }
            }
        }
        catch (final Throwable thrown) {
            // rethrow always throws, so this throw is never reached at run time; it only lets the
            // compiler see that the catch block ends here.
            throw rethrow(thrown);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is erased, so the cast is unchecked, and the original throwable, checked or not,
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
