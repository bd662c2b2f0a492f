/*
 * Implements one Kotlin Function1 whose behaviour is picked per instance by the integer caseIndex,
 * with one String key bound at construction and used by whichever branch runs. Fourteen branches
 * treat the argument as an androidx.sqlite SQLiteConnection: each prepares one SQL statement with
 * the key as its only parameter, maps the rows into entities, strings, longs or booleans, and
 * closes the statement in a finally block. Eleven branches treat the argument as a Compose
 * SemanticsPropertyReceiver and write the key into its semantics. Three forward the key to
 * AuroraMessagingService static methods, and two test billing offer candidates against the key.
 * Every throwable raised inside is rethrown unchanged.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.DependencyDao_Impl;

import com.sollazo.billing.repository.OneTimeOfferCandidate;
import com.sollazo.billing.repository.SubscriptionOfferCandidate;
import com.sollazo.database.dao.ArtificialSatelliteDao_Impl;
import com.sollazo.database.dao.CelestialObjectDao_Impl;
import com.sollazo.database.entity.CelestialObjectEntity;
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity;
import com.sollazo.mobileobservatorypro.data.local.dao.CometDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl;
import com.sollazo.mobileobservatorypro.firebase.AuroraMessagingService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

// Shared single-argument callback bound to a string; caseIndex selects which body runs.
public final class MessageTaskHandler implements Function1 {
    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to T is unchecked and T is erased at run time, so this throw sends out the very
        // throwable it was given, checked or not, with its original type and stack trace. No
        // RuntimeException is ever created or returned; the declared return type only lets callers
        // write it after a throw keyword.
        throw (T) e;
    }

    /**
     * invoke is the single entry point. The argument's real type depends on caseIndex: a
     * SQLiteConnection, a Void, a SemanticsPropertyReceiver, or an offer candidate. A mismatched
     * argument fails with ClassCastException at the cast that starts the chosen branch. Each
     * branch returns at once and never falls through, so only one body runs per call.
     */
    @Override
    public final Object invoke(Object obj) {
        // The try spans the whole switch, so any failure in any branch (a ClassCastException from
        // a wrong argument, a NullPointerException, or an exception from prepare, step or a column
        // getter) is caught once and handed to rethrowUnchecked unchanged.
        try {
            int i = this.caseIndex;
            // Branches that act only by side effect return this Unit instance, because
            // Function1.invoke must return an Object.
            Unit unit = Unit.INSTANCE;
            // The key is read once into a local. It becomes the bound SQL parameter, the semantics
            // text, the offer filter or the forwarded messaging argument, depending on the branch.
            String str = this.key;
            // The cases run from 0 to 28 with no gaps. Any other value, negative ones included,
            // reaches the default branch, which runs the favorite list item query. Changing the
            // meaning of a number changes the behaviour of every instance already built with it.
            switch (i) {
                // Branch 0 runs a substring name search over GeneralProperties and returns every
                // match as a SatelliteGeneralPropertiesEntity list, ordered by Name.
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    ArtificialSatelliteDao_Impl.Companion companion = ArtificialSatelliteDao_Impl.companion;
                    // Calling getClass on the connection throws NullPointerException right away if
                    // it is null, before any statement is prepared.
                    _connection.getClass();
                    // SQLite joins '%', the key and '%' with the || operator, so key "star" gives
                    // the pattern "%star%" and matches any Name that contains it anywhere. LIKE in
                    // SQLite ignores case for ASCII letters by default. Because the key is not
                    // escaped, a % or _ inside the key also acts as a wildcard.
                    final String _sql = "SELECT * FROM GeneralProperties WHERE Name LIKE '%' || ? || '%' ORDER BY Name";
                    // The prepared statement belongs to this branch alone. Everything after this
                    // line sits in the try so the finally block can close it.
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // SQLite numbers parameters from 1, so index 1 binds the key to the single
                        // ? in the query.
                        _stmt.bindText(_argIndex, str);
                        // SQLiteStatementUtil.d is called once per column name before the row
                        // loop. Each int it returns is later passed to the getters as that
                        // column's position, so reading a row never looks a name up again. All 35
                        // lookups happen even when no row matches.
                        int _columnIndexOfNorad = SQLiteStatementUtil.d(_stmt, "NORAD");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "Name");
                        int _columnIndexOfCountryRegistry = SQLiteStatementUtil.d(_stmt, "CountryRegistry");
                        int _columnIndexOfCountryOperator = SQLiteStatementUtil.d(_stmt, "CountryOperator");
                        int _columnIndexOfOperator = SQLiteStatementUtil.d(_stmt, "Operator");
                        int _columnIndexOfUsers = SQLiteStatementUtil.d(_stmt, "Users");
                        int _columnIndexOfPurpose = SQLiteStatementUtil.d(_stmt, "Purpose");
                        int _columnIndexOfPurposeDetail = SQLiteStatementUtil.d(_stmt, "PurposeDetail");
                        int _columnIndexOfOrbitClass = SQLiteStatementUtil.d(_stmt, "OrbitClass");
                        int _columnIndexOfOrbitType = SQLiteStatementUtil.d(_stmt, "OrbitType");
                        int _columnIndexOfLongitudeGEO = SQLiteStatementUtil.d(_stmt, "LongitudeGEO");
                        int _columnIndexOfPerigee = SQLiteStatementUtil.d(_stmt, "Perigee");
                        int _columnIndexOfApogee = SQLiteStatementUtil.d(_stmt, "Apogee");
                        int _columnIndexOfEccentricity = SQLiteStatementUtil.d(_stmt, "Eccentricity");
                        int _columnIndexOfInclination = SQLiteStatementUtil.d(_stmt, "Inclination");
                        int _columnIndexOfPeriod = SQLiteStatementUtil.d(_stmt, "Period");
                        int _columnIndexOfMassLaunch = SQLiteStatementUtil.d(_stmt, "MassLaunch");
                        int _columnIndexOfMassDry = SQLiteStatementUtil.d(_stmt, "MassDry");
                        int _columnIndexOfPower = SQLiteStatementUtil.d(_stmt, "Power");
                        int _columnIndexOfLaunchDate = SQLiteStatementUtil.d(_stmt, "LaunchDate");
                        int _columnIndexOfLifetimeExpected = SQLiteStatementUtil.d(_stmt, "LifetimeExpected");
                        int _columnIndexOfContractor = SQLiteStatementUtil.d(_stmt, "Contractor");
                        int _columnIndexOfContractorCountry = SQLiteStatementUtil.d(_stmt, "ContractorCountry");
                        int _columnIndexOfLaunchSite = SQLiteStatementUtil.d(_stmt, "LaunchSite");
                        int _columnIndexOfLaunchVehicle = SQLiteStatementUtil.d(_stmt, "LaunchVehicle");
                        int _columnIndexOfCOSPAR = SQLiteStatementUtil.d(_stmt, "COSPAR");
                        int _columnIndexOfComments = SQLiteStatementUtil.d(_stmt, "Comments");
                        int _columnIndexOfEmpty = SQLiteStatementUtil.d(_stmt, "Empty");
                        int _columnIndexOfSourceOrbitalData = SQLiteStatementUtil.d(_stmt, "SourceOrbitalData");
                        int _columnIndexOfSource1 = SQLiteStatementUtil.d(_stmt, "Source1");
                        int _columnIndexOfSource2 = SQLiteStatementUtil.d(_stmt, "Source2");
                        int _columnIndexOfSource3 = SQLiteStatementUtil.d(_stmt, "Source3");
                        int _columnIndexOfSource4 = SQLiteStatementUtil.d(_stmt, "Source4");
                        int _columnIndexOfSource5 = SQLiteStatementUtil.d(_stmt, "Source5");
                        int _columnIndexOfSource6 = SQLiteStatementUtil.d(_stmt, "Source6");
                        // The list is filled in query order. It stays empty, and is still
                        // returned, when nothing matches.
                        final List<SatelliteGeneralPropertiesEntity> _result = new ArrayList<>();
                        // Each step moves to the next row. The loop ends when step returns false
                        // after the last row, so an empty result runs the body zero times.
                        while (_stmt.step()) {
                            SatelliteGeneralPropertiesEntity _item;
                            final int _tmpNorad;
                            // NORAD is read with no null check and narrowed from long to int. The
                            // cast keeps only the low 32 bits, so a stored value above 2147483647
                            // would wrap to a negative number.
                            _tmpNorad = (int) (_stmt.getLong(_columnIndexOfNorad));
                            final String _tmpName;
                            // Every nullable text column follows this pattern: isNull is checked
                            // first, and the entity gets Java null for a SQL NULL and the stored
                            // text otherwise. Skipping the check would hand the entity whatever
                            // getText gives for NULL instead of null.
                            if (_stmt.isNull(_columnIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _stmt.getText(_columnIndexOfName);
                            }
                            final String _tmpCountryRegistry;
                            if (_stmt.isNull(_columnIndexOfCountryRegistry)) {
                                _tmpCountryRegistry = null;
                            } else {
                                _tmpCountryRegistry = _stmt.getText(_columnIndexOfCountryRegistry);
                            }
                            final String _tmpCountryOperator;
                            if (_stmt.isNull(_columnIndexOfCountryOperator)) {
                                _tmpCountryOperator = null;
                            } else {
                                _tmpCountryOperator = _stmt.getText(_columnIndexOfCountryOperator);
                            }
                            final String _tmpOperator;
                            if (_stmt.isNull(_columnIndexOfOperator)) {
                                _tmpOperator = null;
                            } else {
                                _tmpOperator = _stmt.getText(_columnIndexOfOperator);
                            }
                            final String _tmpUsers;
                            if (_stmt.isNull(_columnIndexOfUsers)) {
                                _tmpUsers = null;
                            } else {
                                _tmpUsers = _stmt.getText(_columnIndexOfUsers);
                            }
                            final String _tmpPurpose;
                            if (_stmt.isNull(_columnIndexOfPurpose)) {
                                _tmpPurpose = null;
                            } else {
                                _tmpPurpose = _stmt.getText(_columnIndexOfPurpose);
                            }
                            final String _tmpPurposeDetail;
                            if (_stmt.isNull(_columnIndexOfPurposeDetail)) {
                                _tmpPurposeDetail = null;
                            } else {
                                _tmpPurposeDetail = _stmt.getText(_columnIndexOfPurposeDetail);
                            }
                            final String _tmpOrbitClass;
                            if (_stmt.isNull(_columnIndexOfOrbitClass)) {
                                _tmpOrbitClass = null;
                            } else {
                                _tmpOrbitClass = _stmt.getText(_columnIndexOfOrbitClass);
                            }
                            final String _tmpOrbitType;
                            if (_stmt.isNull(_columnIndexOfOrbitType)) {
                                _tmpOrbitType = null;
                            } else {
                                _tmpOrbitType = _stmt.getText(_columnIndexOfOrbitType);
                            }
                            // Real columns that may be NULL go into boxed Double values so that
                            // null can be kept. getDouble runs only when the column holds a value.
                            final Double _tmpLongitudeGEO;
                            if (_stmt.isNull(_columnIndexOfLongitudeGEO)) {
                                _tmpLongitudeGEO = null;
                            } else {
                                _tmpLongitudeGEO = _stmt.getDouble(_columnIndexOfLongitudeGEO);
                            }
                            final Double _tmpPerigee;
                            if (_stmt.isNull(_columnIndexOfPerigee)) {
                                _tmpPerigee = null;
                            } else {
                                _tmpPerigee = _stmt.getDouble(_columnIndexOfPerigee);
                            }
                            final Double _tmpApogee;
                            if (_stmt.isNull(_columnIndexOfApogee)) {
                                _tmpApogee = null;
                            } else {
                                _tmpApogee = _stmt.getDouble(_columnIndexOfApogee);
                            }
                            final Double _tmpEccentricity;
                            if (_stmt.isNull(_columnIndexOfEccentricity)) {
                                _tmpEccentricity = null;
                            } else {
                                _tmpEccentricity = _stmt.getDouble(_columnIndexOfEccentricity);
                            }
                            final Double _tmpInclination;
                            if (_stmt.isNull(_columnIndexOfInclination)) {
                                _tmpInclination = null;
                            } else {
                                _tmpInclination = _stmt.getDouble(_columnIndexOfInclination);
                            }
                            final Double _tmpPeriod;
                            if (_stmt.isNull(_columnIndexOfPeriod)) {
                                _tmpPeriod = null;
                            } else {
                                _tmpPeriod = _stmt.getDouble(_columnIndexOfPeriod);
                            }
                            // MassLaunch, MassDry and Power are read as text, not numbers, so the
                            // entity gets them as the stored strings.
                            final String _tmpMassLaunch;
                            if (_stmt.isNull(_columnIndexOfMassLaunch)) {
                                _tmpMassLaunch = null;
                            } else {
                                _tmpMassLaunch = _stmt.getText(_columnIndexOfMassLaunch);
                            }
                            final String _tmpMassDry;
                            if (_stmt.isNull(_columnIndexOfMassDry)) {
                                _tmpMassDry = null;
                            } else {
                                _tmpMassDry = _stmt.getText(_columnIndexOfMassDry);
                            }
                            final String _tmpPower;
                            if (_stmt.isNull(_columnIndexOfPower)) {
                                _tmpPower = null;
                            } else {
                                _tmpPower = _stmt.getText(_columnIndexOfPower);
                            }
                            final String _tmpLaunchDate;
                            if (_stmt.isNull(_columnIndexOfLaunchDate)) {
                                _tmpLaunchDate = null;
                            } else {
                                _tmpLaunchDate = _stmt.getText(_columnIndexOfLaunchDate);
                            }
                            final Double _tmpLifetimeExpected;
                            if (_stmt.isNull(_columnIndexOfLifetimeExpected)) {
                                _tmpLifetimeExpected = null;
                            } else {
                                _tmpLifetimeExpected = _stmt.getDouble(_columnIndexOfLifetimeExpected);
                            }
                            final String _tmpContractor;
                            if (_stmt.isNull(_columnIndexOfContractor)) {
                                _tmpContractor = null;
                            } else {
                                _tmpContractor = _stmt.getText(_columnIndexOfContractor);
                            }
                            final String _tmpContractorCountry;
                            if (_stmt.isNull(_columnIndexOfContractorCountry)) {
                                _tmpContractorCountry = null;
                            } else {
                                _tmpContractorCountry = _stmt.getText(_columnIndexOfContractorCountry);
                            }
                            final String _tmpLaunchSite;
                            if (_stmt.isNull(_columnIndexOfLaunchSite)) {
                                _tmpLaunchSite = null;
                            } else {
                                _tmpLaunchSite = _stmt.getText(_columnIndexOfLaunchSite);
                            }
                            final String _tmpLaunchVehicle;
                            if (_stmt.isNull(_columnIndexOfLaunchVehicle)) {
                                _tmpLaunchVehicle = null;
                            } else {
                                _tmpLaunchVehicle = _stmt.getText(_columnIndexOfLaunchVehicle);
                            }
                            final Double _tmpCOSPAR;
                            if (_stmt.isNull(_columnIndexOfCOSPAR)) {
                                _tmpCOSPAR = null;
                            } else {
                                _tmpCOSPAR = _stmt.getDouble(_columnIndexOfCOSPAR);
                            }
                            final String _tmpComments;
                            if (_stmt.isNull(_columnIndexOfComments)) {
                                _tmpComments = null;
                            } else {
                                _tmpComments = _stmt.getText(_columnIndexOfComments);
                            }
                            final String _tmpEmpty;
                            if (_stmt.isNull(_columnIndexOfEmpty)) {
                                _tmpEmpty = null;
                            } else {
                                _tmpEmpty = _stmt.getText(_columnIndexOfEmpty);
                            }
                            final String _tmpSourceOrbitalData;
                            if (_stmt.isNull(_columnIndexOfSourceOrbitalData)) {
                                _tmpSourceOrbitalData = null;
                            } else {
                                _tmpSourceOrbitalData = _stmt.getText(_columnIndexOfSourceOrbitalData);
                            }
                            final String _tmpSource1;
                            if (_stmt.isNull(_columnIndexOfSource1)) {
                                _tmpSource1 = null;
                            } else {
                                _tmpSource1 = _stmt.getText(_columnIndexOfSource1);
                            }
                            final String _tmpSource2;
                            if (_stmt.isNull(_columnIndexOfSource2)) {
                                _tmpSource2 = null;
                            } else {
                                _tmpSource2 = _stmt.getText(_columnIndexOfSource2);
                            }
                            final String _tmpSource3;
                            if (_stmt.isNull(_columnIndexOfSource3)) {
                                _tmpSource3 = null;
                            } else {
                                _tmpSource3 = _stmt.getText(_columnIndexOfSource3);
                            }
                            final String _tmpSource4;
                            if (_stmt.isNull(_columnIndexOfSource4)) {
                                _tmpSource4 = null;
                            } else {
                                _tmpSource4 = _stmt.getText(_columnIndexOfSource4);
                            }
                            final String _tmpSource5;
                            if (_stmt.isNull(_columnIndexOfSource5)) {
                                _tmpSource5 = null;
                            } else {
                                _tmpSource5 = _stmt.getText(_columnIndexOfSource5);
                            }
                            final String _tmpSource6;
                            if (_stmt.isNull(_columnIndexOfSource6)) {
                                _tmpSource6 = null;
                            } else {
                                _tmpSource6 = _stmt.getText(_columnIndexOfSource6);
                            }
                            // The constructor takes 35 positional arguments in the same order as
                            // the column lookups above. Reordering either side without the other
                            // would put values into the wrong fields, with no compile error when
                            // neighbouring types match.
                            _item = new SatelliteGeneralPropertiesEntity(_tmpNorad,_tmpName,_tmpCountryRegistry,_tmpCountryOperator,_tmpOperator,_tmpUsers,_tmpPurpose,_tmpPurposeDetail,_tmpOrbitClass,_tmpOrbitType,_tmpLongitudeGEO,_tmpPerigee,_tmpApogee,_tmpEccentricity,_tmpInclination,_tmpPeriod,_tmpMassLaunch,_tmpMassDry,_tmpPower,_tmpLaunchDate,_tmpLifetimeExpected,_tmpContractor,_tmpContractorCountry,_tmpLaunchSite,_tmpLaunchVehicle,_tmpCOSPAR,_tmpComments,_tmpEmpty,_tmpSourceOrbitalData,_tmpSource1,_tmpSource2,_tmpSource3,_tmpSource4,_tmpSource5,_tmpSource6);
                            _result.add(_item);
                        }
                        // Returning inside the try still runs the finally block, so the statement
                        // is closed before the list reaches the caller.
                        return _result;
                    } finally {
                        // Closing in finally releases the statement whether the loop finishes or a
                        // getter throws part way through. Without it a failure mid-row would leave
                        // the prepared statement open on the connection.
                        _stmt.close();
                    }
                // Branches 1 to 3 cast the argument to Void, whose only possible value is null,
                // and pass it with the key to a static AuroraMessagingService method. Whatever
                // that method returns becomes the result of invoke.
                case 1:
                    Void it = (Void) obj;
                    return AuroraMessagingService.handleTaskSuccess(str, it);
                // Same shape as branch 1, but the key and the Void argument go to
                // handleTaskComplete.
                case 2:
                    Void it2 = (Void) obj;
                    return AuroraMessagingService.handleTaskComplete(str, it2);
                // Same shape again, with the key and the Void argument going to handleTaskResult.
                case 3:
                    Void it3 = (Void) obj;
                    return AuroraMessagingService.handleTaskResult(str, (Void)it3);
                // Branches 4 and 5 have identical bodies. Each calls SemanticsPropertiesKt.n with
                // LiveRegionMode.c and then SemanticsPropertiesKt.o with the key on the receiver,
                // and returns Unit.
                case 4:
                    SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
                    LiveRegionMode.Companion.getClass();
                    SemanticsPropertiesKt.n($this$semantics, LiveRegionMode.c);
                    SemanticsPropertiesKt.o($this$semantics, str);
                    return unit;
                // This body repeats branch 4 line for line, so an instance built with either
                // number behaves the same way.
                case 5:
                    SemanticsPropertyReceiver $this$semantics2 = (SemanticsPropertyReceiver) obj;
                    LiveRegionMode.Companion.getClass();
                    SemanticsPropertiesKt.n($this$semantics2, LiveRegionMode.c);
                    SemanticsPropertiesKt.o($this$semantics2, str);
                    return unit;
                // Branch 6 is a predicate on a OneTimeOfferCandidate and returns a boxed Boolean.
                // The getClass call throws NullPointerException if the candidate is null.
                case 6:
                    OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                    candidate.getClass();
                    // A null key matches every candidate; otherwise only an exact, case-sensitive
                    // purchaseOptionId match passes. For example, key "opt-a" keeps a candidate
                    // with purchaseOptionId "opt-a" and drops one with "OPT-A".
                    return str == null || candidate.purchaseOptionId.equals(str);
                // Branch 7 is a predicate on a SubscriptionOfferCandidate. The key chooses whether
                // any filtering happens at all.
                case 7:
                    SubscriptionOfferCandidate candidate2 = (SubscriptionOfferCandidate) obj;
                    candidate2.getClass();
                    // Only the exact key "premium_yearly" narrows the choice: a candidate then
                    // passes only if its basePlanId is "yearly-base". Any other key, such as
                    // "premium_monthly", returns true for every candidate.
                    if (str.equals("premium_yearly")) {
                        return candidate2.basePlanId.equals("yearly-base");
                    }
                    return true;
                // Branches 8, 9 and 10 each pass the receiver and the key to
                // SemanticsPropertiesKt.j and return Unit. Branch 8 also calls getClass on the
                // receiver first, which throws if it is null.
                case 8:
                    SemanticsPropertyReceiver $this$semantics3 = (SemanticsPropertyReceiver) obj;
                    $this$semantics3.getClass();
                    SemanticsPropertiesKt.j($this$semantics3, str);
                    return unit;
                // The key goes to SemanticsPropertiesKt.j exactly as in branch 8, but without the
                // explicit null check on the receiver.
                case 9:
                    SemanticsPropertyReceiver $this$semantics4 = (SemanticsPropertyReceiver) obj;
                    BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
                    SemanticsPropertiesKt.j($this$semantics4, str);
                    return unit;
                // Calls SemanticsPropertiesKt.j with the receiver and the key and returns Unit,
                // like branches 8 and 9.
                case 10:
                    SemanticsPropertyReceiver $this$semantics5 = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertiesKt.j($this$semantics5, str);
                    return unit;
                // Branch 11 is the substring name search over celestial_objects and returns a
                // CelestialObjectEntity list ordered by name. Matching works as in branch 0: the
                // key is wrapped in % wildcards by SQL concatenation.
                case 11:
                    SQLiteConnection _connection2 = (SQLiteConnection) obj;
                    CelestialObjectDao_Impl.Companion companion2 = CelestialObjectDao_Impl.companion;
                    _connection2.getClass();
                    // The query text spans several lines. The newlines and indentation are
                    // whitespace to SQLite and do not change the result.
                    final String _sql2 = "\n        SELECT * FROM celestial_objects \n        WHERE name LIKE '%' || ? || '%' \n        ORDER BY name\n    ";
                    final SQLiteStatement _stmt2 = _connection2.prepare(_sql2);
                    try {
                        int _argIndex2 = 1;
                        _stmt2.bindText(_argIndex2, str);
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt2, "id");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt2, "name");
                        int _columnIndexOfType = SQLiteStatementUtil.d(_stmt2, "type");
                        int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt2, "right_ascension");
                        int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt2, "declination");
                        int _columnIndexOfEpoch = SQLiteStatementUtil.d(_stmt2, "epoch");
                        int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt2, "magnitude");
                        int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt2, "description");
                        int _columnIndexOfConstellation = SQLiteStatementUtil.d(_stmt2, "constellation");
                        final List<CelestialObjectEntity> _result2 = new ArrayList<>();
                        while (_stmt2.step()) {
                            CelestialObjectEntity _item2;
                            final String _tmpId;
                            // id, name, type and the three coordinate-style reals are read with no
                            // isNull check. Only magnitude, description and constellation can turn
                            // into null on the entity.
                            _tmpId = _stmt2.getText(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt2.getText(_columnIndexOfName);
                            final String _tmpType;
                            _tmpType = _stmt2.getText(_columnIndexOfType);
                            final double _tmpRightAscension;
                            _tmpRightAscension = _stmt2.getDouble(_columnIndexOfRightAscension);
                            final double _tmpDeclination;
                            _tmpDeclination = _stmt2.getDouble(_columnIndexOfDeclination);
                            final double _tmpEpoch;
                            _tmpEpoch = _stmt2.getDouble(_columnIndexOfEpoch);
                            // magnitude is boxed so that a SQL NULL can become null rather than a
                            // number.
                            final Double _tmpMagnitude;
                            if (_stmt2.isNull(_columnIndexOfMagnitude)) {
                                _tmpMagnitude = null;
                            } else {
                                _tmpMagnitude = _stmt2.getDouble(_columnIndexOfMagnitude);
                            }
                            final String _tmpDescription;
                            if (_stmt2.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt2.getText(_columnIndexOfDescription);
                            }
                            final String _tmpConstellation;
                            if (_stmt2.isNull(_columnIndexOfConstellation)) {
                                _tmpConstellation = null;
                            } else {
                                _tmpConstellation = _stmt2.getText(_columnIndexOfConstellation);
                            }
                            // The nine arguments follow the column lookup order. Branches 12 and
                            // 13 build the same entity the same way, so a change to one mapping
                            // has to be made in all three.
                            _item2 = new CelestialObjectEntity(_tmpId,_tmpName,_tmpType,_tmpRightAscension,_tmpDeclination,_tmpEpoch,_tmpMagnitude,_tmpDescription,_tmpConstellation);
                            _result2.add(_item2);
                        }
                        return _result2;
                    } finally {
                        _stmt2.close();
                    }
                // Branch 12 looks up one celestial object by exact id and returns it, or null when
                // no row has that id.
                case 12:
                    SQLiteConnection _connection3 = (SQLiteConnection) obj;
                    CelestialObjectDao_Impl.Companion companion3 = CelestialObjectDao_Impl.companion;
                    _connection3.getClass();
                    // LIMIT 1 stops the query after the first match, and the code below steps only
                    // once anyway.
                    final String _sql3 = "SELECT * FROM celestial_objects WHERE id = ? LIMIT 1";
                    final SQLiteStatement _stmt3 = _connection3.prepare(_sql3);
                    try {
                        int _argIndex3 = 1;
                        _stmt3.bindText(_argIndex3, str);
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt3, "id");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt3, "name");
                        int _columnIndexOfType = SQLiteStatementUtil.d(_stmt3, "type");
                        int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt3, "right_ascension");
                        int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt3, "declination");
                        int _columnIndexOfEpoch = SQLiteStatementUtil.d(_stmt3, "epoch");
                        int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt3, "magnitude");
                        int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt3, "description");
                        int _columnIndexOfConstellation = SQLiteStatementUtil.d(_stmt3, "constellation");
                        final CelestialObjectEntity _result3;
                        // A single step replaces the list loop. True means one row is ready to
                        // read, and false means the id was not found.
                        if (_stmt3.step()) {
                            final String _tmpId;
                            _tmpId = _stmt3.getText(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt3.getText(_columnIndexOfName);
                            final String _tmpType;
                            _tmpType = _stmt3.getText(_columnIndexOfType);
                            final double _tmpRightAscension;
                            _tmpRightAscension = _stmt3.getDouble(_columnIndexOfRightAscension);
                            final double _tmpDeclination;
                            _tmpDeclination = _stmt3.getDouble(_columnIndexOfDeclination);
                            final double _tmpEpoch;
                            _tmpEpoch = _stmt3.getDouble(_columnIndexOfEpoch);
                            final Double _tmpMagnitude;
                            if (_stmt3.isNull(_columnIndexOfMagnitude)) {
                                _tmpMagnitude = null;
                            } else {
                                _tmpMagnitude = _stmt3.getDouble(_columnIndexOfMagnitude);
                            }
                            final String _tmpDescription;
                            if (_stmt3.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt3.getText(_columnIndexOfDescription);
                            }
                            final String _tmpConstellation;
                            if (_stmt3.isNull(_columnIndexOfConstellation)) {
                                _tmpConstellation = null;
                            } else {
                                _tmpConstellation = _stmt3.getText(_columnIndexOfConstellation);
                            }
                            _result3 = new CelestialObjectEntity(_tmpId,_tmpName,_tmpType,_tmpRightAscension,_tmpDeclination,_tmpEpoch,_tmpMagnitude,_tmpDescription,_tmpConstellation);
                        } else {
                            // A missing id gives null, not an exception, so callers must handle a
                            // null result.
                            _result3 = null;
                        }
                        return _result3;
                    } finally {
                        _stmt3.close();
                    }
                // Branch 13 lists every celestial object whose type equals the key exactly,
                // ordered by name, and returns an empty list when none match.
                case 13:
                    SQLiteConnection _connection4 = (SQLiteConnection) obj;
                    CelestialObjectDao_Impl.Companion companion4 = CelestialObjectDao_Impl.companion;
                    _connection4.getClass();
                    // Unlike the name search, = does no wildcard matching, so key "galaxy" does
                    // not match "galaxy cluster". Equality on text uses SQLite's default BINARY
                    // collation unless the schema sets another.
                    final String _sql4 = "SELECT * FROM celestial_objects WHERE type = ? ORDER BY name";
                    final SQLiteStatement _stmt4 = _connection4.prepare(_sql4);
                    try {
                        int _argIndex4 = 1;
                        _stmt4.bindText(_argIndex4, str);
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt4, "id");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt4, "name");
                        int _columnIndexOfType = SQLiteStatementUtil.d(_stmt4, "type");
                        int _columnIndexOfRightAscension = SQLiteStatementUtil.d(_stmt4, "right_ascension");
                        int _columnIndexOfDeclination = SQLiteStatementUtil.d(_stmt4, "declination");
                        int _columnIndexOfEpoch = SQLiteStatementUtil.d(_stmt4, "epoch");
                        int _columnIndexOfMagnitude = SQLiteStatementUtil.d(_stmt4, "magnitude");
                        int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt4, "description");
                        int _columnIndexOfConstellation = SQLiteStatementUtil.d(_stmt4, "constellation");
                        final List<CelestialObjectEntity> _result4 = new ArrayList<>();
                        while (_stmt4.step()) {
                            CelestialObjectEntity _item3;
                            final String _tmpId;
                            _tmpId = _stmt4.getText(_columnIndexOfId);
                            final String _tmpName;
                            _tmpName = _stmt4.getText(_columnIndexOfName);
                            final String _tmpType;
                            _tmpType = _stmt4.getText(_columnIndexOfType);
                            final double _tmpRightAscension;
                            _tmpRightAscension = _stmt4.getDouble(_columnIndexOfRightAscension);
                            final double _tmpDeclination;
                            _tmpDeclination = _stmt4.getDouble(_columnIndexOfDeclination);
                            final double _tmpEpoch;
                            _tmpEpoch = _stmt4.getDouble(_columnIndexOfEpoch);
                            final Double _tmpMagnitude;
                            if (_stmt4.isNull(_columnIndexOfMagnitude)) {
                                _tmpMagnitude = null;
                            } else {
                                _tmpMagnitude = _stmt4.getDouble(_columnIndexOfMagnitude);
                            }
                            final String _tmpDescription;
                            if (_stmt4.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt4.getText(_columnIndexOfDescription);
                            }
                            final String _tmpConstellation;
                            if (_stmt4.isNull(_columnIndexOfConstellation)) {
                                _tmpConstellation = null;
                            } else {
                                _tmpConstellation = _stmt4.getText(_columnIndexOfConstellation);
                            }
                            _item3 = new CelestialObjectEntity(_tmpId,_tmpName,_tmpType,_tmpRightAscension,_tmpDeclination,_tmpEpoch,_tmpMagnitude,_tmpDescription,_tmpConstellation);
                            _result4.add(_item3);
                        }
                        return _result4;
                    } finally {
                        _stmt4.close();
                    }
                // Branch 14 fetches one comet by exact Designation and returns a CometEntity, or
                // null when no row matches.
                case 14:
                    SQLiteConnection _connection5 = (SQLiteConnection) obj;
                    CometDao_Impl.Companion companion5 = CometDao_Impl.companion;
                    _connection5.getClass();
                    final String _sql5 = "SELECT * FROM Comets WHERE Designation = ? LIMIT 1";
                    final SQLiteStatement _stmt5 = _connection5.prepare(_sql5);
                    try {
                        int _argIndex5 = 1;
                        _stmt5.bindText(_argIndex5, str);
                        // The comet table mixes capitalised names such as ID and Designation with
                        // lower-case names such as e, q and magAbs. Each string here must match
                        // the column name the query returns.
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt5, "ID");
                        int _columnIndexOfDesignation = SQLiteStatementUtil.d(_stmt5, "Designation");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt5, "Name");
                        int _columnIndexOfOrbitType = SQLiteStatementUtil.d(_stmt5, "OrbitType");
                        int _columnIndexOfYear = SQLiteStatementUtil.d(_stmt5, "Year");
                        int _columnIndexOfMonth = SQLiteStatementUtil.d(_stmt5, "Month");
                        int _columnIndexOfDay = SQLiteStatementUtil.d(_stmt5, "Day");
                        int _columnIndexOfM0 = SQLiteStatementUtil.d(_stmt5, "M0");
                        int _columnIndexOfPerihelion = SQLiteStatementUtil.d(_stmt5, "Perihelion");
                        int _columnIndexOfNode = SQLiteStatementUtil.d(_stmt5, "Node");
                        int _columnIndexOfIncl = SQLiteStatementUtil.d(_stmt5, "Incl");
                        int _columnIndexOfE = SQLiteStatementUtil.d(_stmt5, "e");
                        int _columnIndexOfQ = SQLiteStatementUtil.d(_stmt5, "q");
                        int _columnIndexOfMagAbs = SQLiteStatementUtil.d(_stmt5, "magAbs");
                        int _columnIndexOfMagSlope = SQLiteStatementUtil.d(_stmt5, "magSlope");
                        final CometEntity _result5;
                        if (_stmt5.step()) {
                            final String _tmpId;
                            _tmpId = _stmt5.getText(_columnIndexOfId);
                            final String _tmpDesignation;
                            _tmpDesignation = _stmt5.getText(_columnIndexOfDesignation);
                            final String _tmpName;
                            _tmpName = _stmt5.getText(_columnIndexOfName);
                            final String _tmpOrbitType;
                            _tmpOrbitType = _stmt5.getText(_columnIndexOfOrbitType);
                            final int _tmpYear;
                            // Year and Month are narrowed from long to int, so values outside the
                            // int range would wrap. Day is kept as a double and can hold a
                            // fractional day.
                            _tmpYear = (int) (_stmt5.getLong(_columnIndexOfYear));
                            final int _tmpMonth;
                            _tmpMonth = (int) (_stmt5.getLong(_columnIndexOfMonth));
                            final double _tmpDay;
                            _tmpDay = _stmt5.getDouble(_columnIndexOfDay);
                            final double _tmpM0;
                            _tmpM0 = _stmt5.getDouble(_columnIndexOfM0);
                            final double _tmpPerihelion;
                            _tmpPerihelion = _stmt5.getDouble(_columnIndexOfPerihelion);
                            final double _tmpNode;
                            _tmpNode = _stmt5.getDouble(_columnIndexOfNode);
                            final double _tmpIncl;
                            _tmpIncl = _stmt5.getDouble(_columnIndexOfIncl);
                            final double _tmpE;
                            _tmpE = _stmt5.getDouble(_columnIndexOfE);
                            final double _tmpQ;
                            _tmpQ = _stmt5.getDouble(_columnIndexOfQ);
                            final double _tmpMagAbs;
                            _tmpMagAbs = _stmt5.getDouble(_columnIndexOfMagAbs);
                            final double _tmpMagSlope;
                            _tmpMagSlope = _stmt5.getDouble(_columnIndexOfMagSlope);
                            // None of the fifteen comet columns is checked for NULL. Each value is
                            // read straight into a primitive or a String and passed in lookup
                            // order.
                            _result5 = new CometEntity(_tmpId,_tmpDesignation,_tmpName,_tmpOrbitType,_tmpYear,_tmpMonth,_tmpDay,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpQ,_tmpMagAbs,_tmpMagSlope);
                        } else {
                            _result5 = null;
                        }
                        return _result5;
                    } finally {
                        _stmt5.close();
                    }
                // Branch 15 fetches one comet by its ID column and returns a CometEntity, or null.
                case 15:
                    SQLiteConnection _connection6 = (SQLiteConnection) obj;
                    CometDao_Impl.Companion companion6 = CometDao_Impl.companion;
                    _connection6.getClass();
                    // There is no LIMIT here. If several rows shared an ID, the single step below
                    // would still read only the first and ignore the rest.
                    final String _sql6 = "SELECT * FROM Comets WHERE ID = ?";
                    final SQLiteStatement _stmt6 = _connection6.prepare(_sql6);
                    try {
                        int _argIndex6 = 1;
                        _stmt6.bindText(_argIndex6, str);
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt6, "ID");
                        int _columnIndexOfDesignation = SQLiteStatementUtil.d(_stmt6, "Designation");
                        int _columnIndexOfName = SQLiteStatementUtil.d(_stmt6, "Name");
                        int _columnIndexOfOrbitType = SQLiteStatementUtil.d(_stmt6, "OrbitType");
                        int _columnIndexOfYear = SQLiteStatementUtil.d(_stmt6, "Year");
                        int _columnIndexOfMonth = SQLiteStatementUtil.d(_stmt6, "Month");
                        int _columnIndexOfDay = SQLiteStatementUtil.d(_stmt6, "Day");
                        int _columnIndexOfM0 = SQLiteStatementUtil.d(_stmt6, "M0");
                        int _columnIndexOfPerihelion = SQLiteStatementUtil.d(_stmt6, "Perihelion");
                        int _columnIndexOfNode = SQLiteStatementUtil.d(_stmt6, "Node");
                        int _columnIndexOfIncl = SQLiteStatementUtil.d(_stmt6, "Incl");
                        int _columnIndexOfE = SQLiteStatementUtil.d(_stmt6, "e");
                        int _columnIndexOfQ = SQLiteStatementUtil.d(_stmt6, "q");
                        int _columnIndexOfMagAbs = SQLiteStatementUtil.d(_stmt6, "magAbs");
                        int _columnIndexOfMagSlope = SQLiteStatementUtil.d(_stmt6, "magSlope");
                        final CometEntity _result6;
                        // One step is taken. True yields an entity from the current row and false
                        // yields null; later rows are never stepped to.
                        if (_stmt6.step()) {
                            final String _tmpId;
                            _tmpId = _stmt6.getText(_columnIndexOfId);
                            final String _tmpDesignation;
                            _tmpDesignation = _stmt6.getText(_columnIndexOfDesignation);
                            final String _tmpName;
                            _tmpName = _stmt6.getText(_columnIndexOfName);
                            final String _tmpOrbitType;
                            _tmpOrbitType = _stmt6.getText(_columnIndexOfOrbitType);
                            final int _tmpYear;
                            _tmpYear = (int) (_stmt6.getLong(_columnIndexOfYear));
                            final int _tmpMonth;
                            _tmpMonth = (int) (_stmt6.getLong(_columnIndexOfMonth));
                            final double _tmpDay;
                            _tmpDay = _stmt6.getDouble(_columnIndexOfDay);
                            final double _tmpM0;
                            _tmpM0 = _stmt6.getDouble(_columnIndexOfM0);
                            final double _tmpPerihelion;
                            _tmpPerihelion = _stmt6.getDouble(_columnIndexOfPerihelion);
                            final double _tmpNode;
                            _tmpNode = _stmt6.getDouble(_columnIndexOfNode);
                            final double _tmpIncl;
                            _tmpIncl = _stmt6.getDouble(_columnIndexOfIncl);
                            final double _tmpE;
                            _tmpE = _stmt6.getDouble(_columnIndexOfE);
                            final double _tmpQ;
                            _tmpQ = _stmt6.getDouble(_columnIndexOfQ);
                            final double _tmpMagAbs;
                            _tmpMagAbs = _stmt6.getDouble(_columnIndexOfMagAbs);
                            final double _tmpMagSlope;
                            _tmpMagSlope = _stmt6.getDouble(_columnIndexOfMagSlope);
                            _result6 = new CometEntity(_tmpId,_tmpDesignation,_tmpName,_tmpOrbitType,_tmpYear,_tmpMonth,_tmpDay,_tmpM0,_tmpPerihelion,_tmpNode,_tmpIncl,_tmpE,_tmpQ,_tmpMagAbs,_tmpMagSlope);
                        } else {
                            _result6 = null;
                        }
                        return _result6;
                    } finally {
                        _stmt6.close();
                    }
                // Branch 16 calls SemanticsPropertiesKt.n with the literal 0 and then
                // SemanticsPropertiesKt.j with the key. It differs from branches 4 and 5, which
                // pass LiveRegionMode.c and then call o.
                case 16:
                    SemanticsPropertyReceiver $this$semantics6 = (SemanticsPropertyReceiver) obj;
                    DatePickerDefaults datePickerDefaults = DatePickerDefaults.INSTANCE;
                    LiveRegionMode.Companion.getClass();
                    // The literal 0 is passed here in place of a named constant. Branch 20 passes
                    // the same value.
                    SemanticsPropertiesKt.n($this$semantics6, 0);
                    SemanticsPropertiesKt.j($this$semantics6, str);
                    return unit;
                // Branches 17 and 18 have identical bodies. Each wraps the key in an
                // AnnotatedString, stores a one-element list of it under SemanticsProperties.C,
                // then calls SemanticsPropertiesKt.r with 0.
                case 17:
                    SemanticsPropertyReceiver $this$semantics7 = (SemanticsPropertyReceiver) obj;
                    float f = DatePickerKt.a;
                    // The AnnotatedString is built from the key alone, with no span styles passed
                    // in, so it carries plain text.
                    AnnotatedString annotatedString = new AnnotatedString(str, null, 2, null);
                    KProperty<?>[] kPropertyArr = SemanticsPropertiesKt.a;
                    // listOf makes a list holding exactly one item, so the property always
                    // receives a single entry whatever the key contains.
                    $this$semantics7.set(SemanticsProperties.C, CollectionsKt.listOf(annotatedString));
                    Role.Companion.getClass();
                    SemanticsPropertiesKt.r($this$semantics7, 0);
                    return unit;
                // This body repeats branch 17 exactly, so either number gives the same semantics.
                case 18:
                    SemanticsPropertyReceiver $this$semantics8 = (SemanticsPropertyReceiver) obj;
                    float f2 = DatePickerKt.a;
                    AnnotatedString annotatedString2 = new AnnotatedString(str, null, 2, null);
                    KProperty<?>[] kPropertyArr2 = SemanticsPropertiesKt.a;
                    $this$semantics8.set(SemanticsProperties.C, CollectionsKt.listOf(annotatedString2));
                    Role.Companion.getClass();
                    SemanticsPropertiesKt.r($this$semantics8, 0);
                    return unit;
                // Branch 19 only calls SemanticsPropertiesKt.o with the key. Branches 4 and 5 also
                // call n before o.
                case 19:
                    SemanticsPropertyReceiver $this$semantics9 = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertiesKt.o($this$semantics9, str);
                    return unit;
                // Branch 20 repeats branch 16's two calls, n with 0 and then j with the key, and
                // returns Unit.
                case 20:
                    SemanticsPropertyReceiver $this$semantics10 = (SemanticsPropertyReceiver) obj;
                    LiveRegionMode.Companion.getClass();
                    SemanticsPropertiesKt.n($this$semantics10, 0);
                    SemanticsPropertiesKt.j($this$semantics10, str);
                    return unit;
                // Same body as branch 19: one call to o with the key.
                case 21:
                    SemanticsPropertyReceiver $this$semantics11 = (SemanticsPropertyReceiver) obj;
                    SemanticsPropertiesKt.o($this$semantics11, str);
                    return unit;
                // Branch 22 returns the work_spec_id of every dependency row whose prerequisite_id
                // equals the key, as a list of strings in whatever order SQLite yields.
                case 22:
                    SQLiteConnection _connection7 = (SQLiteConnection) obj;
                    DependencyDao_Impl.Companion companion7 = DependencyDao_Impl.Companion;
                    _connection7.getClass();
                    // The query selects exactly one column, so the code reads position 0 directly
                    // with no name lookup.
                    final String _sql7 = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
                    final SQLiteStatement _stmt7 = _connection7.prepare(_sql7);
                    try {
                        int _argIndex7 = 1;
                        _stmt7.bindText(_argIndex7, str);
                        final List<String> _result7 = new ArrayList<>();
                        while (_stmt7.step()) {
                            String _item4;
                            final String _tmp;
                            // The value is read with getText and no null check and then added to
                            // the list. Duplicate ids in the table appear as duplicate entries.
                            _tmp = _stmt7.getText(0);
                            _item4 = _tmp;
                            _result7.add(_item4);
                        }
                        return _result7;
                    } finally {
                        _stmt7.close();
                    }
                // Branch 23 answers whether at least one dependency row names the key as its
                // prerequisite.
                case 23:
                    SQLiteConnection _connection8 = (SQLiteConnection) obj;
                    DependencyDao_Impl.Companion companion8 = DependencyDao_Impl.Companion;
                    _connection8.getClass();
                    // COUNT(*)>0 makes SQLite return 1 or 0 in a single row. For example, three
                    // matching rows give count 3, the comparison gives 1, and the method returns
                    // true.
                    final String _sql8 = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
                    final SQLiteStatement _stmt8 = _connection8.prepare(_sql8);
                    boolean _result8;
                    try {
                        int _argIndex8 = 1;
                        _stmt8.bindText(_argIndex8, str);
                        // An aggregate with no GROUP BY yields exactly one row in SQLite, so step
                        // normally returns true. The false branch is a fallback that reports
                        // false.
                        if (_stmt8.step()) {
                            final int _tmp2;
                            _tmp2 = (int) (_stmt8.getLong(0));
                            // Any nonzero value counts as true, so the 1 produced by the
                            // comparison becomes Boolean true.
                            _result8 = _tmp2 != 0;
                        } else {
                            _result8 = false;
                        }
                        return _result8;
                    } finally {
                        _stmt8.close();
                    }
                // Branch 24 answers whether the work item named by the key has no dependency row
                // whose prerequisite workspec has a state other than 2.
                case 24:
                    SQLiteConnection _connection9 = (SQLiteConnection) obj;
                    DependencyDao_Impl.Companion companion9 = DependencyDao_Impl.Companion;
                    _connection9.getClass();
                    // The subquery gathers the ids of workspec rows whose state is not 2, and the
                    // outer count keeps only this work item's dependencies on those ids.
                    // COUNT(*)=0 then turns a count of 0 into 1 (true) and any positive count into
                    // 0 (false). A work item with no dependency rows at all gives count 0 and so
                    // true.
                    final String _sql9 = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
                    final SQLiteStatement _stmt9 = _connection9.prepare(_sql9);
                    boolean _result9;
                    try {
                        int _argIndex9 = 1;
                        _stmt9.bindText(_argIndex9, str);
                        if (_stmt9.step()) {
                            final int _tmp2;
                            _tmp2 = (int) (_stmt9.getLong(0));
                            // Nonzero means true, so the 1 from a zero count becomes true here.
                            // The meaning is the reverse of branch 23, where a positive count
                            // gives true.
                            _result9 = _tmp2 != 0;
                        } else {
                            _result9 = false;
                        }
                        return _result9;
                    } finally {
                        _stmt9.close();
                    }
                // Branch 25 is the reverse lookup of branch 22: it lists the prerequisite_id of
                // every dependency row whose work_spec_id equals the key.
                case 25:
                    SQLiteConnection _connection10 = (SQLiteConnection) obj;
                    DependencyDao_Impl.Companion companion10 = DependencyDao_Impl.Companion;
                    _connection10.getClass();
                    // As in branch 22, only one column is selected, so position 0 is read for each
                    // row and an empty list comes back when the work item has no dependencies.
                    final String _sql10 = "SELECT prerequisite_id FROM dependency WHERE work_spec_id=?";
                    final SQLiteStatement _stmt10 = _connection10.prepare(_sql10);
                    try {
                        int _argIndex10 = 1;
                        _stmt10.bindText(_argIndex10, str);
                        final List<String> _result10 = new ArrayList<>();
                        while (_stmt10.step()) {
                            String _item5;
                            final String _tmp3;
                            _tmp3 = _stmt10.getText(0);
                            _item5 = _tmp3;
                            _result10.add(_item5);
                        }
                        return _result10;
                    } finally {
                        _stmt10.close();
                    }
                // Branch 26 deletes every favorite_events row whose eventKey equals the key and
                // returns Unit.
                case 26:
                    SQLiteConnection _connection11 = (SQLiteConnection) obj;
                    FavoriteEventDao_Impl.Companion companion11 = FavoriteEventDao_Impl.companion;
                    _connection11.getClass();
                    // The statement has no LIMIT, so every row with that eventKey is removed. A
                    // key that matches nothing deletes nothing and raises no error.
                    final String _sql11 = "DELETE FROM favorite_events WHERE eventKey = ?";
                    final SQLiteStatement _stmt11 = _connection11.prepare(_sql11);
                    try {
                        int _argIndex11 = 1;
                        _stmt11.bindText(_argIndex11, str);
                        // For a DELETE, one step runs the whole statement. Its Boolean result is
                        // ignored, so the caller learns nothing about how many rows were removed.
                        _stmt11.step();
                        return unit;
                    } finally {
                        _stmt11.close();
                    }
                // Branch 27 fetches the favorite event with the given eventKey and returns a
                // FavoriteEventEntity, or null when none exists.
                case 27:
                    SQLiteConnection _connection12 = (SQLiteConnection) obj;
                    FavoriteEventDao_Impl.Companion companion12 = FavoriteEventDao_Impl.companion;
                    _connection12.getClass();
                    final String _sql12 = "SELECT * FROM favorite_events WHERE eventKey = ?";
                    final SQLiteStatement _stmt12 = _connection12.prepare(_sql12);
                    try {
                        int _argIndex12 = 1;
                        _stmt12.bindText(_argIndex12, str);
                        // Thirty-three columns are looked up by name before stepping. The order of
                        // these lookups matches the constructor arguments further down.
                        int _columnIndexOfId = SQLiteStatementUtil.d(_stmt12, "id");
                        int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt12, "eventKey");
                        int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt12, "eventType");
                        int _columnIndexOfCelestialObject1 = SQLiteStatementUtil.d(_stmt12, "celestialObject1");
                        int _columnIndexOfCelestialObject1Id = SQLiteStatementUtil.d(_stmt12, "celestialObject1Id");
                        int _columnIndexOfCelestialObject2 = SQLiteStatementUtil.d(_stmt12, "celestialObject2");
                        int _columnIndexOfCelestialObject2Id = SQLiteStatementUtil.d(_stmt12, "celestialObject2Id");
                        int _columnIndexOfTitle = SQLiteStatementUtil.d(_stmt12, "title");
                        int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt12, "description");
                        int _columnIndexOfLongDescription = SQLiteStatementUtil.d(_stmt12, "longDescription");
                        int _columnIndexOfDateTimeFormatted = SQLiteStatementUtil.d(_stmt12, "dateTimeFormatted");
                        int _columnIndexOfJd = SQLiteStatementUtil.d(_stmt12, "jd");
                        int _columnIndexOfEventTypeInt = SQLiteStatementUtil.d(_stmt12, "eventTypeInt");
                        int _columnIndexOfIconResName = SQLiteStatementUtil.d(_stmt12, "iconResName");
                        int _columnIndexOfIconRes2Name = SQLiteStatementUtil.d(_stmt12, "iconRes2Name");
                        int _columnIndexOfAngularDistance = SQLiteStatementUtil.d(_stmt12, "angularDistance");
                        int _columnIndexOfIsOccultation = SQLiteStatementUtil.d(_stmt12, "isOccultation");
                        int _columnIndexOfIsVeryClose = SQLiteStatementUtil.d(_stmt12, "isVeryClose");
                        int _columnIndexOfExactEventJd = SQLiteStatementUtil.d(_stmt12, "exactEventJd");
                        int _columnIndexOfExactEventTimeText = SQLiteStatementUtil.d(_stmt12, "exactEventTimeText");
                        int _columnIndexOfSuggestedObservationJd = SQLiteStatementUtil.d(_stmt12, "suggestedObservationJd");
                        int _columnIndexOfSuggestedObservationTimeText = SQLiteStatementUtil.d(_stmt12, "suggestedObservationTimeText");
                        int _columnIndexOfEclipseDetailsJson = SQLiteStatementUtil.d(_stmt12, "eclipseDetailsJson");
                        int _columnIndexOfLocationLatitude = SQLiteStatementUtil.d(_stmt12, "locationLatitude");
                        int _columnIndexOfLocationLongitude = SQLiteStatementUtil.d(_stmt12, "locationLongitude");
                        int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt12, "locationName");
                        int _columnIndexOfLocationTimezone = SQLiteStatementUtil.d(_stmt12, "locationTimezone");
                        int _columnIndexOfLocationElevation = SQLiteStatementUtil.d(_stmt12, "locationElevation");
                        int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.d(_stmt12, "notificationEnabled");
                        int _columnIndexOfNotificationLeadTimeMinutes = SQLiteStatementUtil.d(_stmt12, "notificationLeadTimeMinutes");
                        int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt12, "addedAt");
                        int _columnIndexOfIsVisible = SQLiteStatementUtil.d(_stmt12, "isVisible");
                        int _columnIndexOfIsVisibleAtEventTime = SQLiteStatementUtil.d(_stmt12, "isVisibleAtEventTime");
                        // Only the first row is read. If several rows share an eventKey, the rest
                        // are ignored.
                        final FavoriteEventEntity _result13;
                        if (_stmt12.step()) {
                            final long _tmpId;
                            // id is read as a full long with no narrowing, unlike the int fields
                            // elsewhere in this row.
                            _tmpId = _stmt12.getLong(_columnIndexOfId);
                            final String _tmpEventKey;
                            _tmpEventKey = _stmt12.getText(_columnIndexOfEventKey);
                            final String _tmpEventType;
                            _tmpEventType = _stmt12.getText(_columnIndexOfEventType);
                            final String _tmpCelestialObject1;
                            _tmpCelestialObject1 = _stmt12.getText(_columnIndexOfCelestialObject1);
                            final String _tmpCelestialObject1Id;
                            // The second object name and both object ids are nullable, while
                            // celestialObject1 above is read straight as text. An event with a
                            // single object stores NULL in these columns and gets null fields.
                            if (_stmt12.isNull(_columnIndexOfCelestialObject1Id)) {
                                _tmpCelestialObject1Id = null;
                            } else {
                                _tmpCelestialObject1Id = _stmt12.getText(_columnIndexOfCelestialObject1Id);
                            }
                            final String _tmpCelestialObject2;
                            if (_stmt12.isNull(_columnIndexOfCelestialObject2)) {
                                _tmpCelestialObject2 = null;
                            } else {
                                _tmpCelestialObject2 = _stmt12.getText(_columnIndexOfCelestialObject2);
                            }
                            final String _tmpCelestialObject2Id;
                            if (_stmt12.isNull(_columnIndexOfCelestialObject2Id)) {
                                _tmpCelestialObject2Id = null;
                            } else {
                                _tmpCelestialObject2Id = _stmt12.getText(_columnIndexOfCelestialObject2Id);
                            }
                            final String _tmpTitle;
                            _tmpTitle = _stmt12.getText(_columnIndexOfTitle);
                            final String _tmpDescription;
                            _tmpDescription = _stmt12.getText(_columnIndexOfDescription);
                            final String _tmpLongDescription;
                            _tmpLongDescription = _stmt12.getText(_columnIndexOfLongDescription);
                            final String _tmpDateTimeFormatted;
                            _tmpDateTimeFormatted = _stmt12.getText(_columnIndexOfDateTimeFormatted);
                            final double _tmpJd;
                            _tmpJd = _stmt12.getDouble(_columnIndexOfJd);
                            final int _tmpEventTypeInt;
                            _tmpEventTypeInt = (int) (_stmt12.getLong(_columnIndexOfEventTypeInt));
                            final String _tmpIconResName;
                            _tmpIconResName = _stmt12.getText(_columnIndexOfIconResName);
                            final String _tmpIconRes2Name;
                            if (_stmt12.isNull(_columnIndexOfIconRes2Name)) {
                                _tmpIconRes2Name = null;
                            } else {
                                _tmpIconRes2Name = _stmt12.getText(_columnIndexOfIconRes2Name);
                            }
                            final String _tmpAngularDistance;
                            if (_stmt12.isNull(_columnIndexOfAngularDistance)) {
                                _tmpAngularDistance = null;
                            } else {
                                _tmpAngularDistance = _stmt12.getText(_columnIndexOfAngularDistance);
                            }
                            // Booleans are stored as integers. The long is narrowed to int and
                            // then compared with zero, so 1 and 2 both give true and only 0 gives
                            // false. The same rule applies to isVeryClose, notificationEnabled,
                            // isVisible and isVisibleAtEventTime.
                            final boolean _tmpIsOccultation;
                            final int _tmp_1;
                            _tmp_1 = (int) (_stmt12.getLong(_columnIndexOfIsOccultation));
                            _tmpIsOccultation = _tmp_1 != 0;
                            final boolean _tmpIsVeryClose;
                            final int _tmp_2;
                            _tmp_2 = (int) (_stmt12.getLong(_columnIndexOfIsVeryClose));
                            _tmpIsVeryClose = _tmp_2 != 0;
                            // The exact and suggested times each come as an optional Julian-day
                            // style double plus optional text. Each is checked for NULL on its
                            // own, so one can be present while the other is null.
                            final Double _tmpExactEventJd;
                            if (_stmt12.isNull(_columnIndexOfExactEventJd)) {
                                _tmpExactEventJd = null;
                            } else {
                                _tmpExactEventJd = _stmt12.getDouble(_columnIndexOfExactEventJd);
                            }
                            final String _tmpExactEventTimeText;
                            if (_stmt12.isNull(_columnIndexOfExactEventTimeText)) {
                                _tmpExactEventTimeText = null;
                            } else {
                                _tmpExactEventTimeText = _stmt12.getText(_columnIndexOfExactEventTimeText);
                            }
                            final Double _tmpSuggestedObservationJd;
                            if (_stmt12.isNull(_columnIndexOfSuggestedObservationJd)) {
                                _tmpSuggestedObservationJd = null;
                            } else {
                                _tmpSuggestedObservationJd = _stmt12.getDouble(_columnIndexOfSuggestedObservationJd);
                            }
                            final String _tmpSuggestedObservationTimeText;
                            if (_stmt12.isNull(_columnIndexOfSuggestedObservationTimeText)) {
                                _tmpSuggestedObservationTimeText = null;
                            } else {
                                _tmpSuggestedObservationTimeText = _stmt12.getText(_columnIndexOfSuggestedObservationTimeText);
                            }
                            final String _tmpEclipseDetailsJson;
                            if (_stmt12.isNull(_columnIndexOfEclipseDetailsJson)) {
                                _tmpEclipseDetailsJson = null;
                            } else {
                                _tmpEclipseDetailsJson = _stmt12.getText(_columnIndexOfEclipseDetailsJson);
                            }
                            // The location fields have no NULL checks. Latitude, longitude and
                            // elevation go into primitive doubles, and name and timezone are read
                            // straight as text.
                            final double _tmpLocationLatitude;
                            _tmpLocationLatitude = _stmt12.getDouble(_columnIndexOfLocationLatitude);
                            final double _tmpLocationLongitude;
                            _tmpLocationLongitude = _stmt12.getDouble(_columnIndexOfLocationLongitude);
                            final String _tmpLocationName;
                            _tmpLocationName = _stmt12.getText(_columnIndexOfLocationName);
                            final String _tmpLocationTimezone;
                            _tmpLocationTimezone = _stmt12.getText(_columnIndexOfLocationTimezone);
                            final double _tmpLocationElevation;
                            _tmpLocationElevation = _stmt12.getDouble(_columnIndexOfLocationElevation);
                            final boolean _tmpNotificationEnabled;
                            final int _tmp_3;
                            _tmp_3 = (int) (_stmt12.getLong(_columnIndexOfNotificationEnabled));
                            _tmpNotificationEnabled = _tmp_3 != 0;
                            final int _tmpNotificationLeadTimeMinutes;
                            // The lead time in minutes is narrowed to int. addedAt, just below,
                            // stays a full long.
                            _tmpNotificationLeadTimeMinutes = (int) (_stmt12.getLong(_columnIndexOfNotificationLeadTimeMinutes));
                            final long _tmpAddedAt;
                            _tmpAddedAt = _stmt12.getLong(_columnIndexOfAddedAt);
                            final boolean _tmpIsVisible;
                            final int _tmp_4;
                            _tmp_4 = (int) (_stmt12.getLong(_columnIndexOfIsVisible));
                            _tmpIsVisible = _tmp_4 != 0;
                            final boolean _tmpIsVisibleAtEventTime;
                            final int _tmp_5;
                            _tmp_5 = (int) (_stmt12.getLong(_columnIndexOfIsVisibleAtEventTime));
                            _tmpIsVisibleAtEventTime = _tmp_5 != 0;
                            // The positional argument order must match the entity's constructor
                            // exactly. Several neighbouring arguments share a type, so a swap
                            // would compile and silently mix up fields.
                            _result13 = new FavoriteEventEntity(_tmpId,_tmpEventKey,_tmpEventType,_tmpCelestialObject1,_tmpCelestialObject1Id,_tmpCelestialObject2,_tmpCelestialObject2Id,_tmpTitle,_tmpDescription,_tmpLongDescription,_tmpDateTimeFormatted,_tmpJd,_tmpEventTypeInt,_tmpIconResName,_tmpIconRes2Name,_tmpAngularDistance,_tmpIsOccultation,_tmpIsVeryClose,_tmpExactEventJd,_tmpExactEventTimeText,_tmpSuggestedObservationJd,_tmpSuggestedObservationTimeText,_tmpEclipseDetailsJson,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationName,_tmpLocationTimezone,_tmpLocationElevation,_tmpNotificationEnabled,_tmpNotificationLeadTimeMinutes,_tmpAddedAt,_tmpIsVisible,_tmpIsVisibleAtEventTime);
                        } else {
                            // No matching row gives null, so callers must expect a missing
                            // favorite.
                            _result13 = null;
                        }
                        return _result13;
                    } finally {
                        _stmt12.close();
                    }
                // Branch 28 reports whether any favorite_events row has the given eventKey.
                case 28:
                    SQLiteConnection _connection13 = (SQLiteConnection) obj;
                    FavoriteEventDao_Impl.Companion companion13 = FavoriteEventDao_Impl.companion;
                    _connection13.getClass();
                    // EXISTS returns 1 as soon as one match is found and 0 otherwise, always in
                    // exactly one row.
                    final String _sql13 = "SELECT EXISTS(SELECT 1 FROM favorite_events WHERE eventKey = ?)";
                    final SQLiteStatement _stmt13 = _connection13.prepare(_sql13);
                    boolean _result14;
                    try {
                        int _argIndex13 = 1;
                        _stmt13.bindText(_argIndex13, str);
                        // One step reads that single row. A value of 1 becomes true and 0 becomes
                        // false; the else branch returns false if no row comes back.
                        if (_stmt13.step()) {
                            final int _tmp4;
                            _tmp4 = (int) (_stmt13.getLong(0));
                            _result14 = _tmp4 != 0;
                        } else {
                            _result14 = false;
                        }

                        return _result14;
                    } finally {
                        _stmt13.close();
                    }
                // The default branch handles caseIndex values from 29 up as well as any negative
                // value. It returns the listId of every favorite_list_items row whose objectId
                // equals the key.
                default:
                    SQLiteConnection _connection14 = (SQLiteConnection) obj;
                    FavoriteListItemDao_Impl.Companion companion14 = FavoriteListItemDao_Impl.companion;
                    _connection14.getClass();
                    // One column is selected, so each row is read at position 0. An object that
                    // belongs to no list gives an empty list.
                    final String _sql14 = "SELECT listId FROM favorite_list_items WHERE objectId = ?";
                    final SQLiteStatement _stmt14 = _connection14.prepare(_sql14);
                    try {
                        int _argIndex14 = 1;
                        _stmt14.bindText(_argIndex14, str);
                        final List<Long> _result15 = new ArrayList<>();
                        while (_stmt14.step()) {
                            Long _item6;
                            final long _tmp5;
                            // listId is read as a long and boxed into a Long for the list.
                            // Duplicate rows would give repeated ids.
                            _tmp5 = _stmt14.getLong(0);
                            _item6 = _tmp5;
                            _result15.add(_item6);
                        }
                        return _result15;
                    } finally {
                        _stmt14.close();
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked itself throws the original throwable, so the throw written here is
            // never reached. It only marks this path as ending, and callers see the exception
            // exactly as it was raised.
            throw MessageTaskHandler.rethrowUnchecked(th);
        }
    }

    /**
     * Fixed at construction and final, so every call on one instance runs the same branch. Numbers
     * 0 to 28 pick specific cases, and any other value reaches the default branch.
     */
    public final int caseIndex;

    /**
     * The one value shared by all branches. Branches 0, 11 to 15 and 22 to 28 and the default
     * branch bind it as SQL text, while branch 6 treats null as "match everything".
     */
    public final String key;

    /**
     * The first parameter, relativeUrl, is stored unchanged as key, and the int becomes caseIndex.
     * Nothing is checked here, so an unexpected number or a null key only shows up when invoke
     * runs.
     */
    public MessageTaskHandler(String relativeUrl, int i) {
        // Both fields are set once and never reassigned, so one instance can be reused across
        // calls and always gives the same mapping for the same argument.
        this.caseIndex = i;
        this.key = relativeUrl;
    }
}
