/*
 * Turns one table cell into a list of display strings for a row item and a column index, as a
 * two-argument Kotlin function. The variant chosen at construction decides the row type. Variants
 * 0 and 1 treat the item as an ObjectListItem and hand the work to
 * ColumnDataHelperKt.columnValues, while any other variant treats it as an ObservingListItem and
 * formats it here. On that path the column configuration's subtype picks the column layout, and
 * the index picks the field within that layout. A missing value usually becomes a single "—", and
 * some cells add a second string such as a transit altitude or a compass direction.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ColumnDataHelperKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ColumnCellFormatter implements Function2 {
    /**
     * Selects the branch in invoke: 0 or 1 for object-list rows, and any other value for
     * observing-list rows.
     */
    public final int variant;
    public final Context context;
    /**
     * On the observing-list path, the runtime subtype of this value chooses the column layout; an
     * unrecognised subtype yields "—" for every column.
     */
    public final ColumnConfiguration configuration;

    public ColumnCellFormatter(ColumnConfiguration columnConfiguration, Context context, int variant) {
        this.variant = variant;
        this.configuration = columnConfiguration;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object index) {
        int variant = this.variant;
        Context context = this.context;
        ColumnConfiguration columnConfiguration = this.configuration;
        switch (variant) {
            case 0:
                ObjectListItem objectListItem = (ObjectListItem) obj;
                // The index must be a boxed Integer; any other type throws ClassCastException at
                // this cast.
                int columnIndex = ((Integer) index).intValue();
                return ColumnDataHelperKt.columnValues(objectListItem, columnIndex, columnConfiguration, context);
            case 1:
                ObjectListItem listItem = (ObjectListItem) obj;
                int listColumnIndex = ((Integer) index).intValue();
                List list = ObjectListScreenKt.observableTypes;
                // Passes the same arguments to the same helper as variant 0, so both variants
                // return the same list.
                return ColumnDataHelperKt.columnValues(listItem, listColumnIndex, columnConfiguration, context);
            default:
                ObservingListItem observingListItem = (ObservingListItem) obj;
                int column = ((Integer) index).intValue();
                // Both flags are ints used as booleans. withAltitude starts false and is set only
                // in the GeneralEphemeris transit column; showType starts true and is cleared when
                // the object type should not be shown.
                int withAltitude = 0;
                int showType = 1;
                if (columnConfiguration instanceof ColumnConfiguration.RiseSet) {
                    if (column == 0) {
                        // RiseSet layout: column 0 is the rise time, 1 the transit time with
                        // altitude, 2 the set time and 3 the magnitude; any other index gives "—".
                        // Times are shown as stored, with "—" when null.
                        List riseTimes = CollectionsKt.listOf(observingListItem.riseTime != null ? observingListItem.riseTime : "—");
                        return riseTimes;
                    } else if (column != 1) {
                        // Magnitude is rounded to one decimal in Locale.US, so the separator is
                        // always a dot; for example, 4.56 becomes "4.6".
                        return column != 2 ? column != 3 ? CollectionsKt.listOf("—") : CollectionsKt.listOf(observingListItem.magnitude != null ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{observingListItem.magnitude.doubleValue()}, 1)) : "—") : CollectionsKt.listOf(observingListItem.setTime != null ? observingListItem.setTime : "—");
                    } else {
                        Number transitAltitude = observingListItem.transitAltitude;
                        // The altitude is used as stored and shown with a forced sign and no
                        // decimals; for example, 42.4 gives "+42°" and -3.6 gives "-4°". When it
                        // is null the text stays empty and the cell falls back to the transit time
                        // alone.
                        String altitudeText = transitAltitude != null ? String.format(Locale.US, "%+.0f°", Arrays.copyOf(new Object[]{transitAltitude.doubleValue()}, 1)) : "";
                        if (altitudeText.length() > 0) {
                            return CollectionsKt.listOf(observingListItem.transitTime != null ? observingListItem.transitTime : "—", altitudeText);
                        }
                        return CollectionsKt.listOf(observingListItem.transitTime != null ? observingListItem.transitTime : "—");
                    }
                } else if (columnConfiguration instanceof ColumnConfiguration.AzAltMag) {
                    if (column == 0) {
                        // AzAltMag layout: column 0 is the azimuth with its direction, 1 the
                        // altitude, 2 the magnitude and 3 the hour angle. The azimuth is treated
                        // as radians by Math.toDegrees, so 1.5708 gives about 90.0 and shows as
                        // "90°".
                        String azimuthText = observingListItem.azimuth != null ? String.format(Locale.US, "%.0f°", Arrays.copyOf(new Object[]{Double.valueOf(Math.toDegrees(observingListItem.azimuth.doubleValue()))}, 1)) : "—";
                        Number azimuth = observingListItem.azimuth;
                        String direction;
                        // A null azimuth or a null result from azimuthDirection both leave the
                        // direction empty. An empty direction drops the second entry, so the cell
                        // shows just the degrees, or "—" when the azimuth is null.
                        if (azimuth == null || (direction = Ephemeris.azimuthDirection(context, azimuth.doubleValue())) == null) {
                            direction = "";
                        }
                        return direction.length() > 0 ? CollectionsKt.listOf(azimuthText, direction) : CollectionsKt.listOf(azimuthText);
                    } else if (column != 1) {
                        return column != 2 ? column != 3 ? CollectionsKt.listOf("—") : CollectionsKt.listOf(ObservingListDetailScreenKt.formatHours(observingListItem.hourAngle)) : CollectionsKt.listOf(observingListItem.magnitude != null ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{observingListItem.magnitude.doubleValue()}, 1)) : "—");
                    } else {
                        // Unlike azimuth, altitude gets no radian conversion; it is formatted with
                        // a sign and no decimals.
                        return CollectionsKt.listOf(observingListItem.altitude != null ? String.format(Locale.US, "%+.0f°", Arrays.copyOf(new Object[]{observingListItem.altitude.doubleValue()}, 1)) : "—");
                    }
                } else if (columnConfiguration instanceof ColumnConfiguration.RADecMagConstellation) {
                    if (column == 0) {
                        // RADecMagConstellation layout: column 0 is the right ascension and 1 the
                        // declination, both through the detail screen's formatters; 2 is the
                        // magnitude and 3 the constellation name or "—".
                        List rightAscensions = CollectionsKt.listOf(ObservingListDetailScreenKt.formatHours(observingListItem.rightAscension));
                        return rightAscensions;
                    } else if (column != 1) {
                        if (column != 2) {
                            return column != 3 ? CollectionsKt.listOf("—") : CollectionsKt.listOf(observingListItem.constellation != null ? observingListItem.constellation : "—");
                        }
                        return CollectionsKt.listOf(observingListItem.magnitude != null ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{observingListItem.magnitude.doubleValue()}, 1)) : "—");
                    } else {
                        return CollectionsKt.listOf(ObservingListDetailScreenKt.formatDeclination(observingListItem.declination));
                    }
                } else if (columnConfiguration instanceof ColumnConfiguration.ElonPhaseDiameterDistance) {
                    if (column == 0) {
                        // ElonPhaseDiameterDistance layout: column 0 is the elongation, 1 the
                        // phase, 2 the diameter, 3 the distance and 4 the distance detail.
                        // Elongation goes through Math.toDegrees in the same way as azimuth.
                        return CollectionsKt.listOf(observingListItem.elongation != null ? String.format(Locale.US, "%.0f°", Arrays.copyOf(new Object[]{Double.valueOf(Math.toDegrees(observingListItem.elongation.doubleValue()))}, 1)) : "—");
                    }
                    if (column != 1) {
                        return column != 2 ? column != 3 ? column != 4 ? CollectionsKt.listOf("—") : CollectionsKt.listOf(ObservingListDetailScreenKt.formatDistanceDetail(observingListItem, context)) : CollectionsKt.listOf(ObservingListDetailScreenKt.formatDistance(observingListItem, context)) : CollectionsKt.listOf(ObservingListDetailScreenKt.formatDiameter(observingListItem.diameter));
                    } else {
                        // Phase is multiplied by 100 and rounded to a whole percent; for example,
                        // 0.456 gives 45.6 and shows as "46%". The doubled percent sign in the
                        // pattern prints a literal %.
                        return CollectionsKt.listOf(observingListItem.phase != null ? String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(observingListItem.phase.doubleValue() * 100.0d)}, 1)) : "—");
                    }
                } else if (columnConfiguration instanceof ColumnConfiguration.GeneralEphemeris) {
                    // GeneralEphemeris exposes sixteen fields at indices 0 to 15 in one flat
                    // layout that reuses the formatting of the narrower layouts; indices outside
                    // that range give "—".
                    switch (column) {
                        case 0:
                            List riseTimes = CollectionsKt.listOf(observingListItem.riseTime != null ? observingListItem.riseTime : "—");
                            return riseTimes;
                        case 1:
                            // This follows the same rule as the RiseSet transit cell: a non-empty
                            // altitude string adds a second entry after the transit time.
                            String altitudeText = observingListItem.transitAltitude != null ? String.format(Locale.US, "%+.0f°", Arrays.copyOf(new Object[]{observingListItem.transitAltitude.doubleValue()}, 1)) : "";
                            if (altitudeText.length() > 0) {
                                withAltitude = 1;
                            }
                            return withAltitude != 0 ? CollectionsKt.listOf(observingListItem.transitTime != null ? observingListItem.transitTime : "—", altitudeText) : CollectionsKt.listOf(observingListItem.transitTime != null ? observingListItem.transitTime : "—");
                        case 2:
                            return CollectionsKt.listOf(observingListItem.setTime != null ? observingListItem.setTime : "—");
                        case 3:
                            return CollectionsKt.listOf(observingListItem.magnitude != null ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{observingListItem.magnitude.doubleValue()}, 1)) : "—");
                        case 4:
                            String azimuthText = observingListItem.azimuth != null ? String.format(Locale.US, "%.0f°", Arrays.copyOf(new Object[]{Double.valueOf(Math.toDegrees(observingListItem.azimuth.doubleValue()))}, 1)) : "—";
                            Number azimuth = observingListItem.azimuth;
                            String direction;
                            if (azimuth == null || (direction = Ephemeris.azimuthDirection(context, azimuth.doubleValue())) == null) {
                                direction = "";
                            }
                            return direction.length() > 0 ? CollectionsKt.listOf(azimuthText, direction) : CollectionsKt.listOf(azimuthText);
                        case 5:
                            return CollectionsKt.listOf(observingListItem.altitude != null ? String.format(Locale.US, "%+.0f°", Arrays.copyOf(new Object[]{observingListItem.altitude.doubleValue()}, 1)) : "—");
                        case 6:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatHours(observingListItem.hourAngle));
                        case 7:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatHours(observingListItem.rightAscension));
                        case 8:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatDeclination(observingListItem.declination));
                        case 9:
                            return CollectionsKt.listOf(observingListItem.constellation != null ? observingListItem.constellation : "—");
                        case 10:
                            return CollectionsKt.listOf(observingListItem.elongation != null ? String.format(Locale.US, "%.0f°", Arrays.copyOf(new Object[]{Double.valueOf(Math.toDegrees(observingListItem.elongation.doubleValue()))}, 1)) : "—");
                        case 11:
                            return CollectionsKt.listOf(observingListItem.phase != null ? String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(observingListItem.phase.doubleValue() * 100.0d)}, 1)) : "—");
                        case 12:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatDiameter(observingListItem.diameter));
                        case 13:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatDistance(observingListItem, context));
                        case 14:
                            return CollectionsKt.listOf(ObservingListDetailScreenKt.formatDistanceDetail(observingListItem, context));
                        case 15:
                            // objectType is dereferenced without a null check, so it must be
                            // non-null here; an empty string is shown as "—".
                            if (observingListItem.objectType.length() == 0) {
                                showType = 0;
                            }
                            return CollectionsKt.listOf(showType != 0 ? observingListItem.objectType : "—");
                        default:
                            return CollectionsKt.listOf("—");
                    }
                } else if (columnConfiguration instanceof ColumnConfiguration.Description) {
                    // Description and VisibilityReport fall back to an empty string rather than
                    // "—" when the text is null, and only column 0 carries content.
                    return column == 0 ? CollectionsKt.listOf(observingListItem.description != null ? observingListItem.description : "") : CollectionsKt.listOf("—");
                } else if (columnConfiguration instanceof ColumnConfiguration.VisibilityReport) {
                    return column == 0 ? CollectionsKt.listOf(observingListItem.visibilityReport != null ? observingListItem.visibilityReport : "") : CollectionsKt.listOf("—");
                } else if (columnConfiguration instanceof ColumnConfiguration.ObjectType) {
                    // Only column 0 can show the type; any other index clears showType and yields
                    // "—".
                    if (column != 0) {
                        showType = 0;
                    }
                    if (showType != 0) {
                        List objectTypes = CollectionsKt.listOf(observingListItem.objectType.length() == 0 ? "—" : observingListItem.objectType);
                        return objectTypes;
                    }
                    return CollectionsKt.listOf("—");
                } else if (columnConfiguration instanceof ColumnConfiguration.DayVisibilityBar) {
                    // Both visibility-bar layouts return an empty string for column 0, so that
                    // cell has no text of its own; other indices give "—".
                    return column == 0 ? CollectionsKt.listOf("") : CollectionsKt.listOf("—");
                } else if (columnConfiguration instanceof ColumnConfiguration.YearVisibilityBar) {
                    return column == 0 ? CollectionsKt.listOf("") : CollectionsKt.listOf("—");
                } else {
                    // Any other configuration subtype shows "—" whatever the column.
                    return CollectionsKt.listOf("—");
                }
        }
    }
}
