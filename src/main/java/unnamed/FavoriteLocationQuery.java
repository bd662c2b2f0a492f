/*
 * Runs one of five lookups by coordinates against the SQLiteConnection it is given, chosen by
 * kind. Kinds 0 and 1 return whether favorite_locations has a matching row, kinds 2 and 3 return
 * the first matching favorite as a FavoriteLocationEntity, and any other kind returns the first
 * exact match from locations as a LocationEntity; the row lookups return null when nothing
 * matches. Kinds 0, 3 and the default branch require both coordinates to be equal, while 1 and 2
 * accept any row within 0.001 on each axis. Every branch prepares its statement, binds latitude
 * then longitude, and closes the statement on both return and exception.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.database.dao.LocationDao_Impl;
import com.sollazo.database.entity.LocationEntity;
import com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl;
import com.sollazo.feature.location.data.local.FavoriteLocationEntity;

import kotlin.jvm.functions.Function1;

public final class FavoriteLocationQuery implements Function1 {
    /**
     * Kinds 0 to 3 have their own branches; every other value falls through to the locations
     * lookup.
     */
    public final int kind;
    /**
     * For the exact-match kinds this must equal the stored value, so 48.12 does not match a stored
     * 48.1200001.
     */
    public final double latitude;
    public final double longitude;

    public FavoriteLocationQuery(int kind, double latitude, double longitude) {
        this.kind = kind;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // obj must be a SQLiteConnection in every branch; the cast fails otherwise.
        boolean exists;
        // Starts as null so the row lookups return null when no row is found; the entity branches
        // also use it briefly to hold their last column.
        Object result = null;
        switch (this.kind) {
            case 0: {
                double latitude = this.latitude;
                double longitude = this.longitude;
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
                // SELECT EXISTS yields one row holding 0 or 1, so the false fallback below covers
                // only a step that returns no row.
                SQLiteStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM favorite_locations WHERE latitude = ? AND longitude = ?)");
                try {
                    // Latitude is passed with 1 and longitude with 2, matching the order of the
                    // two ? placeholders.
                    statement.F(latitude, 1);
                    statement.F(longitude, 2);
                    if (statement.step()) {
                        // The cast keeps the low 32 bits; any nonzero value means a matching row
                        // exists.
                        exists = ((int) statement.getLong(0)) != 0;
                        statement.close();
                        return Boolean.valueOf(exists);
                    }
                    exists = false;
                    statement.close();
                    return Boolean.valueOf(exists);
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 1: {
                double latitude = this.latitude;
                double longitude = this.longitude;
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
                // Tolerance test per axis: querying 48.1212 matches a stored 48.1205 (difference
                // 0.0007) but not 48.1225 (0.0013); the comparison is strict, so a difference of
                // exactly 0.001 does not match.
                SQLiteStatement statement = connection.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM favorite_locations\n            WHERE ABS(latitude - ?) < 0.001 AND ABS(longitude - ?) < 0.001\n        )\n        ");
                try {
                    statement.F(latitude, 1);
                    statement.F(longitude, 2);
                    if (statement.step()) {
                        exists = ((int) statement.getLong(0)) != 0;
                        statement.close();
                        return Boolean.valueOf(exists);
                    }
                    exists = false;
                    statement.close();
                    return Boolean.valueOf(exists);
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 2: {
                double latitude = this.latitude;
                double longitude = this.longitude;
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
                // LIMIT 1 means at most one favorite is read, even when several lie within the
                // tolerance.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM favorite_locations\n        WHERE ABS(latitude - ?) < 0.001 AND ABS(longitude - ?) < 0.001\n        LIMIT 1\n        ");
                try {
                    statement.F(latitude, 1);
                    statement.F(longitude, 2);
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int locationIdIndex = SQLiteStatementUtil.d(statement, "locationId");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int latitudeIndex = SQLiteStatementUtil.d(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.d(statement, "longitude");
                    int elevationIndex = SQLiteStatementUtil.d(statement, "elevation");
                    int countryIndex = SQLiteStatementUtil.d(statement, "country");
                    int timezoneIndex = SQLiteStatementUtil.d(statement, "timezone");
                    int timeZoneModeIndex = SQLiteStatementUtil.d(statement, "timeZoneMode");
                    int sourceIndex = SQLiteStatementUtil.d(statement, "source");
                    int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
                    int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
                    int autoGenerateNameIndex = SQLiteStatementUtil.d(statement, "autoGenerateName");
                    int horizonDataIndex = SQLiteStatementUtil.d(statement, "horizonData");
                    int horizonComputedAtIndex = SQLiteStatementUtil.d(statement, "horizonComputedAt");
                    int horizonVersionIndex = SQLiteStatementUtil.d(statement, "horizonVersion");
                    int skyQualityModeIndex = SQLiteStatementUtil.d(statement, "skyQualityMode");
                    int bortleClassIndex = SQLiteStatementUtil.d(statement, "skyQualityManualBortleClass");
                    int calibrationOffsetIndex = SQLiteStatementUtil.d(statement, "skyQualityCalibrationOffset");
                    int estimateJsonIndex = SQLiteStatementUtil.d(statement, "skyQualityEstimateJson");
                    // When step finds no row, result is still null and that is what gets returned.
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        // The int cast keeps only the low 32 bits of the stored integer;
                        // locationId, sortOrder, horizonVersion, the Bortle class and the
                        // calibration offset are all narrowed this way.
                        int locationId = (int) statement.getLong(locationIdIndex);
                        String name = statement.i2(nameIndex);
                        double latitudeValue = statement.getDouble(latitudeIndex);
                        double longitudeValue = statement.getDouble(longitudeIndex);
                        double elevation = statement.getDouble(elevationIndex);
                        // Nullable columns are checked with isNull first and become null; name,
                        // timezone, timeZoneMode, source and skyQualityMode are read without that
                        // check.
                        String country = statement.isNull(countryIndex) ? null : statement.i2(countryIndex);
                        String timezone = statement.i2(timezoneIndex);
                        String timeZoneMode = statement.i2(timeZoneModeIndex);
                        String source = statement.i2(sourceIndex);
                        long addedAt = statement.getLong(addedAtIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        // Any nonzero stored value reads as true, e.g. 1 or 2.
                        boolean autoGenerateName = ((int) statement.getLong(autoGenerateNameIndex)) != 0;
                        Object horizonData = statement.isNull(horizonDataIndex) ? null : statement.i2(horizonDataIndex);
                        Long horizonComputedAt = statement.isNull(horizonComputedAtIndex) ? null : Long.valueOf(statement.getLong(horizonComputedAtIndex));
                        Integer horizonVersion = statement.isNull(horizonVersionIndex) ? null : Integer.valueOf((int) statement.getLong(horizonVersionIndex));
                        String skyQualityMode = statement.i2(skyQualityModeIndex);
                        Integer bortleClass = statement.isNull(bortleClassIndex) ? null : Integer.valueOf((int) statement.getLong(bortleClassIndex));
                        int calibrationOffset = (int) statement.getLong(calibrationOffsetIndex);
                        // result holds the estimate JSON only until the next line; when the column
                        // is NULL it is still null from its start, so the entity receives null.
                        if (!statement.isNull(estimateJsonIndex)) {
                            result = statement.i2(estimateJsonIndex);
                        }
                        // Constructor arguments follow the column order used above, ending with
                        // the estimate JSON taken from result.
                        result = new FavoriteLocationEntity(id, locationId, name, latitudeValue, longitudeValue, elevation, country, timezone, timeZoneMode, source, addedAt, sortOrder, autoGenerateName, (String) horizonData, horizonComputedAt, horizonVersion, skyQualityMode, bortleClass, calibrationOffset, (String) result);
                    }
                    statement.close();
                    return result;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 3: {
                double latitude = this.latitude;
                double longitude = this.longitude;
                SQLiteConnection connection = (SQLiteConnection) obj;
                FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
                // Exact-match counterpart of kind 2 with the same column mapping; it returns null
                // unless both coordinates equal those of a stored row.
                SQLiteStatement statement = connection.prepare("SELECT * FROM favorite_locations WHERE latitude = ? AND longitude = ? LIMIT 1");
                try {
                    statement.F(latitude, 1);
                    statement.F(longitude, 2);
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int locationIdIndex = SQLiteStatementUtil.d(statement, "locationId");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int latitudeIndex = SQLiteStatementUtil.d(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.d(statement, "longitude");
                    int elevationIndex = SQLiteStatementUtil.d(statement, "elevation");
                    int countryIndex = SQLiteStatementUtil.d(statement, "country");
                    int timezoneIndex = SQLiteStatementUtil.d(statement, "timezone");
                    int timeZoneModeIndex = SQLiteStatementUtil.d(statement, "timeZoneMode");
                    int sourceIndex = SQLiteStatementUtil.d(statement, "source");
                    int addedAtIndex = SQLiteStatementUtil.d(statement, "addedAt");
                    int sortOrderIndex = SQLiteStatementUtil.d(statement, "sortOrder");
                    int autoGenerateNameIndex = SQLiteStatementUtil.d(statement, "autoGenerateName");
                    int horizonDataIndex = SQLiteStatementUtil.d(statement, "horizonData");
                    int horizonComputedAtIndex = SQLiteStatementUtil.d(statement, "horizonComputedAt");
                    int horizonVersionIndex = SQLiteStatementUtil.d(statement, "horizonVersion");
                    int skyQualityModeIndex = SQLiteStatementUtil.d(statement, "skyQualityMode");
                    int bortleClassIndex = SQLiteStatementUtil.d(statement, "skyQualityManualBortleClass");
                    int calibrationOffsetIndex = SQLiteStatementUtil.d(statement, "skyQualityCalibrationOffset");
                    int estimateJsonIndex = SQLiteStatementUtil.d(statement, "skyQualityEstimateJson");
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        int locationId = (int) statement.getLong(locationIdIndex);
                        String name = statement.i2(nameIndex);
                        double latitudeValue = statement.getDouble(latitudeIndex);
                        double longitudeValue = statement.getDouble(longitudeIndex);
                        double elevation = statement.getDouble(elevationIndex);
                        String country = statement.isNull(countryIndex) ? null : statement.i2(countryIndex);
                        String timezone = statement.i2(timezoneIndex);
                        String timeZoneMode = statement.i2(timeZoneModeIndex);
                        String source = statement.i2(sourceIndex);
                        long addedAt = statement.getLong(addedAtIndex);
                        int sortOrder = (int) statement.getLong(sortOrderIndex);
                        boolean autoGenerateName = ((int) statement.getLong(autoGenerateNameIndex)) != 0;
                        Object horizonData = statement.isNull(horizonDataIndex) ? null : statement.i2(horizonDataIndex);
                        Long horizonComputedAt = statement.isNull(horizonComputedAtIndex) ? null : Long.valueOf(statement.getLong(horizonComputedAtIndex));
                        Integer horizonVersion = statement.isNull(horizonVersionIndex) ? null : Integer.valueOf((int) statement.getLong(horizonVersionIndex));
                        String skyQualityMode = statement.i2(skyQualityModeIndex);
                        Integer bortleClass = statement.isNull(bortleClassIndex) ? null : Integer.valueOf((int) statement.getLong(bortleClassIndex));
                        int calibrationOffset = (int) statement.getLong(calibrationOffsetIndex);
                        if (!statement.isNull(estimateJsonIndex)) {
                            result = statement.i2(estimateJsonIndex);
                        }
                        result = new FavoriteLocationEntity(id, locationId, name, latitudeValue, longitudeValue, elevation, country, timezone, timeZoneMode, source, addedAt, sortOrder, autoGenerateName, (String) horizonData, horizonComputedAt, horizonVersion, skyQualityMode, bortleClass, calibrationOffset, (String) result);
                    }
                    statement.close();
                    return result;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            default: {
                double latitude = this.latitude;
                double longitude = this.longitude;
                SQLiteConnection connection = (SQLiteConnection) obj;
                LocationDao_Impl.Companion companion = LocationDao_Impl.Companion;
                // Reads the separate locations table, whose time zone column is named time_zone
                // rather than timezone.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM locations \n        WHERE latitude = ? AND longitude = ? \n        LIMIT 1\n    ");
                try {
                    statement.F(latitude, 1);
                    statement.F(longitude, 2);
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int latitudeIndex = SQLiteStatementUtil.d(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.d(statement, "longitude");
                    int altitudeIndex = SQLiteStatementUtil.d(statement, "altitude");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int cityIndex = SQLiteStatementUtil.d(statement, "city");
                    int countryIndex = SQLiteStatementUtil.d(statement, "country");
                    int timeZoneIndex = SQLiteStatementUtil.d(statement, "time_zone");
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        double latitudeValue = statement.getDouble(latitudeIndex);
                        double longitudeValue = statement.getDouble(longitudeIndex);
                        double altitude = statement.getDouble(altitudeIndex);
                        // Here name, city, country and time_zone are all nullable, while id, the
                        // coordinates and altitude are read directly.
                        Object name = statement.isNull(nameIndex) ? null : statement.i2(nameIndex);
                        Object city = statement.isNull(cityIndex) ? null : statement.i2(cityIndex);
                        Object country = statement.isNull(countryIndex) ? null : statement.i2(countryIndex);
                        if (!statement.isNull(timeZoneIndex)) {
                            result = statement.i2(timeZoneIndex);
                        }
                        // result supplies the time zone and is then overwritten with the entity,
                        // as in the favorite lookups.
                        result = new LocationEntity(id, latitudeValue, longitudeValue, altitude, (String) name, (String) city, (String) country, (String) result);
                    }
                    statement.close();
                    // Null when no location has exactly these coordinates.
                    return result;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
        }
    }
}
