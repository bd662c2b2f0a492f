/*
 * Acts as one Kotlin Function1 whose behavior is fixed by an integer chosen at construction:
 * invoke switches on caseIndex and runs one of 29 numbered branches, or a default branch. Most
 * branches take an androidx.sqlite SQLiteConnection and prepare one fixed SQL statement against
 * the favorite_events, favorite_lists, favorite_list_items, favorite_locations or favorite_objects
 * tables. They step through the rows, build entity objects or plain values, and close the
 * statement in a finally block. The other branches take a plain value, null-check it, and return
 * Unit, a field, a boolean test or a constant. Calls share no state beyond the immutable
 * caseIndex, and every exception thrown inside a branch leaves invoke unwrapped through rethrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.events.presentation.CalculationProgress;
import com.sollazo.feature.events.presentation.models.DayEventsGroup;
import com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl;
import com.sollazo.feature.location.data.local.FavoriteLocationEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectEntity;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 interface, so an instance built with one index can be passed
 * wherever a one-argument callback is expected. The required argument type depends on caseIndex.
 * Passing a value of the wrong type fails with ClassCastException at the cast at the top of the
 * selected branch, before any query runs or any field is read.
 */
public final class FavoriteQueryDispatcher implements Function1 {
   /**
    * Selects the branch taken by invoke and is set once, so an instance always performs the same
    * query or transform. Values 0 to 28 reach numbered cases. Any other value, including a
    * negative one, falls to the default branch, which expects an Integer argument.
    */
   public final int caseIndex;

   /**
    * Stores the index without checking its range. An out-of-range value is not rejected here; it
    * only routes later invoke calls to the default branch.
    */
   public FavoriteQueryDispatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * Reads every favorite_locations row, ordered by sortOrder ascending and then by addedAt
    * descending within equal sortOrder, and maps each row to a FavoriteLocationEntity. invoke
    * reaches it through case 24, and case 21 repeats the same query and mapping inline, so a
    * schema change must be made in both. Example: rows (sortOrder 0, addedAt 100), (0, 200) and
    * (1, 50) come back as 200, 100, 50. An empty table yields an empty list rather than null.
    */
   private final Object queryAllLocations(Object p) throws Exception {
      SQLiteConnection _connection = (SQLiteConnection)p;
      FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
      // getClass is called only for its side effect. A null connection throws NullPointerException
      // here, before any statement is prepared.
      _connection.getClass();
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_locations ORDER BY sortOrder ASC, addedAt DESC");
      ArrayList _result;

      // Everything after prepare sits inside try, so the statement is closed in finally whether
      // the row mapping finishes or throws. On an exception _result is never returned and the
      // throwable reaches invoke's catch.
      try {
         // The twenty column ints are computed once before the loop, each from
         // SQLiteStatementUtil.d with the statement and a column name. The loop then reuses the
         // stored ints for every row instead of recomputing them per row.
         int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
         int _columnIndexOfLocationId = SQLiteStatementUtil.d(_stmt, "locationId");
         int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
         int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
         int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
         int _columnIndexOfElevation = SQLiteStatementUtil.d(_stmt, "elevation");
         int _columnIndexOfCountry = SQLiteStatementUtil.d(_stmt, "country");
         int _columnIndexOfTimezone = SQLiteStatementUtil.d(_stmt, "timezone");
         int _columnIndexOfTimeZoneMode = SQLiteStatementUtil.d(_stmt, "timeZoneMode");
         int _columnIndexOfSource = SQLiteStatementUtil.d(_stmt, "source");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt, "addedAt");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
         int _columnIndexOfAutoGenerateName = SQLiteStatementUtil.d(_stmt, "autoGenerateName");
         int _columnIndexOfHorizonData = SQLiteStatementUtil.d(_stmt, "horizonData");
         int _columnIndexOfHorizonComputedAt = SQLiteStatementUtil.d(_stmt, "horizonComputedAt");
         int _columnIndexOfHorizonVersion = SQLiteStatementUtil.d(_stmt, "horizonVersion");
         int _columnIndexOfSkyQualityMode = SQLiteStatementUtil.d(_stmt, "skyQualityMode");
         int _columnIndexOfSkyQualityManualBortleClass = SQLiteStatementUtil.d(_stmt, "skyQualityManualBortleClass");
         int _columnIndexOfSkyQualityCalibrationOffset = SQLiteStatementUtil.d(_stmt, "skyQualityCalibrationOffset");
         int _columnIndexOfSkyQualityEstimateJson = SQLiteStatementUtil.d(_stmt, "skyQualityEstimateJson");
         _result = new ArrayList<>();

         // step moves to the next row and returns false after the last one, so the loop body runs
         // once per row and never runs for an empty table.
         while (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            // locationId is narrowed from long to int. A stored value outside the int range would
            // wrap silently instead of raising an error.
            int _tmpLocationId = (int)_stmt.getLong(_columnIndexOfLocationId);
            String _tmpName = _stmt.getText(_columnIndexOfName);
            double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            double _tmpElevation = _stmt.getDouble(_columnIndexOfElevation);
            String _tmpCountry;
            // country is nullable, so isNull is checked before getText and a SQL NULL becomes a
            // Java null. Non-nullable text columns such as name, timezone, timeZoneMode and source
            // are read directly with getText.
            if (_stmt.isNull(_columnIndexOfCountry)) {
               _tmpCountry = null;
            } else {
               _tmpCountry = _stmt.getText(_columnIndexOfCountry);
            }

            String _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
            String _tmpTimeZoneMode = _stmt.getText(_columnIndexOfTimeZoneMode);
            String _tmpSource = _stmt.getText(_columnIndexOfSource);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
            // The flag is stored as an integer and converted by comparing with zero: 0 gives
            // false, and any other value, such as 1 or 2, gives true.
            boolean _tmpAutoGenerateName = (int)_stmt.getLong(_columnIndexOfAutoGenerateName) != 0;
            String _tmpHorizonData;
            if (_stmt.isNull(_columnIndexOfHorizonData)) {
               _tmpHorizonData = null;
            } else {
               _tmpHorizonData = _stmt.getText(_columnIndexOfHorizonData);
            }

            // Nullable numeric columns are boxed into Long or Integer so that a SQL NULL stays
            // null instead of collapsing to 0, which getLong would otherwise return.
            Long _tmpHorizonComputedAt;
            if (_stmt.isNull(_columnIndexOfHorizonComputedAt)) {
               _tmpHorizonComputedAt = null;
            } else {
               _tmpHorizonComputedAt = _stmt.getLong(_columnIndexOfHorizonComputedAt);
            }

            Integer _tmpHorizonVersion;
            if (_stmt.isNull(_columnIndexOfHorizonVersion)) {
               _tmpHorizonVersion = null;
            } else {
               _tmpHorizonVersion = Integer.valueOf((int)_stmt.getLong(_columnIndexOfHorizonVersion));
            }

            String _tmpSkyQualityMode = _stmt.getText(_columnIndexOfSkyQualityMode);
            Integer _tmpSkyQualityManualBortleClass;
            if (_stmt.isNull(_columnIndexOfSkyQualityManualBortleClass)) {
               _tmpSkyQualityManualBortleClass = null;
            } else {
               _tmpSkyQualityManualBortleClass = Integer.valueOf((int)_stmt.getLong(_columnIndexOfSkyQualityManualBortleClass));
            }

            // skyQualityCalibrationOffset is read without a null check and narrowed to int, unlike
            // skyQualityManualBortleClass above, which may be null.
            int _tmpSkyQualityCalibrationOffset = (int)_stmt.getLong(_columnIndexOfSkyQualityCalibrationOffset);
            String _tmpSkyQualityEstimateJson;
            if (_stmt.isNull(_columnIndexOfSkyQualityEstimateJson)) {
               _tmpSkyQualityEstimateJson = null;
            } else {
               _tmpSkyQualityEstimateJson = _stmt.getText(_columnIndexOfSkyQualityEstimateJson);
            }

            // The twenty values are passed in the constructor's positional order. Adding, removing
            // or reordering a column requires the same change here and in the three other location
            // mappings in this class: queryLocationsWithoutHorizon, case 20 and case 21.
            _result.add(
               new FavoriteLocationEntity(
                  _tmpId,
                  _tmpLocationId,
                  _tmpName,
                  _tmpLatitude,
                  _tmpLongitude,
                  _tmpElevation,
                  _tmpCountry,
                  _tmpTimezone,
                  _tmpTimeZoneMode,
                  _tmpSource,
                  _tmpAddedAt,
                  _tmpSortOrder,
                  _tmpAutoGenerateName,
                  _tmpHorizonData,
                  _tmpHorizonComputedAt,
                  _tmpHorizonVersion,
                  _tmpSkyQualityMode,
                  _tmpSkyQualityManualBortleClass,
                  _tmpSkyQualityCalibrationOffset,
                  _tmpSkyQualityEstimateJson
               )
            );
         }
      } finally {
         // Closing in finally releases the prepared statement on both the normal and the
         // exceptional path. The connection itself is not closed and stays with the caller.
         _stmt.close();
      }

