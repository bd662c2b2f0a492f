/*
 * Runs one of seventeen small operations, chosen by caseIndex, as a Kotlin Function1 that takes
 * one input object and uses the stored int argument. Most branches take an SQLiteConnection,
 * prepare one SQL statement, bind argument as its only parameter, map the result rows into entity
 * objects (satellite data, favorite lists, meteor showers, stars, recently viewed objects,
 * WorkManager work specs) and close the statement in a finally block. The other branches take a
 * Compose value instead (an Integer, a Density, a staggered-grid item or a semantics receiver) and
 * derive a number or offset from argument. Both fields are final and never reassigned, so repeated
 * calls with the same kind of input behave the same way. Any throwable raised inside invoke leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResultKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.sollazo.database.dao.ArtificialSatelliteDao_Impl;
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity;
import com.sollazo.database.entity.SatelliteIntrinsicMagnitudeEntity;
import com.sollazo.designsystem.component.GuidedTourOverlayKt;
import com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.dao.MeteorShowerDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single class serves many call sites: each instance fixes one branch through caseIndex and one
 * int through argument when it is built. invoke then casts its input to the type that branch
 * expects, so a caller must pair each index with the matching input. Passing a Density to a
 * database branch, for example, fails with a ClassCastException, which the catch block rethrows as
 * it is. The four largest queries live in private helper methods, and invoke delegates to them
 * from cases 4, 5, 12 and 15.
 */
public final class DatabaseQueryFunction implements Function1 {
    /**
     * Selects the branch of the switch in invoke. Values 0 to 15 have their own case, and any
     * other value, negative ones included, runs the default work-spec query.
     */
    public final int caseIndex;
    /**
     * The one integer every branch works with. It is bound as a SQL parameter (a NORAD number, a
     * row ID, a sort order, a location ID or a row limit), returned as it is, packed into an
     * offset, subtracted from a grid index or turned into a float, depending on caseIndex.
     */
    public final int argument;

    /**
     * The value comes first and the selector second, which is the reverse of the field order
     * above. For example, new DatabaseQueryFunction(42, 2) looks up the GeneralProperties row
     * whose NORAD is 42, while new DatabaseQueryFunction(2, 42) runs the default work-spec query
     * with a limit of 2.
     */
    public DatabaseQueryFunction(int arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = arg;
    }

    /**
     * Runs the branch chosen by caseIndex on the given input and returns that branch's result. The
     * result is an entity or null for the single-row lookups, a Boolean for the existence check,
     * an ArrayList for the list queries, Unit for the deletes and semantics writes, and a boxed
     * Integer or an IntOffset for the Compose helpers. The fields are copied into locals first, so
     * each branch reads plain locals rather than fields.
     */
    @Override
    public final Object invoke(Object input) {
        // The catch-all around the whole switch lets checked exceptions thrown by the private
        // helpers, which declare throws Exception, pass through a Function1 method that cannot
        // declare them. Unchecked exceptions and errors from the casts and SQL calls go the same
        // way and are not wrapped.
        try {
            int caseIndex = this.caseIndex;
            // Shared return value for the branches that only have side effects: the two deletes
            // and the two semantics branches.
            Unit unit = Unit.INSTANCE;
            int argument = this.argument;
            // There is no bounds check on caseIndex. Any value without its own case falls through
            // to default, so a wrong index runs the work-spec query and does not fail.
            switch (caseIndex) {
                // Looks up the intrinsic magnitude row for one satellite, keyed by the NORAD
                // number held in argument. The result is a SatelliteIntrinsicMagnitudeEntity, or
                // null when no row matches.
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) input;
                    ArtificialSatelliteDao_Impl.Companion companion = ArtificialSatelliteDao_Impl.companion;
                    // Calling getClass on the connection throws a NullPointerException at once if
                    // it is null, before any SQL is prepared.
                    _connection.getClass();
                    // LIMIT 1 keeps the result to at most one row, so the single step below reads
                    // the only candidate. If several rows shared a NORAD, SQLite would decide
                    // which one comes back.
                    String _sql = "SELECT * FROM IntrinsicMagnitude WHERE NORAD = ? LIMIT 1";
                    SQLiteStatement _statement = _connection.prepare(_sql);
                    try {
                        // The int argument widens to long without loss for bindLong. Index 1 is
                        // the first and only placeholder, because SQLite numbers parameters from
                        // 1.
                        long _argIndex = argument;
                        _statement.bindLong(1, _argIndex);
                        // The two positions found here are kept and passed to getLong, isNull and
                        // getDouble below. Resolving them by name rather than by fixed number
                        // keeps the reads correct whatever column order SELECT * returns.
                        int _cursorIndexOfNORAD = SQLiteStatementUtil.d(_statement, "NORAD");
                        int _cursorIndexOfMagnitude = SQLiteStatementUtil.d(_statement, "Magnitude");
                        SatelliteIntrinsicMagnitudeEntity _result;
                        // step returns true when a row is available. A single call is enough here
                        // because of LIMIT 1.
                        if (_statement.step()) {
                            final int _tmpNORAD;
                            // NORAD is read as a long and narrowed to int. A stored value outside
                            // the int range would keep only its low 32 bits.
                            _tmpNORAD = (int) (_statement.getLong(_cursorIndexOfNORAD));
                            final Double _tmpMagnitude;
                            // The magnitude column may hold NULL. The isNull check comes before
                            // getDouble so that a NULL becomes a Java null in the boxed Double and
                            // not a number.
                            if (_statement.isNull(_cursorIndexOfMagnitude)) {
                                _tmpMagnitude = null;
                            } else {
                                _tmpMagnitude = _statement.getDouble(_cursorIndexOfMagnitude);
                            }
                            _result = new SatelliteIntrinsicMagnitudeEntity(_tmpNORAD,_tmpMagnitude);
                        } else {
                            // No matching NORAD gives null, not an exception. Callers must handle
                            // a missing satellite as a null result.
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // The statement is closed on every path, including the return above and
                        // any exception from binding or reading. Without this, each lookup would
                        // leave a prepared statement open on the connection.
                        _statement.close();
                    }

                // Reports whether a GeneralProperties row exists for the NORAD number in argument,
                // without reading the row itself.
                case 1:
                    SQLiteConnection _connection2 = (SQLiteConnection) input;
                    ArtificialSatelliteDao_Impl.Companion companion2 = ArtificialSatelliteDao_Impl.companion;
                    _connection2.getClass();
                    // EXISTS produces a single integer column that is 1 when the inner SELECT
                    // finds a row and 0 when it does not. That is why the value is read from the
                    // fixed position 0 and not looked up by name.
                    String _sql2 = "SELECT EXISTS(SELECT 1 FROM GeneralProperties WHERE NORAD = ?)";
                    SQLiteStatement _statement2 = _connection2.prepare(_sql2);
                    try {
                        long _argIndex2 = argument;
                        _statement2.bindLong(1, _argIndex2);
                        boolean _result2;
                        if (_statement2.step()) {
                            final int _tmp2;
                            // The integer is turned into a boolean by comparing it with zero: 1
                            // gives true and 0 gives false.
                            _tmp2 = (int) (_statement2.getLong(0));
                            _result2 = _tmp2 != 0;
                        } else {
                            // The fallback when step finds no row keeps the result a plain false,
                            // so callers always receive a Boolean and never null.
                            _result2 = false;
                        }
                        return _result2;
                    } finally {
                        _statement2.close();
                    }

                // Loads the full GeneralProperties row for the NORAD number in argument and maps
                // it into a SatelliteGeneralPropertiesEntity, or returns null when no row matches.
                case 2:
                    SQLiteConnection _connection3 = (SQLiteConnection) input;
                    ArtificialSatelliteDao_Impl.Companion companion3 = ArtificialSatelliteDao_Impl.companion;
                    _connection3.getClass();
                    String _sql3 = "SELECT * FROM GeneralProperties WHERE NORAD = ? LIMIT 1";
                    SQLiteStatement _statement3 = _connection3.prepare(_sql3);
                    try {
                        long _argIndex3 = argument;
                        _statement3.bindLong(1, _argIndex3);
                        // All 35 column positions are resolved before the first step and reused
                        // for the single row read below. If a name here no longer matched a column
                        // of the table, the mapping would break, so these strings must stay in
                        // step with the table.
                        int _cursorIndexOfNORAD = SQLiteStatementUtil.d(_statement3, "NORAD");
                        int _cursorIndexOfName = SQLiteStatementUtil.d(_statement3, "Name");
                        int _cursorIndexOfCountryRegistry = SQLiteStatementUtil.d(_statement3, "CountryRegistry");
                        int _cursorIndexOfCountryOperator = SQLiteStatementUtil.d(_statement3, "CountryOperator");
                        int _cursorIndexOfOperator = SQLiteStatementUtil.d(_statement3, "Operator");
                        int _cursorIndexOfUsers = SQLiteStatementUtil.d(_statement3, "Users");
                        int _cursorIndexOfPurpose = SQLiteStatementUtil.d(_statement3, "Purpose");
                        int _cursorIndexOfPurposeDetail = SQLiteStatementUtil.d(_statement3, "PurposeDetail");
                        int _cursorIndexOfOrbitClass = SQLiteStatementUtil.d(_statement3, "OrbitClass");
                        int _cursorIndexOfOrbitType = SQLiteStatementUtil.d(_statement3, "OrbitType");
                        int _cursorIndexOfLongitudeGEO = SQLiteStatementUtil.d(_statement3, "LongitudeGEO");
                        int _cursorIndexOfPerigee = SQLiteStatementUtil.d(_statement3, "Perigee");
                        int _cursorIndexOfApogee = SQLiteStatementUtil.d(_statement3, "Apogee");
                        int _cursorIndexOfEccentricity = SQLiteStatementUtil.d(_statement3, "Eccentricity");
                        int _cursorIndexOfInclination = SQLiteStatementUtil.d(_statement3, "Inclination");
                        int _cursorIndexOfPeriod = SQLiteStatementUtil.d(_statement3, "Period");
                        int _cursorIndexOfMassLaunch = SQLiteStatementUtil.d(_statement3, "MassLaunch");
                        int _cursorIndexOfMassDry = SQLiteStatementUtil.d(_statement3, "MassDry");
                        int _cursorIndexOfPower = SQLiteStatementUtil.d(_statement3, "Power");
                        int _cursorIndexOfLaunchDate = SQLiteStatementUtil.d(_statement3, "LaunchDate");
                        int _cursorIndexOfLifetimeExpected = SQLiteStatementUtil.d(_statement3, "LifetimeExpected");
                        int _cursorIndexOfContractor = SQLiteStatementUtil.d(_statement3, "Contractor");
                        int _cursorIndexOfContractorCountry = SQLiteStatementUtil.d(_statement3, "ContractorCountry");
                        int _cursorIndexOfLaunchSite = SQLiteStatementUtil.d(_statement3, "LaunchSite");
                        int _cursorIndexOfLaunchVehicle = SQLiteStatementUtil.d(_statement3, "LaunchVehicle");
                        int _cursorIndexOfCOSPAR = SQLiteStatementUtil.d(_statement3, "COSPAR");
                        int _cursorIndexOfComments = SQLiteStatementUtil.d(_statement3, "Comments");
                        int _cursorIndexOfEmpty = SQLiteStatementUtil.d(_statement3, "Empty");
                        int _cursorIndexOfSourceOrbitalData = SQLiteStatementUtil.d(_statement3, "SourceOrbitalData");
                        int _cursorIndexOfSource1 = SQLiteStatementUtil.d(_statement3, "Source1");
                        int _cursorIndexOfSource2 = SQLiteStatementUtil.d(_statement3, "Source2");
                        int _cursorIndexOfSource3 = SQLiteStatementUtil.d(_statement3, "Source3");
                        int _cursorIndexOfSource4 = SQLiteStatementUtil.d(_statement3, "Source4");
                        int _cursorIndexOfSource5 = SQLiteStatementUtil.d(_statement3, "Source5");
                        int _cursorIndexOfSource6 = SQLiteStatementUtil.d(_statement3, "Source6");
                        SatelliteGeneralPropertiesEntity _result3;
                        // With LIMIT 1, one step either yields the row or signals that the NORAD
                        // number is unknown, and in that case the result is null.
                        if (_statement3.step()) {
                            final int _tmpNORAD;
                            // Only NORAD is read without a null check, because it is stored in a
                            // primitive int. Every other column goes through isNull first.
                            _tmpNORAD = (int) (_statement3.getLong(_cursorIndexOfNORAD));
                            final String _tmpName;
                            // Each text column follows the same pattern: a SQL NULL becomes a Java
                            // null, and any other value is read with getText. A column that holds
                            // NULL therefore produces null in the entity and never the text
                            // "null".
                            if (_statement3.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _statement3.getText(_cursorIndexOfName);
                            }
                            final String _tmpCountryRegistry;
                            if (_statement3.isNull(_cursorIndexOfCountryRegistry)) {
                                _tmpCountryRegistry = null;
                            } else {
                                _tmpCountryRegistry = _statement3.getText(_cursorIndexOfCountryRegistry);
                            }
                            final String _tmpCountryOperator;
                            if (_statement3.isNull(_cursorIndexOfCountryOperator)) {
                                _tmpCountryOperator = null;
                            } else {
                                _tmpCountryOperator = _statement3.getText(_cursorIndexOfCountryOperator);
                            }
                            final String _tmpOperator;
                            if (_statement3.isNull(_cursorIndexOfOperator)) {
                                _tmpOperator = null;
                            } else {
                                _tmpOperator = _statement3.getText(_cursorIndexOfOperator);
                            }
                            final String _tmpUsers;
                            if (_statement3.isNull(_cursorIndexOfUsers)) {
                                _tmpUsers = null;
                            } else {
                                _tmpUsers = _statement3.getText(_cursorIndexOfUsers);
                            }
                            final String _tmpPurpose;
                            if (_statement3.isNull(_cursorIndexOfPurpose)) {
                                _tmpPurpose = null;
                            } else {
                                _tmpPurpose = _statement3.getText(_cursorIndexOfPurpose);
                            }
                            final String _tmpPurposeDetail;
                            if (_statement3.isNull(_cursorIndexOfPurposeDetail)) {
                                _tmpPurposeDetail = null;
                            } else {
                                _tmpPurposeDetail = _statement3.getText(_cursorIndexOfPurposeDetail);
                            }
                            final String _tmpOrbitClass;
                            if (_statement3.isNull(_cursorIndexOfOrbitClass)) {
                                _tmpOrbitClass = null;
                            } else {
                                _tmpOrbitClass = _statement3.getText(_cursorIndexOfOrbitClass);
                            }
                            final String _tmpOrbitType;
                            if (_statement3.isNull(_cursorIndexOfOrbitType)) {
                                _tmpOrbitType = null;
                            } else {
                                _tmpOrbitType = _statement3.getText(_cursorIndexOfOrbitType);
                            }
                            // The numeric orbit columns (longitude, perigee, apogee, eccentricity,
                            // inclination, period) are read as doubles into boxed Double values.
                            // This keeps a missing value as null instead of 0.0, so callers can
                            // tell the two apart.
                            final Double _tmpLongitudeGEO;
                            if (_statement3.isNull(_cursorIndexOfLongitudeGEO)) {
                                _tmpLongitudeGEO = null;
                            } else {
                                _tmpLongitudeGEO = _statement3.getDouble(_cursorIndexOfLongitudeGEO);
                            }
                            final Double _tmpPerigee;
                            if (_statement3.isNull(_cursorIndexOfPerigee)) {
                                _tmpPerigee = null;
                            } else {
                                _tmpPerigee = _statement3.getDouble(_cursorIndexOfPerigee);
                            }
                            final Double _tmpApogee;
                            if (_statement3.isNull(_cursorIndexOfApogee)) {
                                _tmpApogee = null;
                            } else {
                                _tmpApogee = _statement3.getDouble(_cursorIndexOfApogee);
                            }
                            final Double _tmpEccentricity;
                            if (_statement3.isNull(_cursorIndexOfEccentricity)) {
                                _tmpEccentricity = null;
                            } else {
                                _tmpEccentricity = _statement3.getDouble(_cursorIndexOfEccentricity);
                            }
                            final Double _tmpInclination;
                            if (_statement3.isNull(_cursorIndexOfInclination)) {
                                _tmpInclination = null;
                            } else {
                                _tmpInclination = _statement3.getDouble(_cursorIndexOfInclination);
                            }
                            final Double _tmpPeriod;
                            if (_statement3.isNull(_cursorIndexOfPeriod)) {
                                _tmpPeriod = null;
                            } else {
                                _tmpPeriod = _statement3.getDouble(_cursorIndexOfPeriod);
                            }
                            // MassLaunch, MassDry, Power and LaunchDate are read as text and not
                            // as numbers. Whatever format they are stored in reaches the entity
                            // unchanged and is not parsed here.
                            final String _tmpMassLaunch;
                            if (_statement3.isNull(_cursorIndexOfMassLaunch)) {
                                _tmpMassLaunch = null;
                            } else {
                                _tmpMassLaunch = _statement3.getText(_cursorIndexOfMassLaunch);
                            }
                            final String _tmpMassDry;
                            if (_statement3.isNull(_cursorIndexOfMassDry)) {
                                _tmpMassDry = null;
                            } else {
                                _tmpMassDry = _statement3.getText(_cursorIndexOfMassDry);
                            }
                            final String _tmpPower;
                            if (_statement3.isNull(_cursorIndexOfPower)) {
                                _tmpPower = null;
                            } else {
                                _tmpPower = _statement3.getText(_cursorIndexOfPower);
                            }
                            final String _tmpLaunchDate;
                            if (_statement3.isNull(_cursorIndexOfLaunchDate)) {
                                _tmpLaunchDate = null;
                            } else {
                                _tmpLaunchDate = _statement3.getText(_cursorIndexOfLaunchDate);
                            }
                            // LifetimeExpected is read as a nullable double, unlike the text
                            // columns that surround it.
                            final Double _tmpLifetimeExpected;
                            if (_statement3.isNull(_cursorIndexOfLifetimeExpected)) {
                                _tmpLifetimeExpected = null;
                            } else {
                                _tmpLifetimeExpected = _statement3.getDouble(_cursorIndexOfLifetimeExpected);
                            }
                            final String _tmpContractor;
                            if (_statement3.isNull(_cursorIndexOfContractor)) {
                                _tmpContractor = null;
                            } else {
                                _tmpContractor = _statement3.getText(_cursorIndexOfContractor);
                            }
                            final String _tmpContractorCountry;
                            if (_statement3.isNull(_cursorIndexOfContractorCountry)) {
                                _tmpContractorCountry = null;
                            } else {
                                _tmpContractorCountry = _statement3.getText(_cursorIndexOfContractorCountry);
                            }
                            final String _tmpLaunchSite;
                            if (_statement3.isNull(_cursorIndexOfLaunchSite)) {
                                _tmpLaunchSite = null;
                            } else {
                                _tmpLaunchSite = _statement3.getText(_cursorIndexOfLaunchSite);
                            }
                            final String _tmpLaunchVehicle;
                            if (_statement3.isNull(_cursorIndexOfLaunchVehicle)) {
                                _tmpLaunchVehicle = null;
                            } else {
                                _tmpLaunchVehicle = _statement3.getText(_cursorIndexOfLaunchVehicle);
                            }
                            // COSPAR is read with getDouble into a Double, so a stored value
                            // arrives in the entity as a double and not as the stored text.
                            final Double _tmpCOSPAR;
                            if (_statement3.isNull(_cursorIndexOfCOSPAR)) {
                                _tmpCOSPAR = null;
                            } else {
                                _tmpCOSPAR = _statement3.getDouble(_cursorIndexOfCOSPAR);
                            }
                            final String _tmpComments;
                            if (_statement3.isNull(_cursorIndexOfComments)) {
                                _tmpComments = null;
                            } else {
                                _tmpComments = _statement3.getText(_cursorIndexOfComments);
                            }
                            final String _tmpEmpty;
                            if (_statement3.isNull(_cursorIndexOfEmpty)) {
                                _tmpEmpty = null;
                            } else {
                                _tmpEmpty = _statement3.getText(_cursorIndexOfEmpty);
                            }
                            final String _tmpSourceOrbitalData;
                            if (_statement3.isNull(_cursorIndexOfSourceOrbitalData)) {
                                _tmpSourceOrbitalData = null;
                            } else {
                                _tmpSourceOrbitalData = _statement3.getText(_cursorIndexOfSourceOrbitalData);
                            }
                            final String _tmpSource1;
                            if (_statement3.isNull(_cursorIndexOfSource1)) {
                                _tmpSource1 = null;
                            } else {
                                _tmpSource1 = _statement3.getText(_cursorIndexOfSource1);
                            }
                            final String _tmpSource2;
                            if (_statement3.isNull(_cursorIndexOfSource2)) {
                                _tmpSource2 = null;
                            } else {
                                _tmpSource2 = _statement3.getText(_cursorIndexOfSource2);
                            }
                            final String _tmpSource3;
                            if (_statement3.isNull(_cursorIndexOfSource3)) {
                                _tmpSource3 = null;
                            } else {
                                _tmpSource3 = _statement3.getText(_cursorIndexOfSource3);
                            }
                            final String _tmpSource4;
                            if (_statement3.isNull(_cursorIndexOfSource4)) {
                                _tmpSource4 = null;
                            } else {
                                _tmpSource4 = _statement3.getText(_cursorIndexOfSource4);
                            }
                            final String _tmpSource5;
                            if (_statement3.isNull(_cursorIndexOfSource5)) {
                                _tmpSource5 = null;
                            } else {
                                _tmpSource5 = _statement3.getText(_cursorIndexOfSource5);
                            }
                            final String _tmpSource6;
                            if (_statement3.isNull(_cursorIndexOfSource6)) {
                                _tmpSource6 = null;
                            } else {
                                _tmpSource6 = _statement3.getText(_cursorIndexOfSource6);
                            }
                            // The 35 arguments are passed in column order, and that order must
                            // match the entity constructor's parameter order. Swapping two values
                            // of the same type here, such as two Strings, would still compile but
                            // would fill the wrong fields.
                            _result3 = new SatelliteGeneralPropertiesEntity(_tmpNORAD,_tmpName,_tmpCountryRegistry,_tmpCountryOperator,_tmpOperator,_tmpUsers,_tmpPurpose,_tmpPurposeDetail,_tmpOrbitClass,_tmpOrbitType,_tmpLongitudeGEO,_tmpPerigee,_tmpApogee,_tmpEccentricity,_tmpInclination,_tmpPeriod,_tmpMassLaunch,_tmpMassDry,_tmpPower,_tmpLaunchDate,_tmpLifetimeExpected,_tmpContractor,_tmpContractorCountry,_tmpLaunchSite,_tmpLaunchVehicle,_tmpCOSPAR,_tmpComments,_tmpEmpty,_tmpSourceOrbitalData,_tmpSource1,_tmpSource2,_tmpSource3,_tmpSource4,_tmpSource5,_tmpSource6);
                        } else {
                            // An unknown NORAD number gives null, as in case 0.
                            _result3 = null;
                        }
                        return _result3;
                    } finally {
                        _statement3.close();
                    }

                // Ignores the value of the input, apart from requiring an Integer. The cast throws
                // a ClassCastException for any other type, and the getClass call throws a
                // NullPointerException for null.
                case 3:
                    ((Integer) input).getClass();
                    float f = DatePickerKt.a;
                    // Returns the stored argument boxed, whatever Integer was passed in: an
                    // instance built with argument 7 returns 7 for inputs 0, 1 or 99.
                    return Integer.valueOf(argument);

                // Looks up one row of the stars table by the ID in argument, using the helper
                // below.
                case 4:
                    return queryFaintStarById(input);

                // Runs the same stars lookup by ID through a second helper, with the same SQL, the
                // same column mapping and the same null result when nothing matches.
                case 5:
                    return queryFaintStarByIdCopy(input);

                // Finds the favorite list whose sortOrder equals argument and maps it into a
                // FavoriteListEntity, or returns null when no list has that position.
                case 6:
                    SQLiteConnection _connection4 = (SQLiteConnection) input;
                    FavoriteListDao_Impl.Companion companion4 = FavoriteListDao_Impl.companion;
                    _connection4.getClass();
                    // sortOrder is matched exactly and LIMIT 1 keeps at most one row. If two lists
                    // shared a sortOrder, SQLite would choose which one is returned.
                    String _sql4 = "SELECT * FROM favorite_lists WHERE sortOrder = ? LIMIT 1";
                    SQLiteStatement _statement4 = _connection4.prepare(_sql4);
                    try {
                        long _argIndex4 = argument;
                        // argument is used here as a sortOrder value, not as a row id: an instance
                        // built with argument 0 fetches the list at position 0.
                        _statement4.bindLong(1, _argIndex4);
                        int _cursorIndexOfId = SQLiteStatementUtil.d(_statement4, "id");
                        int _cursorIndexOfName2 = SQLiteStatementUtil.d(_statement4, "name");
                        int _cursorIndexOfDescription = SQLiteStatementUtil.d(_statement4, "description");
                        int _cursorIndexOfCreatedAt = SQLiteStatementUtil.d(_statement4, "createdAt");
                        int _cursorIndexOfUpdatedAt = SQLiteStatementUtil.d(_statement4, "updatedAt");
                        int _cursorIndexOfSortOrder = SQLiteStatementUtil.d(_statement4, "sortOrder");
                        FavoriteListEntity _result4;
                        if (_statement4.step()) {
                            final long _tmpId;
                            // id, name, createdAt, updatedAt and sortOrder are read with no isNull
                            // check and passed on as they are. Only description is treated as
                            // nullable.
                            _tmpId = (_statement4.getLong(_cursorIndexOfId));
                            final String _tmpName2;
                            _tmpName2 = _statement4.getText(_cursorIndexOfName2);
                            final String _tmpDescription;
                            // A NULL description becomes a Java null, so a list without a
                            // description reaches the entity as null and not as an empty string.
                            if (_statement4.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _statement4.getText(_cursorIndexOfDescription);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = (_statement4.getLong(_cursorIndexOfCreatedAt));
                            final long _tmpUpdatedAt;
                            _tmpUpdatedAt = (_statement4.getLong(_cursorIndexOfUpdatedAt));
                            final int _tmpSortOrder;
                            // sortOrder comes back as a long and is narrowed to int to match the
                            // entity's field.
                            _tmpSortOrder = (int) (_statement4.getLong(_cursorIndexOfSortOrder));
                            _result4 = new FavoriteListEntity(_tmpId,_tmpName2,_tmpDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpSortOrder);
                        } else {
                            _result4 = null;
                        }
                        return _result4;
                    } finally {
                        _statement4.close();
                    }

                // Deletes every favorite_locations row whose locationId equals argument. If no row
                // matches, the statement affects zero rows and still returns Unit, so deleting an
                // unknown location is not an error.
                case 7:
                    SQLiteConnection _connection5 = (SQLiteConnection) input;
                    FavoriteLocationDao_Impl.Companion companion5 = FavoriteLocationDao_Impl.companion;
                    _connection5.getClass();
                    String _sql5 = "DELETE FROM favorite_locations WHERE locationId = ?";
                    SQLiteStatement _statement5 = _connection5.prepare(_sql5);
                    try {
                        long _argIndex5 = argument;
                        _statement5.bindLong(1, _argIndex5);
                        // A DELETE returns no rows, so a single step runs the statement to
                        // completion. The boolean it returns is not needed.
                        _statement5.step();
                        return unit;
                    } finally {
                        _statement5.close();
                    }

                // Builds an IntOffset from argument, for which the Density input only has to be
                // non-null.
                case 8:
                    Density density = (Density) input;
                    float overlayOffset = GuidedTourOverlayKt.overlayOffset;
                    // Widening a negative int to long fills the upper 32 bits with ones, and the
                    // mask clears them. For argument -1, the widened value 0xFFFFFFFFFFFFFFFF
                    // becomes 0x00000000FFFFFFFF, so the upper half stays zero. For argument 40
                    // the packed value is simply 40.
                    density.getClass();
                    // x = 0, y = argument
                    return new IntOffset(argument & 4294967295L);

                // Returns the item's index shifted down by argument. For example, an item at index
                // 7 with argument 3 gives 4, and an item at index 2 with the same argument gives
                // -1, because nothing clamps the result at zero.
                case 9:
                    LazyStaggeredGridItemInfo itemInfo = (LazyStaggeredGridItemInfo) input;
                    LazyStaggeredGridMeasureResult measureResult = LazyStaggeredGridMeasureResultKt.a;
                    return Integer.valueOf(itemInfo.getIndex() - argument);

                // Loads the meteor shower with the ID held in argument into a MeteorShowerEntity,
                // or returns null when no row has that ID.
                case 10:
                    SQLiteConnection _connection6 = (SQLiteConnection) input;
                    MeteorShowerDao_Impl.Companion companion6 = MeteorShowerDao_Impl.companion;
                    _connection6.getClass();
                    // The query has no LIMIT, but only one step is taken, so only the first
                    // matching row is read even if more than one row shared the ID.
                    String _sql6 = "SELECT * FROM MeteorShowers WHERE ID = ?";
                    SQLiteStatement _statement6 = _connection6.prepare(_sql6);
                    try {
                        long _argIndex6 = argument;
                        _statement6.bindLong(1, _argIndex6);
                        int _cursorIndexOfId = SQLiteStatementUtil.d(_statement6, "ID");
                        // The five name columns are read as nullable text, so a shower without a
                        // name in one of these languages arrives with null in that slot.
                        int _cursorIndexOfNameEn = SQLiteStatementUtil.d(_statement6, "Name_en");
                        int _cursorIndexOfNameDe = SQLiteStatementUtil.d(_statement6, "Name_de");
                        int _cursorIndexOfNameEs = SQLiteStatementUtil.d(_statement6, "Name_es");
                        int _cursorIndexOfNameFr = SQLiteStatementUtil.d(_statement6, "Name_fr");
                        int _cursorIndexOfNameIt = SQLiteStatementUtil.d(_statement6, "Name_it");
                        int _cursorIndexOfMStart = SQLiteStatementUtil.d(_statement6, "m_start");
                        int _cursorIndexOfDStart = SQLiteStatementUtil.d(_statement6, "d_start");
                        int _cursorIndexOfMEnd = SQLiteStatementUtil.d(_statement6, "m_end");
                        int _cursorIndexOfDEnd = SQLiteStatementUtil.d(_statement6, "d_end");
                        int _cursorIndexOfMMax = SQLiteStatementUtil.d(_statement6, "m_max");
                        int _cursorIndexOfDMax = SQLiteStatementUtil.d(_statement6, "d_max");
                        int _cursorIndexOfRA = SQLiteStatementUtil.d(_statement6, "RA");
                        int _cursorIndexOfDEC = SQLiteStatementUtil.d(_statement6, "DEC");
                        int _cursorIndexOfVelocity = SQLiteStatementUtil.d(_statement6, "Velocity");
                        int _cursorIndexOfZHR = SQLiteStatementUtil.d(_statement6, "ZHR");
                        MeteorShowerEntity _result6;
                        if (_statement6.step()) {
                            final int _tmpId;
                            _tmpId = (int) (_statement6.getLong(_cursorIndexOfId));
                            final String _tmpNameEn;
                            if (_statement6.isNull(_cursorIndexOfNameEn)) {
                                _tmpNameEn = null;
                            } else {
                                _tmpNameEn = _statement6.getText(_cursorIndexOfNameEn);
                            }
                            final String _tmpNameDe;
                            if (_statement6.isNull(_cursorIndexOfNameDe)) {
                                _tmpNameDe = null;
                            } else {
                                _tmpNameDe = _statement6.getText(_cursorIndexOfNameDe);
                            }
                            final String _tmpNameEs;
                            if (_statement6.isNull(_cursorIndexOfNameEs)) {
                                _tmpNameEs = null;
                            } else {
                                _tmpNameEs = _statement6.getText(_cursorIndexOfNameEs);
                            }
                            final String _tmpNameFr;
                            if (_statement6.isNull(_cursorIndexOfNameFr)) {
                                _tmpNameFr = null;
                            } else {
                                _tmpNameFr = _statement6.getText(_cursorIndexOfNameFr);
                            }
                            final String _tmpNameIt;
                            if (_statement6.isNull(_cursorIndexOfNameIt)) {
                                _tmpNameIt = null;
                            } else {
                                _tmpNameIt = _statement6.getText(_cursorIndexOfNameIt);
                            }
                            // The start, end and maximum month and day columns, the ZHR and the
                            // RA, DEC and velocity values are read straight into primitives with
                            // no isNull check. Each of them is required to map the row.
                            final int _tmpMStart;
                            _tmpMStart = (int) (_statement6.getLong(_cursorIndexOfMStart));
                            final int _tmpDStart;
                            _tmpDStart = (int) (_statement6.getLong(_cursorIndexOfDStart));
                            final int _tmpMEnd;
                            _tmpMEnd = (int) (_statement6.getLong(_cursorIndexOfMEnd));
                            final int _tmpDEnd;
                            _tmpDEnd = (int) (_statement6.getLong(_cursorIndexOfDEnd));
                            final int _tmpMMax;
                            _tmpMMax = (int) (_statement6.getLong(_cursorIndexOfMMax));
                            final int _tmpDMax;
                            _tmpDMax = (int) (_statement6.getLong(_cursorIndexOfDMax));
                            final double _tmpRA;
                            _tmpRA = (_statement6.getDouble(_cursorIndexOfRA));
                            final double _tmpDEC;
                            _tmpDEC = (_statement6.getDouble(_cursorIndexOfDEC));
                            final double _tmpVelocity;
                            _tmpVelocity = (_statement6.getDouble(_cursorIndexOfVelocity));
                            final int _tmpZHR;
                            _tmpZHR = (int) (_statement6.getLong(_cursorIndexOfZHR));
                            _result6 = new MeteorShowerEntity(_tmpId,_tmpNameEn,_tmpNameDe,_tmpNameEs,_tmpNameFr,_tmpNameIt,_tmpMStart,_tmpDStart,_tmpMEnd,_tmpDEnd,_tmpMMax,_tmpDMax,_tmpRA,_tmpDEC,_tmpVelocity,_tmpZHR);
                        } else {
                            _result6 = null;
                        }
                        return _result6;
                    } finally {
                        _statement6.close();
                    }

                // Trims previous_objects so that only the argument most recent rows by viewedAt
                // remain. For example, with 25 rows and argument 20, the 5 oldest are deleted.
                // With argument 0, the inner SELECT is empty, NOT IN an empty set is true for
                // every row, and the table is emptied. With a negative argument, SQLite treats the
                // LIMIT as having no upper bound, so nothing is deleted.
                case 11:
                    SQLiteConnection _connection7 = (SQLiteConnection) input;
                    PreviousObjectDao_Impl.Companion companion7 = PreviousObjectDao_Impl.companion;
                    _connection7.getClass();
                    // The inner SELECT lists the objectIds to keep, and the outer DELETE removes
                    // everything else. Rows with equal viewedAt values near the cutoff are kept or
                    // dropped in whatever order SQLite returns them.
                    String _sql7 = "\n        DELETE FROM previous_objects\n        WHERE objectId NOT IN (\n            SELECT objectId FROM previous_objects\n            ORDER BY viewedAt DESC\n            LIMIT ?\n        )\n    ";
                    SQLiteStatement _statement7 = _connection7.prepare(_sql7);
                    try {
                        long _argIndex7 = argument;
                        _statement7.bindLong(1, _argIndex7);
                        // A single step runs the DELETE, and the branch returns Unit whatever
                        // number of rows was removed.
                        _statement7.step();
                        return unit;
                    } finally {
                        _statement7.close();
                    }

                // Returns the most recently viewed objects as a list, newest first, with at most
                // argument entries.
                case 12:
                    return queryPreviousObjects(input);

                // Passes argument plus 1.0 as a float to the receiver: argument 3 gives 4.0f.
                // Because int + float is computed in float, very large arguments lose their lowest
                // digits.
                case 13:
                    SemanticsPropertiesKt.x((SemanticsPropertyReceiver) input, argument + 1.0f);
                    return unit;

                // Same as case 13 with an offset of 12: argument 3 gives 15.0f.
                case 14:
                    SemanticsPropertiesKt.x((SemanticsPropertyReceiver) input, argument + 12.0f);
                    return unit;

                // Returns up to argument work specs with state 0, oldest enqueue time first.
                case 15:
                    return queryEnqueuedWorkSpecs(input);

                // Returns the work specs with state 0 whose schedule_requested_at is -1, oldest
                // enqueue time first, capped so that the count already scheduled does not exceed
                // argument.
                default:
                    SQLiteConnection _connection8 = (SQLiteConnection) input;
                    WorkSpecDao_Impl.Companion companion8 = WorkSpecDao_Impl.Companion;
                    _connection8.getClass();
                    // The cap is computed inside the query: the number of rows with
                    // schedule_requested_at other than -1, no content-URI triggers and a state not
                    // in 2, 3 or 5 is subtracted from argument, and MAX clamps the result at 0.
                    // For example, with argument 20 and 15 such rows, at most 5 specs are
                    // returned. With 20 or more such rows, or a negative argument, the LIMIT is 0
                    // and the list is empty.
                    String _sql8 = "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))";
                    SQLiteStatement _statement8 = _connection8.prepare(_sql8);
                    try {
                        long _argIndex8 = argument;
                        _statement8.bindLong(1, _argIndex8);
                        int _cursorIndexOfId2 = SQLiteStatementUtil.d(_statement8, "id");
                        int _cursorIndexOfState = SQLiteStatementUtil.d(_statement8, "state");
                        int _cursorIndexOfWorkerClassName = SQLiteStatementUtil.d(_statement8, "worker_class_name");
                        int _cursorIndexOfInputMergerClassName = SQLiteStatementUtil.d(_statement8, "input_merger_class_name");
                        int _cursorIndexOfInput = SQLiteStatementUtil.d(_statement8, "input");
                        int _cursorIndexOfOutput = SQLiteStatementUtil.d(_statement8, "output");
                        int _cursorIndexOfInitialDelay = SQLiteStatementUtil.d(_statement8, "initial_delay");
                        int _cursorIndexOfIntervalDuration = SQLiteStatementUtil.d(_statement8, "interval_duration");
                        int _cursorIndexOfFlexDuration = SQLiteStatementUtil.d(_statement8, "flex_duration");
                        int _cursorIndexOfRunAttemptCount = SQLiteStatementUtil.d(_statement8, "run_attempt_count");
                        int _cursorIndexOfBackoffPolicy = SQLiteStatementUtil.d(_statement8, "backoff_policy");
                        int _cursorIndexOfBackoffDelayDuration = SQLiteStatementUtil.d(_statement8, "backoff_delay_duration");
                        int _cursorIndexOfLastEnqueueTime = SQLiteStatementUtil.d(_statement8, "last_enqueue_time");
                        int _cursorIndexOfMinimumRetentionDuration = SQLiteStatementUtil.d(_statement8, "minimum_retention_duration");
                        int _cursorIndexOfScheduleRequestedAt = SQLiteStatementUtil.d(_statement8, "schedule_requested_at");
                        int _cursorIndexOfRunInForeground = SQLiteStatementUtil.d(_statement8, "run_in_foreground");
                        int _cursorIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.d(_statement8, "out_of_quota_policy");
                        int _cursorIndexOfPeriodCount = SQLiteStatementUtil.d(_statement8, "period_count");
                        int _cursorIndexOfGeneration = SQLiteStatementUtil.d(_statement8, "generation");
                        int _cursorIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.d(_statement8, "next_schedule_time_override");
                        int _cursorIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.d(_statement8, "next_schedule_time_override_generation");
                        int _cursorIndexOfStopReason = SQLiteStatementUtil.d(_statement8, "stop_reason");
                        int _cursorIndexOfTraceTag = SQLiteStatementUtil.d(_statement8, "trace_tag");
                        int _cursorIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.d(_statement8, "backoff_on_system_interruptions");
                        int _cursorIndexOfRequiredNetworkType = SQLiteStatementUtil.d(_statement8, "required_network_type");
                        int _cursorIndexOfRequiredNetworkRequest = SQLiteStatementUtil.d(_statement8, "required_network_request");
                        int _cursorIndexOfRequiresCharging = SQLiteStatementUtil.d(_statement8, "requires_charging");
                        int _cursorIndexOfRequiresDeviceIdle = SQLiteStatementUtil.d(_statement8, "requires_device_idle");
                        int _cursorIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.d(_statement8, "requires_battery_not_low");
                        int _cursorIndexOfRequiresStorageNotLow = SQLiteStatementUtil.d(_statement8, "requires_storage_not_low");
                        int _cursorIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.d(_statement8, "trigger_content_update_delay");
                        int _cursorIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.d(_statement8, "trigger_max_content_delay");
                        int _cursorIndexOfContentUriTriggers = SQLiteStatementUtil.d(_statement8, "content_uri_triggers");
                        // A new list is built on each call, so the caller receives it fresh, and
                        // it is empty when no row qualifies.
                        ArrayList arrayList = new ArrayList();
                        // The loop ends only through the return inside it, once step reports no
                        // further row. The finally block still closes the statement after that
                        // return.
                        while (true) {
                            WorkSpec item;
                            if (!_statement8.step()) {
                                return arrayList;
                            }
                            final String _tmpId2;
                            // id, worker_class_name and input_merger_class_name are read with no
                            // isNull check. These are required fields of WorkSpec.
                            _tmpId2 = _statement8.getText(_cursorIndexOfId2);
                            final WorkInfo.State _tmpState;
                            final int _tmp4;
                            _tmp4 = (int) (_statement8.getLong(_cursorIndexOfState));
                            // The stored integer is converted back to a WorkInfo.State by the
                            // WorkManager type converter. The backoff policy, out-of-quota policy
                            // and network type below are decoded the same way, from integers into
                            // enums.
                            _tmpState = WorkTypeConverters.intToState(_tmp4);
                            final String _tmpWorkerClassName;
                            _tmpWorkerClassName = _statement8.getText(_cursorIndexOfWorkerClassName);
                            final String _tmpInputMergerClassName;
                            _tmpInputMergerClassName = _statement8.getText(_cursorIndexOfInputMergerClassName);
                            final Data _tmpInput;
                            final byte[] _tmp5;
                            _tmp5 = _statement8.getBlob(_cursorIndexOfInput);
                            // input and output are stored as blobs and decoded into Data objects.
                            // Each row's blob is decoded separately, so each WorkSpec gets its own
                            // Data.
                            _tmpInput = Data.Companion.fromByteArray(_tmp5);
                            final Data _tmpOutput;
                            final byte[] _tmp6;
                            _tmp6 = _statement8.getBlob(_cursorIndexOfOutput);
                            _tmpOutput = Data.Companion.fromByteArray(_tmp6);
                            final long _tmpInitialDelay;
                            _tmpInitialDelay = (_statement8.getLong(_cursorIndexOfInitialDelay));
                            final long _tmpIntervalDuration;
                            _tmpIntervalDuration = (_statement8.getLong(_cursorIndexOfIntervalDuration));
                            final long _tmpFlexDuration;
                            _tmpFlexDuration = (_statement8.getLong(_cursorIndexOfFlexDuration));
                            final int _tmpRunAttemptCount;
                            _tmpRunAttemptCount = (int) (_statement8.getLong(_cursorIndexOfRunAttemptCount));
                            final BackoffPolicy _tmpBackoffPolicy;
                            final int _tmp7;
                            _tmp7 = (int) (_statement8.getLong(_cursorIndexOfBackoffPolicy));
                            _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp7);
                            final long _tmpBackoffDelayDuration;
                            _tmpBackoffDelayDuration = (_statement8.getLong(_cursorIndexOfBackoffDelayDuration));
                            final long _tmpLastEnqueueTime;
                            _tmpLastEnqueueTime = (_statement8.getLong(_cursorIndexOfLastEnqueueTime));
                            final long _tmpMinimumRetentionDuration;
                            _tmpMinimumRetentionDuration = (_statement8.getLong(_cursorIndexOfMinimumRetentionDuration));
                            final long _tmpScheduleRequestedAt;
                            _tmpScheduleRequestedAt = (_statement8.getLong(_cursorIndexOfScheduleRequestedAt));
                            final boolean _tmpRunInForeground;
                            final int _tmp8;
                            _tmp8 = (int) (_statement8.getLong(_cursorIndexOfRunInForeground));
                            // Integer flags are turned into booleans by comparing them with zero:
                            // 0 is false, and 1, like any other non-zero value, is true.
                            _tmpRunInForeground = _tmp8 != 0;
                            final OutOfQuotaPolicy _tmpOutOfQuotaPolicy;
                            final int _tmp9;
                            _tmp9 = (int) (_statement8.getLong(_cursorIndexOfOutOfQuotaPolicy));
                            _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp9);
                            final int _tmpPeriodCount;
                            _tmpPeriodCount = (int) (_statement8.getLong(_cursorIndexOfPeriodCount));
                            final int _tmpGeneration;
                            _tmpGeneration = (int) (_statement8.getLong(_cursorIndexOfGeneration));
                            final long _tmpNextScheduleTimeOverride;
                            _tmpNextScheduleTimeOverride = (_statement8.getLong(_cursorIndexOfNextScheduleTimeOverride));
                            final int _tmpNextScheduleTimeOverrideGeneration;
                            _tmpNextScheduleTimeOverrideGeneration = (int) (_statement8.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                            final int _tmpStopReason;
                            _tmpStopReason = (int) (_statement8.getLong(_cursorIndexOfStopReason));
                            final String _tmpTraceTag;
                            if (_statement8.isNull(_cursorIndexOfTraceTag)) {
                                _tmpTraceTag = null;
                            } else {
                                _tmpTraceTag = _statement8.getText(_cursorIndexOfTraceTag);
                            }
                            final Boolean _tmpBackoffOnSystemInterruptions;
                            final Integer _tmp10;
                            if (_statement8.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                                _tmp10 = null;
                            } else {
                                _tmp10 = (int) (_statement8.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                            }
                            // This flag has three states: NULL stays null, 0 becomes false and any
                            // other value becomes true. The column is read into a boxed Integer
                            // first so that a NULL is not lost as 0.
                            _tmpBackoffOnSystemInterruptions = _tmp10 == null ? null : _tmp10 != 0;
                            final NetworkType _tmpRequiredNetworkType;
                            final int _tmp11;
                            _tmp11 = (int) (_statement8.getLong(_cursorIndexOfRequiredNetworkType));
                            _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp11);
                            final NetworkRequestCompat _tmpRequiredNetworkRequest;
                            final byte[] _tmp12;
                            _tmp12 = _statement8.getBlob(_cursorIndexOfRequiredNetworkRequest);
                            // The network request is stored as a blob and decoded by the
                            // WorkManager converter, in addition to the plain network type read
                            // just above.
                            _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_tmp12);
                            final boolean _tmpRequiresCharging;
                            final int _tmp13;
                            _tmp13 = (int) (_statement8.getLong(_cursorIndexOfRequiresCharging));
                            _tmpRequiresCharging = _tmp13 != 0;
                            final boolean _tmpRequiresDeviceIdle;
                            final int _tmp14;
                            _tmp14 = (int) (_statement8.getLong(_cursorIndexOfRequiresDeviceIdle));
                            _tmpRequiresDeviceIdle = _tmp14 != 0;
                            final boolean _tmpRequiresBatteryNotLow;
                            final int _tmp15;
                            _tmp15 = (int) (_statement8.getLong(_cursorIndexOfRequiresBatteryNotLow));
                            _tmpRequiresBatteryNotLow = _tmp15 != 0;
                            final boolean _tmpRequiresStorageNotLow;
                            final int _tmp16;
                            _tmp16 = (int) (_statement8.getLong(_cursorIndexOfRequiresStorageNotLow));
                            _tmpRequiresStorageNotLow = _tmp16 != 0;
                            final long _tmpTriggerContentUpdateDelay;
                            _tmpTriggerContentUpdateDelay = (_statement8.getLong(_cursorIndexOfTriggerContentUpdateDelay));
                            final long _tmpTriggerMaxContentDelay;
                            _tmpTriggerMaxContentDelay = (_statement8.getLong(_cursorIndexOfTriggerMaxContentDelay));
                            final Set<Constraints.ContentUriTrigger> _tmpContentUriTriggers;
                            final byte[] _tmp17;
                            _tmp17 = _statement8.getBlob(_cursorIndexOfContentUriTriggers);
                            // The content-URI triggers are decoded from a blob into a Set, which
                            // is the last of the nine values the Constraints constructor needs.
                            _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp17);
                            final Constraints _tmpConstraints;
                            // The nine constraint columns are combined into one Constraints object
                            // before the WorkSpec is built, because WorkSpec takes its constraints
                            // as a single argument placed between the flex duration and the run
                            // attempt count.
                            _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers);
                            // The 25 arguments follow the WorkSpec constructor's parameter order.
                            // Several of them share a type (long durations and times, int
                            // counters), so a wrong order would compile but would mix up the
                            // fields.
                            item = new WorkSpec(_tmpId2,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions);
                            arrayList.add(item);
                        }
                    } finally {
                        _statement8.close();
                    }
            }
        } catch (Throwable th) {
            // sneakyThrow itself throws, so this throw statement is never reached. It is there
            // only so the compiler sees that the catch block ends every path.
            throw sneakyThrow(th);
        }
    }

    /**
     * Loads one row of the stars table by the ID in argument and maps all 28 columns into a
     * FaintStarEntity. It returns null when no star has that ID, and it closes the statement on
     * every path before returning.
     */
    private final Object queryFaintStarById(Object obj) throws Exception {
        int starId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.companion;
        _connection.getClass();
        String _sql = "SELECT * FROM stars WHERE ID = ?";
        SQLiteStatement _statement = _connection.prepare(_sql);
        // The result starts as null and is replaced only when step finds a row, so the return
        // after the finally block gives null for an unknown ID.
        FaintStarEntity _result = null;
        try {
            // The int ID widens to long without loss, and it fills the single placeholder at index
            // 1.
            long _argIndex = (long) starId;
            _statement.bindLong(1, _argIndex);
            int _cursorIndexOfId = SQLiteStatementUtil.d(_statement, "ID");
            int _cursorIndexOfHIP = SQLiteStatementUtil.d(_statement, "HIP");
            int _cursorIndexOfHD = SQLiteStatementUtil.d(_statement, "HD");
            int _cursorIndexOfHR = SQLiteStatementUtil.d(_statement, "HR");
            int _cursorIndexOfTycho = SQLiteStatementUtil.d(_statement, "TYCHO");
            int _cursorIndexOfName2 = SQLiteStatementUtil.d(_statement, "Name");
            int _cursorIndexOfRadVel = SQLiteStatementUtil.d(_statement, "RadVel");
            int _cursorIndexOfVmag = SQLiteStatementUtil.d(_statement, "Vmag");
            int _cursorIndexOfSpecType = SQLiteStatementUtil.d(_statement, "SpecType");
            int _cursorIndexOfColorIndex = SQLiteStatementUtil.d(_statement, "ColorIndex");
            int _cursorIndexOfRA = SQLiteStatementUtil.d(_statement, "RA");
            int _cursorIndexOfDec = SQLiteStatementUtil.d(_statement, "Dec");
            int _cursorIndexOfRAPM = SQLiteStatementUtil.d(_statement, "RA_PM");
            int _cursorIndexOfDecPM = SQLiteStatementUtil.d(_statement, "Dec_PM");
            int _cursorIndexOfFlamNo = SQLiteStatementUtil.d(_statement, "FlamNo");
            int _cursorIndexOfConstellation = SQLiteStatementUtil.d(_statement, "Constellation");
            int _cursorIndexOfComps = SQLiteStatementUtil.d(_statement, "Comps");
            int _cursorIndexOfVar = SQLiteStatementUtil.d(_statement, "Var");
            int _cursorIndexOfVarMin = SQLiteStatementUtil.d(_statement, "VarMin");
            int _cursorIndexOfVarMax = SQLiteStatementUtil.d(_statement, "VarMax");
            int _cursorIndexOfParallax = SQLiteStatementUtil.d(_statement, "Parallax");
            int _cursorIndexOfErrorParallax = SQLiteStatementUtil.d(_statement, "errorParallax");
            int _cursorIndexOfGreekLetter = SQLiteStatementUtil.d(_statement, "GreekLetter");
            int _cursorIndexOfGreekLetterNo = SQLiteStatementUtil.d(_statement, "GreekLetterNo");
            int _cursorIndexOfMapName = SQLiteStatementUtil.d(_statement, "MapName");
            int _cursorIndexOfSpecIndex = SQLiteStatementUtil.d(_statement, "SpecIndex");
            int _cursorIndexOfIcoIndex = SQLiteStatementUtil.d(_statement, "IcoIndex");
            int _cursorIndexOfTableName = SQLiteStatementUtil.d(_statement, "TableName");
            // Only one step is taken. The query has no LIMIT, so if several rows shared an ID,
            // only the first one SQLite returned would be mapped.
            boolean _step = _statement.step();
            if (_step) {
                final int _tmpId;
                // The identifier columns HIP, HD and HR below are nullable and read into boxed
                // Integers, while ID itself must be present.
                _tmpId = (int) (_statement.getLong(_cursorIndexOfId));
                final Integer _tmpHip;
                if (_statement.isNull(_cursorIndexOfHIP)) {
                    _tmpHip = null;
                } else {
                    _tmpHip = (int) (_statement.getLong(_cursorIndexOfHIP));
                }
                final Integer _tmpHd;
                if (_statement.isNull(_cursorIndexOfHD)) {
                    _tmpHd = null;
                } else {
                    _tmpHd = (int) (_statement.getLong(_cursorIndexOfHD));
                }
                final Integer _tmpHr;
                if (_statement.isNull(_cursorIndexOfHR)) {
                    _tmpHr = null;
                } else {
                    _tmpHr = (int) (_statement.getLong(_cursorIndexOfHR));
                }
                final String _tmpTycho;
                if (_statement.isNull(_cursorIndexOfTycho)) {
                    _tmpTycho = null;
                } else {
                    _tmpTycho = _statement.getText(_cursorIndexOfTycho);
                }
                final String _tmpName2;
                if (_statement.isNull(_cursorIndexOfName2)) {
                    _tmpName2 = null;
                } else {
                    _tmpName2 = _statement.getText(_cursorIndexOfName2);
                }
                final Float _tmpRadVel;
                if (_statement.isNull(_cursorIndexOfRadVel)) {
                    _tmpRadVel = null;
                } else {
                    // Floating-point columns are read as doubles and narrowed to float, which
                    // keeps about seven significant digits. Nullable ones go into boxed Float
                    // values, so a missing value stays null instead of becoming 0.0f.
                    _tmpRadVel = (float) (_statement.getDouble(_cursorIndexOfRadVel));
                }
                final float _tmpVmag;
                // Vmag, like RA and Dec below, is read with no isNull check into a primitive
                // float. These three are the only required numeric fields besides ID.
                _tmpVmag = (float) (_statement.getDouble(_cursorIndexOfVmag));
                final String _tmpSpecType;
                if (_statement.isNull(_cursorIndexOfSpecType)) {
                    _tmpSpecType = null;
                } else {
                    _tmpSpecType = _statement.getText(_cursorIndexOfSpecType);
                }
                final Float _tmpColorIndex;
                if (_statement.isNull(_cursorIndexOfColorIndex)) {
                    _tmpColorIndex = null;
                } else {
                    _tmpColorIndex = (float) (_statement.getDouble(_cursorIndexOfColorIndex));
                }
                final float _tmpRA;
                _tmpRA = (float) (_statement.getDouble(_cursorIndexOfRA));
                final float _tmpDec;
                _tmpDec = (float) (_statement.getDouble(_cursorIndexOfDec));
                final Float _tmpRaPM;
                if (_statement.isNull(_cursorIndexOfRAPM)) {
                    _tmpRaPM = null;
                } else {
                    _tmpRaPM = (float) (_statement.getDouble(_cursorIndexOfRAPM));
                }
                final Float _tmpDecPM;
                if (_statement.isNull(_cursorIndexOfDecPM)) {
                    _tmpDecPM = null;
                } else {
                    _tmpDecPM = (float) (_statement.getDouble(_cursorIndexOfDecPM));
                }
                final Integer _tmpFlamNo;
                if (_statement.isNull(_cursorIndexOfFlamNo)) {
                    _tmpFlamNo = null;
                } else {
                    _tmpFlamNo = (int) (_statement.getLong(_cursorIndexOfFlamNo));
                }
                final String _tmpConstellation;
                if (_statement.isNull(_cursorIndexOfConstellation)) {
                    _tmpConstellation = null;
                } else {
                    _tmpConstellation = _statement.getText(_cursorIndexOfConstellation);
                }
                final String _tmpComps;
                if (_statement.isNull(_cursorIndexOfComps)) {
                    _tmpComps = null;
                } else {
                    _tmpComps = _statement.getText(_cursorIndexOfComps);
                }
                final String _tmpVar;
                if (_statement.isNull(_cursorIndexOfVar)) {
                    _tmpVar = null;
                } else {
                    _tmpVar = _statement.getText(_cursorIndexOfVar);
                }
                final Float _tmpVarMin;
                if (_statement.isNull(_cursorIndexOfVarMin)) {
                    _tmpVarMin = null;
                } else {
                    _tmpVarMin = (float) (_statement.getDouble(_cursorIndexOfVarMin));
                }
                final Float _tmpVarMax;
                if (_statement.isNull(_cursorIndexOfVarMax)) {
                    _tmpVarMax = null;
                } else {
                    _tmpVarMax = (float) (_statement.getDouble(_cursorIndexOfVarMax));
                }
                final Float _tmpParallax;
                if (_statement.isNull(_cursorIndexOfParallax)) {
                    _tmpParallax = null;
                } else {
                    _tmpParallax = (float) (_statement.getDouble(_cursorIndexOfParallax));
                }
                final Float _tmpErrorParallax;
                if (_statement.isNull(_cursorIndexOfErrorParallax)) {
                    _tmpErrorParallax = null;
                } else {
                    _tmpErrorParallax = (float) (_statement.getDouble(_cursorIndexOfErrorParallax));
                }
                final String _tmpGreekLetter;
                if (_statement.isNull(_cursorIndexOfGreekLetter)) {
                    _tmpGreekLetter = null;
                } else {
                    _tmpGreekLetter = _statement.getText(_cursorIndexOfGreekLetter);
                }
                // GreekLetterNo is read as text, not as a number, even though SpecIndex and
                // IcoIndex below are read as integers.
                final String _tmpGreekLetterNo;
                if (_statement.isNull(_cursorIndexOfGreekLetterNo)) {
                    _tmpGreekLetterNo = null;
                } else {
                    _tmpGreekLetterNo = _statement.getText(_cursorIndexOfGreekLetterNo);
                }
                final String _tmpMapName;
                if (_statement.isNull(_cursorIndexOfMapName)) {
                    _tmpMapName = null;
                } else {
                    _tmpMapName = _statement.getText(_cursorIndexOfMapName);
                }
                final Integer _tmpSpecIndex;
                if (_statement.isNull(_cursorIndexOfSpecIndex)) {
                    _tmpSpecIndex = null;
                } else {
                    _tmpSpecIndex = (int) (_statement.getLong(_cursorIndexOfSpecIndex));
                }
                final Integer _tmpIcoIndex;
                if (_statement.isNull(_cursorIndexOfIcoIndex)) {
                    _tmpIcoIndex = null;
                } else {
                    _tmpIcoIndex = (int) (_statement.getLong(_cursorIndexOfIcoIndex));
                }
                final String _tmpTableName;
                if (_statement.isNull(_cursorIndexOfTableName)) {
                    _tmpTableName = null;
                } else {
                    _tmpTableName = _statement.getText(_cursorIndexOfTableName);
                }
                // The 28 values are passed in column order, and they must match the entity
                // constructor's parameter order. Many neighbouring parameters share the Float or
                // String type, so a swap would not be caught at compile time.
                _result = new FaintStarEntity(_tmpId,_tmpHip,_tmpHd,_tmpHr,_tmpTycho,_tmpName2,_tmpRadVel,_tmpVmag,_tmpSpecType,_tmpColorIndex,_tmpRA,_tmpDec,_tmpRaPM,_tmpDecPM,_tmpFlamNo,_tmpConstellation,_tmpComps,_tmpVar,_tmpVarMin,_tmpVarMax,_tmpParallax,_tmpErrorParallax,_tmpGreekLetter,_tmpGreekLetterNo,_tmpMapName,_tmpSpecIndex,_tmpIcoIndex,_tmpTableName);
            }
        } finally {
            _statement.close();
        }
        // The return comes after the finally block, so the statement is already closed when the
        // entity is handed back.
        return _result;
    }

    /**
     * Performs the same stars lookup as queryFaintStarById: it binds argument as the ID, maps the
     * same 28 columns with the same null handling, and returns a FaintStarEntity or null. Case 5
     * reaches it, while case 4 reaches the other helper.
     */
    private final Object queryFaintStarByIdCopy(Object obj) throws Exception {
        int starId = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.companion;
        _connection.getClass();
        String _sql = "SELECT * FROM stars WHERE ID = ?";
        SQLiteStatement _statement = _connection.prepare(_sql);
        // As in the helper above, null remains the result unless step yields a row.
        FaintStarEntity _result = null;
        try {
            long _argIndex = (long) starId;
            _statement.bindLong(1, _argIndex);
            int _cursorIndexOfId = SQLiteStatementUtil.d(_statement, "ID");
            int _cursorIndexOfHIP = SQLiteStatementUtil.d(_statement, "HIP");
            int _cursorIndexOfHD = SQLiteStatementUtil.d(_statement, "HD");
            int _cursorIndexOfHR = SQLiteStatementUtil.d(_statement, "HR");
            int _cursorIndexOfTycho = SQLiteStatementUtil.d(_statement, "TYCHO");
            int _cursorIndexOfName2 = SQLiteStatementUtil.d(_statement, "Name");
            int _cursorIndexOfRadVel = SQLiteStatementUtil.d(_statement, "RadVel");
            int _cursorIndexOfVmag = SQLiteStatementUtil.d(_statement, "Vmag");
            int _cursorIndexOfSpecType = SQLiteStatementUtil.d(_statement, "SpecType");
            int _cursorIndexOfColorIndex = SQLiteStatementUtil.d(_statement, "ColorIndex");
            int _cursorIndexOfRA = SQLiteStatementUtil.d(_statement, "RA");
            int _cursorIndexOfDec = SQLiteStatementUtil.d(_statement, "Dec");
            int _cursorIndexOfRAPM = SQLiteStatementUtil.d(_statement, "RA_PM");
            int _cursorIndexOfDecPM = SQLiteStatementUtil.d(_statement, "Dec_PM");
            int _cursorIndexOfFlamNo = SQLiteStatementUtil.d(_statement, "FlamNo");
            int _cursorIndexOfConstellation = SQLiteStatementUtil.d(_statement, "Constellation");
            int _cursorIndexOfComps = SQLiteStatementUtil.d(_statement, "Comps");
            int _cursorIndexOfVar = SQLiteStatementUtil.d(_statement, "Var");
            int _cursorIndexOfVarMin = SQLiteStatementUtil.d(_statement, "VarMin");
            int _cursorIndexOfVarMax = SQLiteStatementUtil.d(_statement, "VarMax");
            int _cursorIndexOfParallax = SQLiteStatementUtil.d(_statement, "Parallax");
            int _cursorIndexOfErrorParallax = SQLiteStatementUtil.d(_statement, "errorParallax");
            int _cursorIndexOfGreekLetter = SQLiteStatementUtil.d(_statement, "GreekLetter");
            int _cursorIndexOfGreekLetterNo = SQLiteStatementUtil.d(_statement, "GreekLetterNo");
            int _cursorIndexOfMapName = SQLiteStatementUtil.d(_statement, "MapName");
            int _cursorIndexOfSpecIndex = SQLiteStatementUtil.d(_statement, "SpecIndex");
            int _cursorIndexOfIcoIndex = SQLiteStatementUtil.d(_statement, "IcoIndex");
            int _cursorIndexOfTableName = SQLiteStatementUtil.d(_statement, "TableName");
            // A single step reads only the first row returned for the ID.
            boolean _step = _statement.step();
            if (_step) {
                final int _tmpId;
                _tmpId = (int) (_statement.getLong(_cursorIndexOfId));
                final Integer _tmpHip;
                if (_statement.isNull(_cursorIndexOfHIP)) {
                    _tmpHip = null;
                } else {
                    _tmpHip = (int) (_statement.getLong(_cursorIndexOfHIP));
                }
                final Integer _tmpHd;
                if (_statement.isNull(_cursorIndexOfHD)) {
                    _tmpHd = null;
                } else {
                    _tmpHd = (int) (_statement.getLong(_cursorIndexOfHD));
                }
                final Integer _tmpHr;
                if (_statement.isNull(_cursorIndexOfHR)) {
                    _tmpHr = null;
                } else {
                    _tmpHr = (int) (_statement.getLong(_cursorIndexOfHR));
                }
                final String _tmpTycho;
                if (_statement.isNull(_cursorIndexOfTycho)) {
                    _tmpTycho = null;
                } else {
                    _tmpTycho = _statement.getText(_cursorIndexOfTycho);
                }
                final String _tmpName2;
                if (_statement.isNull(_cursorIndexOfName2)) {
                    _tmpName2 = null;
                } else {
                    _tmpName2 = _statement.getText(_cursorIndexOfName2);
                }
                final Float _tmpRadVel;
                if (_statement.isNull(_cursorIndexOfRadVel)) {
                    _tmpRadVel = null;
                } else {
                    _tmpRadVel = (float) (_statement.getDouble(_cursorIndexOfRadVel));
                }
                final float _tmpVmag;
                _tmpVmag = (float) (_statement.getDouble(_cursorIndexOfVmag));
                final String _tmpSpecType;
                if (_statement.isNull(_cursorIndexOfSpecType)) {
                    _tmpSpecType = null;
                } else {
                    _tmpSpecType = _statement.getText(_cursorIndexOfSpecType);
                }
                final Float _tmpColorIndex;
                if (_statement.isNull(_cursorIndexOfColorIndex)) {
                    _tmpColorIndex = null;
                } else {
                    _tmpColorIndex = (float) (_statement.getDouble(_cursorIndexOfColorIndex));
                }
                final float _tmpRA;
                _tmpRA = (float) (_statement.getDouble(_cursorIndexOfRA));
                final float _tmpDec;
                _tmpDec = (float) (_statement.getDouble(_cursorIndexOfDec));
                final Float _tmpRaPM;
                if (_statement.isNull(_cursorIndexOfRAPM)) {
                    _tmpRaPM = null;
                } else {
                    _tmpRaPM = (float) (_statement.getDouble(_cursorIndexOfRAPM));
                }
                final Float _tmpDecPM;
                if (_statement.isNull(_cursorIndexOfDecPM)) {
                    _tmpDecPM = null;
                } else {
                    _tmpDecPM = (float) (_statement.getDouble(_cursorIndexOfDecPM));
                }
                final Integer _tmpFlamNo;
                if (_statement.isNull(_cursorIndexOfFlamNo)) {
                    _tmpFlamNo = null;
                } else {
                    _tmpFlamNo = (int) (_statement.getLong(_cursorIndexOfFlamNo));
                }
                final String _tmpConstellation;
                if (_statement.isNull(_cursorIndexOfConstellation)) {
                    _tmpConstellation = null;
                } else {
                    _tmpConstellation = _statement.getText(_cursorIndexOfConstellation);
                }
                final String _tmpComps;
                if (_statement.isNull(_cursorIndexOfComps)) {
                    _tmpComps = null;
                } else {
                    _tmpComps = _statement.getText(_cursorIndexOfComps);
                }
                final String _tmpVar;
                if (_statement.isNull(_cursorIndexOfVar)) {
                    _tmpVar = null;
                } else {
                    _tmpVar = _statement.getText(_cursorIndexOfVar);
                }
                final Float _tmpVarMin;
                if (_statement.isNull(_cursorIndexOfVarMin)) {
                    _tmpVarMin = null;
                } else {
                    _tmpVarMin = (float) (_statement.getDouble(_cursorIndexOfVarMin));
                }
                final Float _tmpVarMax;
                if (_statement.isNull(_cursorIndexOfVarMax)) {
                    _tmpVarMax = null;
                } else {
                    _tmpVarMax = (float) (_statement.getDouble(_cursorIndexOfVarMax));
                }
                final Float _tmpParallax;
                if (_statement.isNull(_cursorIndexOfParallax)) {
                    _tmpParallax = null;
                } else {
                    _tmpParallax = (float) (_statement.getDouble(_cursorIndexOfParallax));
                }
                final Float _tmpErrorParallax;
                if (_statement.isNull(_cursorIndexOfErrorParallax)) {
                    _tmpErrorParallax = null;
                } else {
                    _tmpErrorParallax = (float) (_statement.getDouble(_cursorIndexOfErrorParallax));
                }
                final String _tmpGreekLetter;
                if (_statement.isNull(_cursorIndexOfGreekLetter)) {
                    _tmpGreekLetter = null;
                } else {
                    _tmpGreekLetter = _statement.getText(_cursorIndexOfGreekLetter);
                }
                final String _tmpGreekLetterNo;
                if (_statement.isNull(_cursorIndexOfGreekLetterNo)) {
                    _tmpGreekLetterNo = null;
                } else {
                    _tmpGreekLetterNo = _statement.getText(_cursorIndexOfGreekLetterNo);
                }
                final String _tmpMapName;
                if (_statement.isNull(_cursorIndexOfMapName)) {
                    _tmpMapName = null;
                } else {
                    _tmpMapName = _statement.getText(_cursorIndexOfMapName);
                }
                final Integer _tmpSpecIndex;
                if (_statement.isNull(_cursorIndexOfSpecIndex)) {
                    _tmpSpecIndex = null;
                } else {
                    _tmpSpecIndex = (int) (_statement.getLong(_cursorIndexOfSpecIndex));
                }
                final Integer _tmpIcoIndex;
                if (_statement.isNull(_cursorIndexOfIcoIndex)) {
                    _tmpIcoIndex = null;
                } else {
                    _tmpIcoIndex = (int) (_statement.getLong(_cursorIndexOfIcoIndex));
                }
                final String _tmpTableName;
                if (_statement.isNull(_cursorIndexOfTableName)) {
                    _tmpTableName = null;
                } else {
                    _tmpTableName = _statement.getText(_cursorIndexOfTableName);
                }
                // The argument order here follows the same column order as the other stars helper,
                // and it has to match the entity constructor.
                _result = new FaintStarEntity(_tmpId,_tmpHip,_tmpHd,_tmpHr,_tmpTycho,_tmpName2,_tmpRadVel,_tmpVmag,_tmpSpecType,_tmpColorIndex,_tmpRA,_tmpDec,_tmpRaPM,_tmpDecPM,_tmpFlamNo,_tmpConstellation,_tmpComps,_tmpVar,_tmpVarMin,_tmpVarMax,_tmpParallax,_tmpErrorParallax,_tmpGreekLetter,_tmpGreekLetterNo,_tmpMapName,_tmpSpecIndex,_tmpIcoIndex,_tmpTableName);
            }
        } finally {
            _statement.close();
        }
        // The statement has been closed in the finally block before this return runs.
        return _result;
    }

    /**
     * Returns the previous_objects rows as an ArrayList of PreviousObjectEntity, newest viewedAt
     * first, with at most argument entries. It is the read-side partner of case 11: after a trim
     * to N rows, a read with the same N returns every remaining row.
     */
    private final Object queryPreviousObjects(Object obj) throws Exception {
        int limit = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        PreviousObjectDao_Impl.Companion companion = PreviousObjectDao_Impl.companion;
        _connection.getClass();
        // LIMIT follows SQLite rules: argument 10 returns up to 10 rows, argument 0 returns an
        // empty list, and a negative argument sets no upper bound, so every row comes back.
        String _sql = "SELECT * FROM previous_objects ORDER BY viewedAt DESC LIMIT ?";
        SQLiteStatement _statement = _connection.prepare(_sql);
        try {
            long _argIndex = (long) limit;
            _statement.bindLong(1, _argIndex);
            int _cursorIndexOfObjectId = SQLiteStatementUtil.d(_statement, "objectId");
            int _cursorIndexOfViewedAt = SQLiteStatementUtil.d(_statement, "viewedAt");
            int _cursorIndexOfObjectName = SQLiteStatementUtil.d(_statement, "objectName");
            ArrayList _result = new ArrayList();
            // Unlike the single-row lookups, this loop steps until the statement is exhausted and
            // adds one entity per row in query order.
            while (_statement.step()) {
                final String _tmpObjectId;
                // objectId and viewedAt are read with no isNull check, while objectName may be
                // NULL and then becomes null in the entity.
                _tmpObjectId = _statement.getText(_cursorIndexOfObjectId);
                final long _tmpViewedAt;
                _tmpViewedAt = (_statement.getLong(_cursorIndexOfViewedAt));
                final String _tmpObjectName;
                if (_statement.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _statement.getText(_cursorIndexOfObjectName);
                }
                _result.add(new PreviousObjectEntity(_tmpObjectId,_tmpViewedAt,_tmpObjectName));
            }
            // The list is returned from inside the try block, and the finally block closes the
            // statement right after, on this path and on any exception.
            return _result;
        } finally {
            _statement.close();
        }
    }

    /**
     * Returns up to argument work specs with state 0, ordered by last_enqueue_time with the oldest
     * first, as an ArrayList of WorkSpec. It applies no extra check on schedule_requested_at or on
     * rows already scheduled, unlike the default branch of invoke.
     */
    private final Object queryEnqueuedWorkSpecs(Object obj) throws Exception {
        int limit = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        WorkSpecDao_Impl.Companion companion = WorkSpecDao_Impl.Companion;
        _connection.getClass();
        // A plain LIMIT: argument 5 returns at most 5 rows, 0 returns an empty list, and a
        // negative value returns every row with state 0.
        String _sql = "SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?";
        SQLiteStatement _statement = _connection.prepare(_sql);
        try {
            long _argIndex = (long) limit;
            _statement.bindLong(1, _argIndex);
            int _cursorIndexOfId = SQLiteStatementUtil.d(_statement, "id");
            int _cursorIndexOfState = SQLiteStatementUtil.d(_statement, "state");
            int _cursorIndexOfWorkerClassName = SQLiteStatementUtil.d(_statement, "worker_class_name");
            int _cursorIndexOfInputMergerClassName = SQLiteStatementUtil.d(_statement, "input_merger_class_name");
            int _cursorIndexOfInput = SQLiteStatementUtil.d(_statement, "input");
            int _cursorIndexOfOutput = SQLiteStatementUtil.d(_statement, "output");
            int _cursorIndexOfInitialDelay = SQLiteStatementUtil.d(_statement, "initial_delay");
            int _cursorIndexOfIntervalDuration = SQLiteStatementUtil.d(_statement, "interval_duration");
            int _cursorIndexOfFlexDuration = SQLiteStatementUtil.d(_statement, "flex_duration");
            int _cursorIndexOfRunAttemptCount = SQLiteStatementUtil.d(_statement, "run_attempt_count");
            int _cursorIndexOfBackoffPolicy = SQLiteStatementUtil.d(_statement, "backoff_policy");
            int _cursorIndexOfBackoffDelayDuration = SQLiteStatementUtil.d(_statement, "backoff_delay_duration");
            int _cursorIndexOfLastEnqueueTime = SQLiteStatementUtil.d(_statement, "last_enqueue_time");
            int _cursorIndexOfMinimumRetentionDuration = SQLiteStatementUtil.d(_statement, "minimum_retention_duration");
            int _cursorIndexOfScheduleRequestedAt = SQLiteStatementUtil.d(_statement, "schedule_requested_at");
            int _cursorIndexOfRunInForeground = SQLiteStatementUtil.d(_statement, "run_in_foreground");
            int _cursorIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.d(_statement, "out_of_quota_policy");
            int _cursorIndexOfPeriodCount = SQLiteStatementUtil.d(_statement, "period_count");
            int _cursorIndexOfGeneration = SQLiteStatementUtil.d(_statement, "generation");
            int _cursorIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.d(_statement, "next_schedule_time_override");
            int _cursorIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.d(_statement, "next_schedule_time_override_generation");
            int _cursorIndexOfStopReason = SQLiteStatementUtil.d(_statement, "stop_reason");
            int _cursorIndexOfTraceTag = SQLiteStatementUtil.d(_statement, "trace_tag");
            int _cursorIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.d(_statement, "backoff_on_system_interruptions");
            int _cursorIndexOfRequiredNetworkType = SQLiteStatementUtil.d(_statement, "required_network_type");
            int _cursorIndexOfRequiredNetworkRequest = SQLiteStatementUtil.d(_statement, "required_network_request");
            int _cursorIndexOfRequiresCharging = SQLiteStatementUtil.d(_statement, "requires_charging");
            int _cursorIndexOfRequiresDeviceIdle = SQLiteStatementUtil.d(_statement, "requires_device_idle");
            int _cursorIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.d(_statement, "requires_battery_not_low");
            int _cursorIndexOfRequiresStorageNotLow = SQLiteStatementUtil.d(_statement, "requires_storage_not_low");
            int _cursorIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.d(_statement, "trigger_content_update_delay");
            int _cursorIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.d(_statement, "trigger_max_content_delay");
            int _cursorIndexOfContentUriTriggers = SQLiteStatementUtil.d(_statement, "content_uri_triggers");
            ArrayList _result = new ArrayList();
            // Each pass reads one row and returns once step reports that no rows remain, so an
            // empty result is an empty list and never null.
            while (true) {
                WorkSpec _item;
                if (!_statement.step()) {
                    return _result;
                }
                final String _tmpId;
                _tmpId = _statement.getText(_cursorIndexOfId);
                final WorkInfo.State _tmpState;
                final int _tmp;
                _tmp = (int) (_statement.getLong(_cursorIndexOfState));
                // Enum columns are stored as integers and converted back by the WorkManager
                // converters, the same way as in the default branch.
                _tmpState = WorkTypeConverters.intToState(_tmp);
                final String _tmpWorkerClassName;
                _tmpWorkerClassName = _statement.getText(_cursorIndexOfWorkerClassName);
                final String _tmpInputMergerClassName;
                _tmpInputMergerClassName = _statement.getText(_cursorIndexOfInputMergerClassName);
                final Data _tmpInput;
                final byte[] _tmp_1;
                _tmp_1 = _statement.getBlob(_cursorIndexOfInput);
                _tmpInput = Data.Companion.fromByteArray(_tmp_1);
                final Data _tmpOutput;
                final byte[] _tmp_2;
                _tmp_2 = _statement.getBlob(_cursorIndexOfOutput);
                _tmpOutput = Data.Companion.fromByteArray(_tmp_2);
                final long _tmpInitialDelay;
                _tmpInitialDelay = (_statement.getLong(_cursorIndexOfInitialDelay));
                final long _tmpIntervalDuration;
                _tmpIntervalDuration = (_statement.getLong(_cursorIndexOfIntervalDuration));
                final long _tmpFlexDuration;
                _tmpFlexDuration = (_statement.getLong(_cursorIndexOfFlexDuration));
                final int _tmpRunAttemptCount;
                _tmpRunAttemptCount = (int) (_statement.getLong(_cursorIndexOfRunAttemptCount));
                final BackoffPolicy _tmpBackoffPolicy;
                final int _tmp_3;
                _tmp_3 = (int) (_statement.getLong(_cursorIndexOfBackoffPolicy));
                _tmpBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(_tmp_3);
                final long _tmpBackoffDelayDuration;
                _tmpBackoffDelayDuration = (_statement.getLong(_cursorIndexOfBackoffDelayDuration));
                final long _tmpLastEnqueueTime;
                _tmpLastEnqueueTime = (_statement.getLong(_cursorIndexOfLastEnqueueTime));
                final long _tmpMinimumRetentionDuration;
                _tmpMinimumRetentionDuration = (_statement.getLong(_cursorIndexOfMinimumRetentionDuration));
                final long _tmpScheduleRequestedAt;
                _tmpScheduleRequestedAt = (_statement.getLong(_cursorIndexOfScheduleRequestedAt));
                final boolean _tmpRunInForeground;
                final int _tmp_4;
                _tmp_4 = (int) (_statement.getLong(_cursorIndexOfRunInForeground));
                _tmpRunInForeground = _tmp_4 != 0;
                final OutOfQuotaPolicy _tmpOutOfQuotaPolicy;
                final int _tmp_5;
                _tmp_5 = (int) (_statement.getLong(_cursorIndexOfOutOfQuotaPolicy));
                _tmpOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(_tmp_5);
                final int _tmpPeriodCount;
                _tmpPeriodCount = (int) (_statement.getLong(_cursorIndexOfPeriodCount));
                final int _tmpGeneration;
                _tmpGeneration = (int) (_statement.getLong(_cursorIndexOfGeneration));
                final long _tmpNextScheduleTimeOverride;
                _tmpNextScheduleTimeOverride = (_statement.getLong(_cursorIndexOfNextScheduleTimeOverride));
                final int _tmpNextScheduleTimeOverrideGeneration;
                _tmpNextScheduleTimeOverrideGeneration = (int) (_statement.getLong(_cursorIndexOfNextScheduleTimeOverrideGeneration));
                final int _tmpStopReason;
                _tmpStopReason = (int) (_statement.getLong(_cursorIndexOfStopReason));
                final String _tmpTraceTag;
                if (_statement.isNull(_cursorIndexOfTraceTag)) {
                    _tmpTraceTag = null;
                } else {
                    _tmpTraceTag = _statement.getText(_cursorIndexOfTraceTag);
                }
                final Boolean _tmpBackoffOnSystemInterruptions;
                final Integer _tmp_6;
                if (_statement.isNull(_cursorIndexOfBackoffOnSystemInterruptions)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = (int) (_statement.getLong(_cursorIndexOfBackoffOnSystemInterruptions));
                }
                // NULL maps to null, 0 maps to false, and any other value maps to true. The boxed
                // Integer keeps a NULL from turning into false.
                _tmpBackoffOnSystemInterruptions = _tmp_6 == null ? null : _tmp_6 != 0;
                final NetworkType _tmpRequiredNetworkType;
                final int _tmp_7;
                _tmp_7 = (int) (_statement.getLong(_cursorIndexOfRequiredNetworkType));
                _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType(_tmp_7);
                final NetworkRequestCompat _tmpRequiredNetworkRequest;
                final byte[] _tmp_8;
                _tmp_8 = _statement.getBlob(_cursorIndexOfRequiredNetworkRequest);
                _tmpRequiredNetworkRequest = WorkTypeConverters.toNetworkRequest$work_runtime_release(_tmp_8);
                final boolean _tmpRequiresCharging;
                final int _tmp_9;
                _tmp_9 = (int) (_statement.getLong(_cursorIndexOfRequiresCharging));
                _tmpRequiresCharging = _tmp_9 != 0;
                final boolean _tmpRequiresDeviceIdle;
                final int _tmp_10;
                _tmp_10 = (int) (_statement.getLong(_cursorIndexOfRequiresDeviceIdle));
                _tmpRequiresDeviceIdle = _tmp_10 != 0;
                final boolean _tmpRequiresBatteryNotLow;
                final int _tmp_11;
                _tmp_11 = (int) (_statement.getLong(_cursorIndexOfRequiresBatteryNotLow));
                _tmpRequiresBatteryNotLow = _tmp_11 != 0;
                final boolean _tmpRequiresStorageNotLow;
                final int _tmp_12;
                _tmp_12 = (int) (_statement.getLong(_cursorIndexOfRequiresStorageNotLow));
                _tmpRequiresStorageNotLow = _tmp_12 != 0;
                final long _tmpTriggerContentUpdateDelay;
                _tmpTriggerContentUpdateDelay = (_statement.getLong(_cursorIndexOfTriggerContentUpdateDelay));
                final long _tmpTriggerMaxContentDelay;
                _tmpTriggerMaxContentDelay = (_statement.getLong(_cursorIndexOfTriggerMaxContentDelay));
                final Set<Constraints.ContentUriTrigger> _tmpContentUriTriggers;
                final byte[] _tmp_13;
                _tmp_13 = _statement.getBlob(_cursorIndexOfContentUriTriggers);
                _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_tmp_13);
                final Constraints _tmpConstraints;
                // All nine constraint values are collected before this constructor call, and they
                // are passed in the order the Constraints constructor expects.
                _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest,_tmpRequiredNetworkType,_tmpRequiresCharging,_tmpRequiresDeviceIdle,_tmpRequiresBatteryNotLow,_tmpRequiresStorageNotLow,_tmpTriggerContentUpdateDelay,_tmpTriggerMaxContentDelay,_tmpContentUriTriggers);
                _item = new WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions);
                _result.add(_item);
            }
        } finally {
            // Closes the statement both after the return inside the loop and when a read or a
            // converter throws, so no prepared statement stays open on the connection.
            _statement.close();
        }
    }

    // Rethrows any throwable unchecked, since invoke cannot declare checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is never checked at run time, so any
        // Throwable, checked or not, leaves as it is without being wrapped. The method never
        // returns normally, and its RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