      return _result;
   }

   /**
    * Returns only the locations whose horizonData is NULL, ordered by sortOrder ascending. invoke
    * reaches it through case 25. Case 20 runs the same mapping with IS NOT NULL, so together the
    * two cover every row exactly once. Unlike queryAllLocations there is no addedAt tie-breaker,
    * so rows sharing a sortOrder come back in whatever order SQLite yields. A table where every
    * row has horizon data gives an empty list.
    */
   private final Object queryLocationsWithoutHorizon(Object p) throws Exception {
      SQLiteConnection _connection = (SQLiteConnection)p;
      FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
      _connection.getClass();
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_locations WHERE horizonData IS NULL ORDER BY sortOrder ASC");
      ArrayList _result;

      // Same structure as queryAllLocations: the statement is closed in finally, and only the
      // WHERE filter and the ordering differ.
      try {
         int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
         int _columnIndexOfLocationId = SQLiteStatementUtil.d(_stmt, "locationId");
         int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
         int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
         int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
         int _columnIndexOfElevation = SQLiteStatementUtil.d(_stmt, "elevation");
         int _columnIndexOfCountry = SQLiteStatementUtil.d(_stmt, "country");
         int _columnIndexOfTimezone = SQLiteStatementUtil.d(_stmt, "timezone");
         int _columnIndexOfTimeZoneMode = SQLiteStatementUtil.d(_stmt, "timeZoneMode");
         int _columnIndexOfSource = SQLiteStatementUtil.d(_stmt, "source");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt, "addedAt");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
         int _columnIndexOfAutoGenerateName = SQLiteStatementUtil.d(_stmt, "autoGenerateName");
         int _columnIndexOfHorizonData = SQLiteStatementUtil.d(_stmt, "horizonData");
         int _columnIndexOfHorizonComputedAt = SQLiteStatementUtil.d(_stmt, "horizonComputedAt");
         int _columnIndexOfHorizonVersion = SQLiteStatementUtil.d(_stmt, "horizonVersion");
         int _columnIndexOfSkyQualityMode = SQLiteStatementUtil.d(_stmt, "skyQualityMode");
         int _columnIndexOfSkyQualityManualBortleClass = SQLiteStatementUtil.d(_stmt, "skyQualityManualBortleClass");
         int _columnIndexOfSkyQualityCalibrationOffset = SQLiteStatementUtil.d(_stmt, "skyQualityCalibrationOffset");
         int _columnIndexOfSkyQualityEstimateJson = SQLiteStatementUtil.d(_stmt, "skyQualityEstimateJson");
         _result = new ArrayList<>();

         while (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            int _tmpLocationId = (int)_stmt.getLong(_columnIndexOfLocationId);
            String _tmpName = _stmt.getText(_columnIndexOfName);
            double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            double _tmpElevation = _stmt.getDouble(_columnIndexOfElevation);
            String _tmpCountry;
            if (_stmt.isNull(_columnIndexOfCountry)) {
               _tmpCountry = null;
            } else {
               _tmpCountry = _stmt.getText(_columnIndexOfCountry);
            }

            String _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
            String _tmpTimeZoneMode = _stmt.getText(_columnIndexOfTimeZoneMode);
            String _tmpSource = _stmt.getText(_columnIndexOfSource);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
            boolean _tmpAutoGenerateName = (int)_stmt.getLong(_columnIndexOfAutoGenerateName) != 0;
            String _tmpHorizonData;
            // Because the WHERE clause admits only rows with NULL horizonData, this test is true
            // for every row, and _tmpHorizonData is always null in the entities built here.
            if (_stmt.isNull(_columnIndexOfHorizonData)) {
               _tmpHorizonData = null;
            } else {
               _tmpHorizonData = _stmt.getText(_columnIndexOfHorizonData);
            }

            Long _tmpHorizonComputedAt;
            if (_stmt.isNull(_columnIndexOfHorizonComputedAt)) {
               _tmpHorizonComputedAt = null;
            } else {
               _tmpHorizonComputedAt = _stmt.getLong(_columnIndexOfHorizonComputedAt);
            }

            Integer _tmpHorizonVersion;
            if (_stmt.isNull(_columnIndexOfHorizonVersion)) {
               _tmpHorizonVersion = null;
            } else {
               _tmpHorizonVersion = Integer.valueOf((int)_stmt.getLong(_columnIndexOfHorizonVersion));
            }

            String _tmpSkyQualityMode = _stmt.getText(_columnIndexOfSkyQualityMode);
            Integer _tmpSkyQualityManualBortleClass;
            if (_stmt.isNull(_columnIndexOfSkyQualityManualBortleClass)) {
               _tmpSkyQualityManualBortleClass = null;
            } else {
               _tmpSkyQualityManualBortleClass = Integer.valueOf((int)_stmt.getLong(_columnIndexOfSkyQualityManualBortleClass));
            }

            int _tmpSkyQualityCalibrationOffset = (int)_stmt.getLong(_columnIndexOfSkyQualityCalibrationOffset);
            String _tmpSkyQualityEstimateJson;
            if (_stmt.isNull(_columnIndexOfSkyQualityEstimateJson)) {
               _tmpSkyQualityEstimateJson = null;
            } else {
               _tmpSkyQualityEstimateJson = _stmt.getText(_columnIndexOfSkyQualityEstimateJson);
            }

            // Uses the same positional argument order as the other location mappings. A change to
            // the entity constructor must be mirrored here.
            _result.add(
               new FavoriteLocationEntity(
                  _tmpId,
                  _tmpLocationId,
                  _tmpName,
                  _tmpLatitude,
                  _tmpLongitude,
                  _tmpElevation,
                  _tmpCountry,
                  _tmpTimezone,
                  _tmpTimeZoneMode,
                  _tmpSource,
                  _tmpAddedAt,
                  _tmpSortOrder,
                  _tmpAutoGenerateName,
                  _tmpHorizonData,
                  _tmpHorizonComputedAt,
                  _tmpHorizonVersion,
                  _tmpSkyQualityMode,
                  _tmpSkyQualityManualBortleClass,
                  _tmpSkyQualityCalibrationOffset,
                  _tmpSkyQualityEstimateJson
               )
            );
         }
      } finally {
         _stmt.close();
      }

      return _result;
   }

   @Override
   public final Object invoke(Object p) {
      try {
         // Unit is fetched once up front so every side-effect-only branch returns the same
         // singleton.
         Unit unit = Unit.INSTANCE;
         switch (this.caseIndex) {
            case 0: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
               _connection.getClass();
               // Counts favorite events. Case 22 does the same for favorite_locations.
               SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM favorite_events");
               int count;

               try {
                  // An aggregate COUNT(*) with no GROUP BY produces one row even for an empty
                  // table, so an empty table returns 0 from that row. The else branch yields 0
                  // only if step reports no row at all.
                  if (_stmt.step()) {
                     // The count is narrowed from long to int and then autoboxed to Integer by the
                     // return below.
                     count = (int)_stmt.getLong(0);
                  } else {
                     count = 0;
                  }
               } finally {
                  _stmt.close();
               }

               return count;
            }
            case 1: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
               _connection.getClass();
               // DELETE with no WHERE clause removes every row of favorite_events. Case 23 and
               // case 28 do the same for favorite_locations and favorite_objects.
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_events");

               try {
                  // A single step executes the DELETE. The number of affected rows is not read, so
                  // the caller gets Unit whether zero or many rows were removed.
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return unit;
            }
            case 2: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
               _connection.getClass();
               // Only eventKey is selected, so column 0 is that key. With no ORDER BY the list
               // follows SQLite's row order, and without DISTINCT any repeated key appears once
               // per row, unlike the DISTINCT query in case 16.
               SQLiteStatement _stmt = _connection.prepare("SELECT eventKey FROM favorite_events");
               ArrayList _result;

               try {
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     _result.add(_stmt.getText(0));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 3: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
               _connection.getClass();
               // Loads every favorite event ordered by jd ascending. Events with equal jd have no
               // further ordering between them.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_events ORDER BY jd ASC");
               ArrayList _result;

               try {
                  // The thirty-three column ints are computed once from SQLiteStatementUtil.d with
                  // each column name and reused for every row in the loop below.
                  int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                  int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt, "eventKey");
                  int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt, "eventType");
                  int _columnIndexOfCelestialObject1 = SQLiteStatementUtil.d(_stmt, "celestialObject1");
                  int _columnIndexOfCelestialObject1Id = SQLiteStatementUtil.d(_stmt, "celestialObject1Id");
                  int _columnIndexOfCelestialObject2 = SQLiteStatementUtil.d(_stmt, "celestialObject2");
                  int _columnIndexOfCelestialObject2Id = SQLiteStatementUtil.d(_stmt, "celestialObject2Id");
                  int _columnIndexOfTitle = SQLiteStatementUtil.d(_stmt, "title");
                  int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
                  int _columnIndexOfLongDescription = SQLiteStatementUtil.d(_stmt, "longDescription");
                  int _columnIndexOfDateTimeFormatted = SQLiteStatementUtil.d(_stmt, "dateTimeFormatted");
                  int _columnIndexOfJd = SQLiteStatementUtil.d(_stmt, "jd");
                  int _columnIndexOfEventTypeInt = SQLiteStatementUtil.d(_stmt, "eventTypeInt");
                  int _columnIndexOfIconResName = SQLiteStatementUtil.d(_stmt, "iconResName");
                  int _columnIndexOfIconRes2Name = SQLiteStatementUtil.d(_stmt, "iconRes2Name");
                  int _columnIndexOfAngularDistance = SQLiteStatementUtil.d(_stmt, "angularDistance");
                  int _columnIndexOfIsOccultation = SQLiteStatementUtil.d(_stmt, "isOccultation");
                  int _columnIndexOfIsVeryClose = SQLiteStatementUtil.d(_stmt, "isVeryClose");
                  int _columnIndexOfExactEventJd = SQLiteStatementUtil.d(_stmt, "exactEventJd");
                  int _columnIndexOfExactEventTimeText = SQLiteStatementUtil.d(_stmt, "exactEventTimeText");
                  int _columnIndexOfSuggestedObservationJd = SQLiteStatementUtil.d(_stmt, "suggestedObservationJd");
                  int _columnIndexOfSuggestedObservationTimeText = SQLiteStatementUtil.d(_stmt, "suggestedObservationTimeText");
                  int _columnIndexOfEclipseDetailsJson = SQLiteStatementUtil.d(_stmt, "eclipseDetailsJson");
                  int _columnIndexOfLocationLatitude = SQLiteStatementUtil.d(_stmt, "locationLatitude");
                  int _columnIndexOfLocationLongitude = SQLiteStatementUtil.d(_stmt, "locationLongitude");
                  int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt, "locationName");
                  int _columnIndexOfLocationTimezone = SQLiteStatementUtil.d(_stmt, "locationTimezone");
                  int _columnIndexOfLocationElevation = SQLiteStatementUtil.d(_stmt, "locationElevation");
                  int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.d(_stmt, "notificationEnabled");
                  int _columnIndexOfNotificationLeadTimeMinutes = SQLiteStatementUtil.d(_stmt, "notificationLeadTimeMinutes");
                  int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt, "addedAt");
                  int _columnIndexOfIsVisible = SQLiteStatementUtil.d(_stmt, "isVisible");
                  int _columnIndexOfIsVisibleAtEventTime = SQLiteStatementUtil.d(_stmt, "isVisibleAtEventTime");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpEventKey = _stmt.getText(_columnIndexOfEventKey);
                     String _tmpEventType = _stmt.getText(_columnIndexOfEventType);
                     // celestialObject1 is read as non-null text, while celestialObject1Id,
                     // celestialObject2 and celestialObject2Id are each null-checked and may be
                     // null in the entity.
                     String _tmpCelestialObject1 = _stmt.getText(_columnIndexOfCelestialObject1);
                     String _tmpCelestialObject1Id;
                     if (_stmt.isNull(_columnIndexOfCelestialObject1Id)) {
                        _tmpCelestialObject1Id = null;
                     } else {
                        _tmpCelestialObject1Id = _stmt.getText(_columnIndexOfCelestialObject1Id);
                     }

                     String _tmpCelestialObject2;
                     if (_stmt.isNull(_columnIndexOfCelestialObject2)) {
                        _tmpCelestialObject2 = null;
                     } else {
                        _tmpCelestialObject2 = _stmt.getText(_columnIndexOfCelestialObject2);
                     }

                     String _tmpCelestialObject2Id;
                     if (_stmt.isNull(_columnIndexOfCelestialObject2Id)) {
                        _tmpCelestialObject2Id = null;
                     } else {
                        _tmpCelestialObject2Id = _stmt.getText(_columnIndexOfCelestialObject2Id);
                     }

                     String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                     String _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                     String _tmpLongDescription = _stmt.getText(_columnIndexOfLongDescription);
                     String _tmpDateTimeFormatted = _stmt.getText(_columnIndexOfDateTimeFormatted);
                     // jd is read as a primitive double with no null check. exactEventJd and
                     // suggestedObservationJd below are boxed Double values and can be null.
                     double _tmpJd = _stmt.getDouble(_columnIndexOfJd);
                     int _tmpEventTypeInt = (int)_stmt.getLong(_columnIndexOfEventTypeInt);
                     String _tmpIconResName = _stmt.getText(_columnIndexOfIconResName);
                     String _tmpIconRes2Name;
                     if (_stmt.isNull(_columnIndexOfIconRes2Name)) {
                        _tmpIconRes2Name = null;
                     } else {
                        _tmpIconRes2Name = _stmt.getText(_columnIndexOfIconRes2Name);
                     }

                     // angularDistance is stored and read as text, not as a number, and may be
                     // null.
                     String _tmpAngularDistance;
                     if (_stmt.isNull(_columnIndexOfAngularDistance)) {
                        _tmpAngularDistance = null;
                     } else {
                        _tmpAngularDistance = _stmt.getText(_columnIndexOfAngularDistance);
                     }

                     // isOccultation and isVeryClose are integer flags: zero gives false, and any
                     // nonzero value gives true.
                     boolean _tmpIsOccultation = (int)_stmt.getLong(_columnIndexOfIsOccultation) != 0;
                     boolean _tmpIsVeryClose = (int)_stmt.getLong(_columnIndexOfIsVeryClose) != 0;
                     Double _tmpExactEventJd;
                     if (_stmt.isNull(_columnIndexOfExactEventJd)) {
                        _tmpExactEventJd = null;
                     } else {
                        _tmpExactEventJd = _stmt.getDouble(_columnIndexOfExactEventJd);
                     }

                     String _tmpExactEventTimeText;
                     if (_stmt.isNull(_columnIndexOfExactEventTimeText)) {
                        _tmpExactEventTimeText = null;
                     } else {
                        _tmpExactEventTimeText = _stmt.getText(_columnIndexOfExactEventTimeText);
                     }

                     Double _tmpSuggestedObservationJd;
                     if (_stmt.isNull(_columnIndexOfSuggestedObservationJd)) {
                        _tmpSuggestedObservationJd = null;
                     } else {
                        _tmpSuggestedObservationJd = _stmt.getDouble(_columnIndexOfSuggestedObservationJd);
                     }

                     String _tmpSuggestedObservationTimeText;
                     if (_stmt.isNull(_columnIndexOfSuggestedObservationTimeText)) {
                        _tmpSuggestedObservationTimeText = null;
                     } else {
                        _tmpSuggestedObservationTimeText = _stmt.getText(_columnIndexOfSuggestedObservationTimeText);
                     }

                     String _tmpEclipseDetailsJson;
                     if (_stmt.isNull(_columnIndexOfEclipseDetailsJson)) {
                        _tmpEclipseDetailsJson = null;
                     } else {
                        _tmpEclipseDetailsJson = _stmt.getText(_columnIndexOfEclipseDetailsJson);
                     }

                     // The location snapshot columns are read without null checks: latitude,
                     // longitude and elevation as doubles, and name and timezone as text.
                     double _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude);
                     double _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude);
                     String _tmpLocationName = _stmt.getText(_columnIndexOfLocationName);
                     String _tmpLocationTimezone = _stmt.getText(_columnIndexOfLocationTimezone);
                     double _tmpLocationElevation = _stmt.getDouble(_columnIndexOfLocationElevation);
                     boolean _tmpNotificationEnabled = (int)_stmt.getLong(_columnIndexOfNotificationEnabled) != 0;
                     // The lead time is narrowed from long to int. The notification flag above
                     // follows the same zero-is-false rule as the other flags.
                     int _tmpNotificationLeadTimeMinutes = (int)_stmt.getLong(_columnIndexOfNotificationLeadTimeMinutes);
                     long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
                     boolean _tmpIsVisible = (int)_stmt.getLong(_columnIndexOfIsVisible) != 0;
                     boolean _tmpIsVisibleAtEventTime = (int)_stmt.getLong(_columnIndexOfIsVisibleAtEventTime) != 0;
                     // Thirty-three values are passed positionally. Their order must match the
                     // FavoriteEventEntity constructor, and a new column needs a new column int
                     // above, a read here, and an argument in this call.
                     _result.add(
                        new FavoriteEventEntity(
                           _tmpId,
                           _tmpEventKey,
                           _tmpEventType,
                           _tmpCelestialObject1,
                           _tmpCelestialObject1Id,
                           _tmpCelestialObject2,
                           _tmpCelestialObject2Id,
                           _tmpTitle,
                           _tmpDescription,
                           _tmpLongDescription,
                           _tmpDateTimeFormatted,
                           _tmpJd,
                           _tmpEventTypeInt,
                           _tmpIconResName,
                           _tmpIconRes2Name,
                           _tmpAngularDistance,
                           _tmpIsOccultation,
                           _tmpIsVeryClose,
                           _tmpExactEventJd,
                           _tmpExactEventTimeText,
                           _tmpSuggestedObservationJd,
                           _tmpSuggestedObservationTimeText,
                           _tmpEclipseDetailsJson,
                           _tmpLocationLatitude,
                           _tmpLocationLongitude,
                           _tmpLocationName,
                           _tmpLocationTimezone,
                           _tmpLocationElevation,
                           _tmpNotificationEnabled,
                           _tmpNotificationLeadTimeMinutes,
                           _tmpAddedAt,
                           _tmpIsVisible,
                           _tmpIsVisibleAtEventTime
                        )
                     );
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 4: {
               // Cases 4 to 9 each cast the argument to Double, String or Long, call getClass so
               // that a null value throws NullPointerException, and return Unit without further
               // use of the value. An argument of another type fails the cast with
               // ClassCastException.
               Double value = (Double)p;
               value.getClass();
               return unit;
            }
            case 5: {
               String value = (String)p;
               value.getClass();
               return unit;
            }
            case 6: {
               Long value = (Long)p;
               value.getClass();
               return unit;
            }
            // Cases 7, 8 and 9 repeat cases 4, 5 and 6 with the same types, Double, String and
            // Long, and the same Unit result.
            case 7: {
               Double value = (Double)p;
               value.getClass();
               return unit;
            }
            case 8: {
               String value = (String)p;
               value.getClass();
               return unit;
            }
            case 9: {
               Long value = (Long)p;
               value.getClass();
               return unit;
            }
            case 10: {
               // After the null check, returns the group's jd field autoboxed. Case 11 below is
               // identical, so both indexes give the same value for the same group.
               DayEventsGroup group = (DayEventsGroup)p;
               group.getClass();
               return group.jd;
            }
            case 11: {
               DayEventsGroup group = (DayEventsGroup)p;
               group.getClass();
               return group.jd;
            }
            case 12: {
               // The progress value is only null-checked before Unit is returned. Reading
               // FavoriteEventsViewModel.SHARED_SET into a local makes that class initialize
               // before the check if it has not already.
               CalculationProgress progress = (CalculationProgress)p;
               Set set = FavoriteEventsViewModel.SHARED_SET;
               progress.getClass();
               return unit;
            }
            case 13: {
               Pair pair = (Pair)p;
               Set set = FavoriteEventsViewModel.SHARED_SET;
               pair.getClass();
               boolean result;
               // Casts the pair's n member to Number and tests its double value against 0.5
               // inclusively. For example, 0.2 and 0.5 give true and 0.51 gives false. A
               // non-Number n fails the cast, and a null n throws NullPointerException at
               // doubleValue.
               if (((Number)pair.n).doubleValue() <= 0.5) {
                  result = true;
               } else {
                  result = false;
               }

               // The primitive result is boxed into Boolean for the Object return type.
               return Boolean.valueOf(result);
            }
            case 14: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
               _connection.getClass();
               // Lists are ordered by sortOrder ascending, and lists with the same sortOrder put
               // the larger createdAt first: createdAt 300 comes before 100. Case 15 runs the
               // identical query and mapping.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt DESC");
               ArrayList _result;

               try {
                  int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
                  int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
                  int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpDescription;
                     // description is the only nullable column in favorite_lists here. It is
                     // null-checked, while name, createdAt, updatedAt and sortOrder are read
                     // directly.
                     if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null;
                     } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                     }

                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                     int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
                     // The six values go to FavoriteListEntity in constructor order. sortOrder is
                     // narrowed from long to int just above.
                     _result.add(new FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 15: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
               _connection.getClass();
               // Same SQL and mapping as case 14. The two must be changed together to stay
               // consistent.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_lists ORDER BY sortOrder ASC, createdAt DESC");
               ArrayList _result;

               try {
                  int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
                  int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.d(_stmt, "createdAt");
                  int _columnIndexOfUpdatedAt = SQLiteStatementUtil.d(_stmt, "updatedAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpDescription;
                     if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null;
                     } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                     }

                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                     int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
                     _result.add(new FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 16: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
               _connection.getClass();
               // DISTINCT makes each objectId appear once even when several favorite_list_items
               // rows hold it. Case 17 below runs the identical query.
               SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT objectId FROM favorite_list_items");
               ArrayList _result;

               try {
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     // Column 0 is objectId, the only selected column, read as text with no null
                     // check.
                     _result.add(_stmt.getText(0));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 17: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
               _connection.getClass();
               SQLiteStatement _stmt = _connection.prepare("SELECT DISTINCT objectId FROM favorite_list_items");
               ArrayList _result;

               try {
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     _result.add(_stmt.getText(0));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 18: {
               FavoriteList favoriteList = (FavoriteList)p;
               int screenConstant = FavoriteListsScreenKt.SCREEN_CONSTANT;
               favoriteList.getClass();
               // Returns listId autoboxed. The getClass call above throws NullPointerException on
               // a null list before this field is read.
               return favoriteList.listId;
            }
            case 19: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               _connection.getClass();
               // On an empty table MAX(sortOrder) is NULL, and COALESCE turns it into -1. With
               // sortOrder values 0, 3 and 7 the result is 7. The else branch below yields 0 only
               // when step reports no row.
               SQLiteStatement _stmt = _connection.prepare("SELECT COALESCE(MAX(sortOrder), -1) FROM favorite_locations");
               int maxSortOrder;

               try {
                  if (_stmt.step()) {
                     maxSortOrder = (int)_stmt.getLong(0);
                  } else {
                     maxSortOrder = 0;
                  }
               } finally {
                  _stmt.close();
               }

               return maxSortOrder;
            }
            case 20: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               _connection.getClass();
               // Returns only locations that have horizonData, ordered by sortOrder ascending with
               // no tie-breaker. It is the complement of queryLocationsWithoutHorizon.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_locations WHERE horizonData IS NOT NULL ORDER BY sortOrder ASC");
               ArrayList _result;

               try {
                  int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                  int _columnIndexOfLocationId = SQLiteStatementUtil.d(_stmt, "locationId");
                  int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
                  int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
                  int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
                  int _columnIndexOfElevation = SQLiteStatementUtil.d(_stmt, "elevation");
                  int _columnIndexOfCountry = SQLiteStatementUtil.d(_stmt, "country");
                  int _columnIndexOfTimezone = SQLiteStatementUtil.d(_stmt, "timezone");
                  int _columnIndexOfTimeZoneMode = SQLiteStatementUtil.d(_stmt, "timeZoneMode");
                  int _columnIndexOfSource = SQLiteStatementUtil.d(_stmt, "source");
                  int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt, "addedAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
                  int _columnIndexOfAutoGenerateName = SQLiteStatementUtil.d(_stmt, "autoGenerateName");
                  int _columnIndexOfHorizonData = SQLiteStatementUtil.d(_stmt, "horizonData");
                  int _columnIndexOfHorizonComputedAt = SQLiteStatementUtil.d(_stmt, "horizonComputedAt");
                  int _columnIndexOfHorizonVersion = SQLiteStatementUtil.d(_stmt, "horizonVersion");
                  int _columnIndexOfSkyQualityMode = SQLiteStatementUtil.d(_stmt, "skyQualityMode");
                  int _columnIndexOfSkyQualityManualBortleClass = SQLiteStatementUtil.d(_stmt, "skyQualityManualBortleClass");
                  int _columnIndexOfSkyQualityCalibrationOffset = SQLiteStatementUtil.d(_stmt, "skyQualityCalibrationOffset");
                  int _columnIndexOfSkyQualityEstimateJson = SQLiteStatementUtil.d(_stmt, "skyQualityEstimateJson");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     int _tmpLocationId = (int)_stmt.getLong(_columnIndexOfLocationId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
                     double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
                     double _tmpElevation = _stmt.getDouble(_columnIndexOfElevation);
                     String _tmpCountry;
                     if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null;
                     } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry);
                     }

                     String _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
                     String _tmpTimeZoneMode = _stmt.getText(_columnIndexOfTimeZoneMode);
                     String _tmpSource = _stmt.getText(_columnIndexOfSource);
                     long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
                     int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
                     boolean _tmpAutoGenerateName = (int)_stmt.getLong(_columnIndexOfAutoGenerateName) != 0;
                     String _tmpHorizonData;
                     // The WHERE clause admits only non-null horizonData, so this test is false
                     // for every row and getText always runs.
                     if (_stmt.isNull(_columnIndexOfHorizonData)) {
                        _tmpHorizonData = null;
                     } else {
                        _tmpHorizonData = _stmt.getText(_columnIndexOfHorizonData);
                     }

                     Long _tmpHorizonComputedAt;
                     if (_stmt.isNull(_columnIndexOfHorizonComputedAt)) {
                        _tmpHorizonComputedAt = null;
                     } else {
                        _tmpHorizonComputedAt = _stmt.getLong(_columnIndexOfHorizonComputedAt);
                     }

                     Integer _tmpHorizonVersion;
                     if (_stmt.isNull(_columnIndexOfHorizonVersion)) {
                        _tmpHorizonVersion = null;
                     } else {
                        _tmpHorizonVersion = Integer.valueOf((int)_stmt.getLong(_columnIndexOfHorizonVersion));
                     }

                     String _tmpSkyQualityMode = _stmt.getText(_columnIndexOfSkyQualityMode);
                     Integer _tmpSkyQualityManualBortleClass;
                     if (_stmt.isNull(_columnIndexOfSkyQualityManualBortleClass)) {
                        _tmpSkyQualityManualBortleClass = null;
                     } else {
                        _tmpSkyQualityManualBortleClass = Integer.valueOf((int)_stmt.getLong(_columnIndexOfSkyQualityManualBortleClass));
                     }

                     int _tmpSkyQualityCalibrationOffset = (int)_stmt.getLong(_columnIndexOfSkyQualityCalibrationOffset);
                     String _tmpSkyQualityEstimateJson;
                     if (_stmt.isNull(_columnIndexOfSkyQualityEstimateJson)) {
                        _tmpSkyQualityEstimateJson = null;
                     } else {
                        _tmpSkyQualityEstimateJson = _stmt.getText(_columnIndexOfSkyQualityEstimateJson);
                     }

                     _result.add(
                        new FavoriteLocationEntity(
                           _tmpId,
                           _tmpLocationId,
                           _tmpName,
                           _tmpLatitude,
                           _tmpLongitude,
                           _tmpElevation,
                           _tmpCountry,
                           _tmpTimezone,
                           _tmpTimeZoneMode,
                           _tmpSource,
                           _tmpAddedAt,
                           _tmpSortOrder,
                           _tmpAutoGenerateName,
                           _tmpHorizonData,
                           _tmpHorizonComputedAt,
                           _tmpHorizonVersion,
                           _tmpSkyQualityMode,
                           _tmpSkyQualityManualBortleClass,
                           _tmpSkyQualityCalibrationOffset,
                           _tmpSkyQualityEstimateJson
                        )
                     );
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 21: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               _connection.getClass();
               // Same query and mapping as queryAllLocations, which case 24 calls, so both indexes
               // return lists in the same order.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_locations ORDER BY sortOrder ASC, addedAt DESC");
               ArrayList _result;

               try {
                  int _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id");
                  int _columnIndexOfLocationId = SQLiteStatementUtil.d(_stmt, "locationId");
                  int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "name");
                  int _columnIndexOfLatitude = SQLiteStatementUtil.d(_stmt, "latitude");
                  int _columnIndexOfLongitude = SQLiteStatementUtil.d(_stmt, "longitude");
                  int _columnIndexOfElevation = SQLiteStatementUtil.d(_stmt, "elevation");
                  int _columnIndexOfCountry = SQLiteStatementUtil.d(_stmt, "country");
                  int _columnIndexOfTimezone = SQLiteStatementUtil.d(_stmt, "timezone");
                  int _columnIndexOfTimeZoneMode = SQLiteStatementUtil.d(_stmt, "timeZoneMode");
                  int _columnIndexOfSource = SQLiteStatementUtil.d(_stmt, "source");
                  int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt, "addedAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.d(_stmt, "sortOrder");
                  int _columnIndexOfAutoGenerateName = SQLiteStatementUtil.d(_stmt, "autoGenerateName");
                  int _columnIndexOfHorizonData = SQLiteStatementUtil.d(_stmt, "horizonData");
                  int _columnIndexOfHorizonComputedAt = SQLiteStatementUtil.d(_stmt, "horizonComputedAt");
                  int _columnIndexOfHorizonVersion = SQLiteStatementUtil.d(_stmt, "horizonVersion");
                  int _columnIndexOfSkyQualityMode = SQLiteStatementUtil.d(_stmt, "skyQualityMode");
                  int _columnIndexOfSkyQualityManualBortleClass = SQLiteStatementUtil.d(_stmt, "skyQualityManualBortleClass");
                  int _columnIndexOfSkyQualityCalibrationOffset = SQLiteStatementUtil.d(_stmt, "skyQualityCalibrationOffset");
                  int _columnIndexOfSkyQualityEstimateJson = SQLiteStatementUtil.d(_stmt, "skyQualityEstimateJson");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     int _tmpLocationId = (int)_stmt.getLong(_columnIndexOfLocationId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
                     double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
                     double _tmpElevation = _stmt.getDouble(_columnIndexOfElevation);
                     String _tmpCountry;
                     if (_stmt.isNull(_columnIndexOfCountry)) {
                        _tmpCountry = null;
                     } else {
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry);
                     }

                     String _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
                     String _tmpTimeZoneMode = _stmt.getText(_columnIndexOfTimeZoneMode);
                     String _tmpSource = _stmt.getText(_columnIndexOfSource);
                     long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
                     int _tmpSortOrder = (int)_stmt.getLong(_columnIndexOfSortOrder);
                     boolean _tmpAutoGenerateName = (int)_stmt.getLong(_columnIndexOfAutoGenerateName) != 0;
                     String _tmpHorizonData;
                     if (_stmt.isNull(_columnIndexOfHorizonData)) {
                        _tmpHorizonData = null;
                     } else {
                        _tmpHorizonData = _stmt.getText(_columnIndexOfHorizonData);
                     }

                     Long _tmpHorizonComputedAt;
                     if (_stmt.isNull(_columnIndexOfHorizonComputedAt)) {
                        _tmpHorizonComputedAt = null;
                     } else {
                        _tmpHorizonComputedAt = _stmt.getLong(_columnIndexOfHorizonComputedAt);
                     }

                     Integer _tmpHorizonVersion;
                     if (_stmt.isNull(_columnIndexOfHorizonVersion)) {
                        _tmpHorizonVersion = null;
                     } else {
                        _tmpHorizonVersion = Integer.valueOf((int)_stmt.getLong(_columnIndexOfHorizonVersion));
                     }

                     String _tmpSkyQualityMode = _stmt.getText(_columnIndexOfSkyQualityMode);
                     Integer _tmpSkyQualityManualBortleClass;
                     if (_stmt.isNull(_columnIndexOfSkyQualityManualBortleClass)) {
                        _tmpSkyQualityManualBortleClass = null;
                     } else {
                        _tmpSkyQualityManualBortleClass = Integer.valueOf((int)_stmt.getLong(_columnIndexOfSkyQualityManualBortleClass));
                     }

                     int _tmpSkyQualityCalibrationOffset = (int)_stmt.getLong(_columnIndexOfSkyQualityCalibrationOffset);
                     String _tmpSkyQualityEstimateJson;
                     if (_stmt.isNull(_columnIndexOfSkyQualityEstimateJson)) {
                        _tmpSkyQualityEstimateJson = null;
                     } else {
                        _tmpSkyQualityEstimateJson = _stmt.getText(_columnIndexOfSkyQualityEstimateJson);
                     }

                     _result.add(
                        new FavoriteLocationEntity(
                           _tmpId,
                           _tmpLocationId,
                           _tmpName,
                           _tmpLatitude,
                           _tmpLongitude,
                           _tmpElevation,
                           _tmpCountry,
                           _tmpTimezone,
                           _tmpTimeZoneMode,
                           _tmpSource,
                           _tmpAddedAt,
                           _tmpSortOrder,
                           _tmpAutoGenerateName,
                           _tmpHorizonData,
                           _tmpHorizonComputedAt,
                           _tmpHorizonVersion,
                           _tmpSkyQualityMode,
                           _tmpSkyQualityManualBortleClass,
                           _tmpSkyQualityCalibrationOffset,
                           _tmpSkyQualityEstimateJson
                        )
                     );
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 22: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               _connection.getClass();
               // Counts favorite locations, with the same one-row aggregate behavior as case 0.
               SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM favorite_locations");
               int count;

               try {
                  if (_stmt.step()) {
                     count = (int)_stmt.getLong(0);
                  } else {
                     count = 0;
                  }
               } finally {
                  _stmt.close();
               }

               return count;
            }
            case 23: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               _connection.getClass();
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_locations");

               try {
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return unit;
            }
            case 24: {
               // Delegates to queryAllLocations, which closes its own statement. Any exception it
               // throws reaches the catch below.
               return queryAllLocations(p);
            }
            case 25: {
               // Delegates to queryLocationsWithoutHorizon, which returns only rows with NULL
               // horizonData.
               return queryLocationsWithoutHorizon(p);
            }
            case 26: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteObjectDao_Impl.Companion companion = FavoriteObjectDao_Impl.Companion;
               _connection.getClass();
               // Only objectId is mapped into each FavoriteObjectEntity, and any other column the
               // table may have is not read. There is no ORDER BY, so row order is whatever SQLite
               // yields. Case 27 is identical.
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_objects");
               ArrayList _result;

               try {
                  int _columnIndexOfObjectId = SQLiteStatementUtil.d(_stmt, "objectId");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     // objectId is read without a null check and becomes the entity's only
                     // constructor argument.
                     String _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
                     _result.add(new FavoriteObjectEntity(_tmpObjectId));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 27: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteObjectDao_Impl.Companion companion = FavoriteObjectDao_Impl.Companion;
               _connection.getClass();
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_objects");
               ArrayList _result;

               try {
                  int _columnIndexOfObjectId = SQLiteStatementUtil.d(_stmt, "objectId");
                  _result = new ArrayList<>();

                  while (_stmt.step()) {
                     String _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
                     _result.add(new FavoriteObjectEntity(_tmpObjectId));
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            case 28: {
               SQLiteConnection _connection = (SQLiteConnection)p;
               FavoriteObjectDao_Impl.Companion companion = FavoriteObjectDao_Impl.Companion;
               _connection.getClass();
               // Removes every favorite_objects row in one step and returns Unit. The affected row
               // count is not read.
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_objects");

               try {
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return unit;
            }
            default: {
               // Any index outside 0 to 28 lands here. The argument must be a non-null Integer,
               // and the fixed value -40 is returned whatever that Integer holds.
               Integer value = (Integer)p;
               value.getClass();
               return -40;
            }
         }
      } catch (Throwable thrown) {
         // Catching Throwable sends every failure, checked or unchecked, through rethrow, which
         // throws the same object. The throw keyword lets the compiler treat this line as ending
         // the method.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so this cast is not checked and the original throwable is thrown
      // unchanged. The declared RuntimeException return value is never produced.
      throw (T) thrown;
   }
}
