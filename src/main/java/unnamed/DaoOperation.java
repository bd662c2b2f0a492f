/*
 * Runs one of many small jobs picked by the integer operation, each using the single long rowId
 * fixed at construction. Operations 0 and 1 work on Compose drawing and semantics receivers; every
 * other value runs a fixed SQL query or statement against the SQLiteConnection handed to invoke.
 * Each SQL path prepares a statement, binds rowId to its one placeholder, steps it and closes it
 * in a finally block, then returns an entity, a list, a count, a nullable Integer or Unit.
 * Single-row readers give null when nothing matches, and list readers give an empty ArrayList. The
 * private helpers are reached only from invoke's switch, and every Throwable leaves invoke
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.equipment.data.local.EquipmentDao_Impl;
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity;
import com.sollazo.feature.equipment.data.local.entity.CameraEntity;
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity;
import com.sollazo.feature.equipment.data.local.entity.FilterEntity;
import com.sollazo.feature.equipment.data.local.entity.LensEntity;
import com.sollazo.feature.equipment.data.local.entity.MountEntity;
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity;
import com.sollazo.feature.location.data.local.FavoriteLocationDao_Impl;
import com.sollazo.feature.location.data.local.FavoriteLocationEntity;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared function object for Room DAO queries and cursor handle drawing, selected by {@code operation}.
 */
public final class DaoOperation implements Function1 {
   /**
    * Selects the branch of invoke: 0 and 1 are the drawing and semantics paths, 2 to 28 each pick
    * one fixed SQL read or write, and any other value, negatives included, falls to the default
    * branch that clears a location's horizon columns. Both fields are final, so one instance
    * always performs the same job with the same value.
    */
   public final int operation;
   /** Row id for the DAO operations; the tint color for operation 0 and the handle position for operation 1. */
   public final long rowId;

   /**
    * The parameters come as rowId first and operation second. Swapped arguments can still compile
    * because an int widens to long. For example, new DaoOperation(5, 7) stores rowId 5 and
    * operation 7, which deletes telescope 5. It does not read eyepiece 7, which would need rowId 7
    * with operation 5.
    */
   public DaoOperation(long rowId, int operation) {
      this.operation = operation;
      this.rowId = rowId;
   }

   /**
    * Reads the favorite_events row whose id equals rowId and maps its 33 named columns into a
    * FavoriteEventEntity, or returns null when no row has that id. Reached from invoke for
    * operation 17. Checked exceptions it declares are carried out of invoke by rethrowUnchecked.
    */
   private final Object loadFavoriteEvent(Object arg) throws Exception {
      long rowId = this.rowId;
      // invoke passes its argument through unchanged, so anything other than a connection fails
      // here with ClassCastException, which invoke rethrows as the same object.
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
      // The placeholder keeps rowId out of the SQL text. It must be filled by bindLong before the
      // statement is stepped.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_events WHERE id = ?");
      FavoriteEventEntity _result;
      try {
         // SQLite numbers parameters from 1, so index 1 is the only placeholder. Binding comes
         // before the column lookups and the first step.
         _stmt.bindLong(1, rowId);
         // Positions are looked up by column name once, before any row is read, so the reads below
         // do not depend on the table's column order. A name missing from the result makes the
         // lookup throw, which ends the read, and the finally block still closes the statement.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfEventKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventKey");
         int _columnIndexOfEventType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventType");
         int _columnIndexOfCelestialObject1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "celestialObject1");
         int _columnIndexOfCelestialObject1Id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "celestialObject1Id");
         int _columnIndexOfCelestialObject2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "celestialObject2");
         int _columnIndexOfCelestialObject2Id = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "celestialObject2Id");
         int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
         int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
         int _columnIndexOfLongDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longDescription");
         int _columnIndexOfDateTimeFormatted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dateTimeFormatted");
         int _columnIndexOfJd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jd");
         int _columnIndexOfEventTypeInt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventTypeInt");
         int _columnIndexOfIconResName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconResName");
         int _columnIndexOfIconRes2Name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconRes2Name");
         int _columnIndexOfAngularDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "angularDistance");
         int _columnIndexOfIsOccultation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOccultation");
         int _columnIndexOfIsVeryClose = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVeryClose");
         int _columnIndexOfExactEventJd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exactEventJd");
         int _columnIndexOfExactEventTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exactEventTimeText");
         int _columnIndexOfSuggestedObservationJd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "suggestedObservationJd");
         int _columnIndexOfSuggestedObservationTimeText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "suggestedObservationTimeText");
         int _columnIndexOfEclipseDetailsJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eclipseDetailsJson");
         int _columnIndexOfLocationLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationLatitude");
         int _columnIndexOfLocationLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationLongitude");
         int _columnIndexOfLocationName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationName");
         int _columnIndexOfLocationTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationTimezone");
         int _columnIndexOfLocationElevation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationElevation");
         int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationEnabled");
         int _columnIndexOfNotificationLeadTimeMinutes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationLeadTimeMinutes");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
         int _columnIndexOfIsVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVisible");
         int _columnIndexOfIsVisibleAtEventTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isVisibleAtEventTime");
         // Only one step is taken. A false result means no row carries this id and leads to the
         // null branch. If more rows matched, only the first would be mapped.
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpEventKey = _stmt.getText(_columnIndexOfEventKey);
            String _tmpEventType = _stmt.getText(_columnIndexOfEventType);
            String _tmpCelestialObject1 = _stmt.getText(_columnIndexOfCelestialObject1);
            // Nullable columns are tested with isNull first, so a SQL NULL becomes a Java null.
            // getText is called only when a value is present. Columns read without this test are
            // passed to the entity as they come.
            String _tmpCelestialObject1Id = _stmt.isNull(_columnIndexOfCelestialObject1Id) ? null : _stmt.getText(_columnIndexOfCelestialObject1Id);
            String _tmpCelestialObject2 = _stmt.isNull(_columnIndexOfCelestialObject2) ? null : _stmt.getText(_columnIndexOfCelestialObject2);
            String _tmpCelestialObject2Id = _stmt.isNull(_columnIndexOfCelestialObject2Id) ? null : _stmt.getText(_columnIndexOfCelestialObject2Id);
            String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            String _tmpDescription = _stmt.getText(_columnIndexOfDescription);
            String _tmpLongDescription = _stmt.getText(_columnIndexOfLongDescription);
            String _tmpDateTimeFormatted = _stmt.getText(_columnIndexOfDateTimeFormatted);
            double _tmpJd = _stmt.getDouble(_columnIndexOfJd);
            // Integers come back as 64-bit longs, and the cast keeps only the low 32 bits. A
            // stored 4294967297 would arrive as 1, and values within int range pass unchanged.
            int _tmpEventTypeInt = (int) _stmt.getLong(_columnIndexOfEventTypeInt);
            String _tmpIconResName = _stmt.getText(_columnIndexOfIconResName);
            String _tmpIconRes2Name = _stmt.isNull(_columnIndexOfIconRes2Name) ? null : _stmt.getText(_columnIndexOfIconRes2Name);
            String _tmpAngularDistance = _stmt.isNull(_columnIndexOfAngularDistance) ? null : _stmt.getText(_columnIndexOfAngularDistance);
            // Booleans are stored as integers and the low 32 bits are compared against zero. A
            // stored 1 or 2 gives true and 0 gives false. Because of the int cast, 4294967296 also
            // gives false.
            boolean _tmpIsOccultation = (int) _stmt.getLong(_columnIndexOfIsOccultation) != 0;
            boolean _tmpIsVeryClose = (int) _stmt.getLong(_columnIndexOfIsVeryClose) != 0;
            // The boxed Double lets the entity hold null for an absent value. getDouble runs only
            // when the column is not NULL, and autoboxing wraps the primitive it returns.
            Double _tmpExactEventJd = _stmt.isNull(_columnIndexOfExactEventJd) ? null : _stmt.getDouble(_columnIndexOfExactEventJd);
            String _tmpExactEventTimeText = _stmt.isNull(_columnIndexOfExactEventTimeText) ? null : _stmt.getText(_columnIndexOfExactEventTimeText);
            Double _tmpSuggestedObservationJd = _stmt.isNull(_columnIndexOfSuggestedObservationJd) ? null : _stmt.getDouble(_columnIndexOfSuggestedObservationJd);
            String _tmpSuggestedObservationTimeText = _stmt.isNull(_columnIndexOfSuggestedObservationTimeText) ? null : _stmt.getText(_columnIndexOfSuggestedObservationTimeText);
            String _tmpEclipseDetailsJson = _stmt.isNull(_columnIndexOfEclipseDetailsJson) ? null : _stmt.getText(_columnIndexOfEclipseDetailsJson);
            double _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude);
            double _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude);
            String _tmpLocationName = _stmt.getText(_columnIndexOfLocationName);
            String _tmpLocationTimezone = _stmt.getText(_columnIndexOfLocationTimezone);
            double _tmpLocationElevation = _stmt.getDouble(_columnIndexOfLocationElevation);
            boolean _tmpNotificationEnabled = (int) _stmt.getLong(_columnIndexOfNotificationEnabled) != 0;
            int _tmpNotificationLeadTimeMinutes = (int) _stmt.getLong(_columnIndexOfNotificationLeadTimeMinutes);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            boolean _tmpIsVisible = (int) _stmt.getLong(_columnIndexOfIsVisible) != 0;
            boolean _tmpIsVisibleAtEventTime = (int) _stmt.getLong(_columnIndexOfIsVisibleAtEventTime) != 0;
            // Arguments are positional and must follow the FavoriteEventEntity constructor's order
            // exactly. Many neighbours share a type (String, double, boolean, Double), so a
            // swapped pair would still compile and silently mix fields.
            _result = new FavoriteEventEntity(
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
            );
         } else {
            // A missing id is reported as null rather than an exception, so callers of operation
            // 17 must handle an absent event.
            _result = null;
         }
      } finally {
         // Closing in finally releases the prepared statement even when a lookup, a read or the
         // constructor throws. The return below runs only after the close.
         _stmt.close();
      }
      return _result;
   }

   /**
    * Reads one favorite_lists row by id into a six-field FavoriteListEntity, or returns null when
    * the id is absent. invoke reaches this for operation 21, while operation 18 runs the same
    * query inline.
    */
   private final Object loadFavoriteList(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_lists WHERE id = ?");
      FavoriteListEntity _result;
      try {
         _stmt.bindLong(1, rowId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
         int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
         int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            String _tmpName = _stmt.getText(_columnIndexOfName);
            // Only description may be NULL here. name and the two timestamps are read directly.
            String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
            long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
            // sortOrder is narrowed from the stored long to int, so only its low 32 bits survive.
            int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
            _result = new FavoriteListEntity(_tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder);
         } else {
            _result = null;
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Here rowId is a list id, not an item id. Every favorite_list_items row whose listId equals it
    * becomes a FavoriteListItemEntity in an ArrayList. invoke reaches this for operation 22.
    */
   private final Object loadFavoriteListItems(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
      // Rows are sorted by sortOrder ascending, then by addedAt newest first within equal
      // sortOrder. Items (sortOrder 0, addedAt 100), (0, 200) and (1, 50) come back in the order
      // addedAt 200, 100, 50.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC, addedAt DESC");
      ArrayList<FavoriteListItemEntity> _result;
      try {
         _stmt.bindLong(1, rowId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfListId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listId");
         int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectId");
         int _columnIndexOfObjectName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectName");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
         // The list is created before the first step, so a list with no items yields an empty
         // ArrayList, never null.
         _result = new ArrayList<>();
         // step is repeated until it returns false, adding one entity per row. The list keeps the
         // order the query produced.
         while (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpListId = _stmt.getLong(_columnIndexOfListId);
            String _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
            // objectName is the only nullable field of an item. objectId is read as text without a
            // NULL test.
            String _tmpObjectName = _stmt.isNull(_columnIndexOfObjectName) ? null : _stmt.getText(_columnIndexOfObjectName);
            int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            _result.add(new FavoriteListItemEntity(_tmpId, _tmpListId, _tmpObjectId, _tmpObjectName, _tmpSortOrder, _tmpAddedAt));
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Returns only the objectId strings of the items in list rowId, using the same
    * sortOrder-then-newest ordering as the full item readers. invoke reaches this for operation
    * 23. The result is an empty list when the list has no items.
    */
   private final Object loadFavoriteListObjectIds(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
      SQLiteStatement _stmt = _connection.prepare("SELECT objectId FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC, addedAt DESC");
      ArrayList<String> _result;
      try {
         _stmt.bindLong(1, rowId);
         _result = new ArrayList<>();
         while (_stmt.step()) {
            // The query selects a single column, so index 0 is objectId and no name lookup is
            // needed. Each row adds exactly one string.
            _result.add(_stmt.getText(0));
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Returns all items of list rowId as FavoriteListItemEntity objects, sorted by sortOrder and
    * then newest addedAt first. It runs the same query and mapping as the reader used for
    * operation 22. invoke reaches this one for operation 24.
    */
   private final Object loadFavoriteListItemRows(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_list_items WHERE listId = ? ORDER BY sortOrder ASC, addedAt DESC");
      ArrayList<FavoriteListItemEntity> _result;
      try {
         _stmt.bindLong(1, rowId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfListId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "listId");
         int _columnIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectId");
         int _columnIndexOfObjectName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectName");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
         // As in the other list readers, the empty ArrayList is created before stepping, so an
         // unknown listId yields an empty list.
         _result = new ArrayList<>();
         while (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpListId = _stmt.getLong(_columnIndexOfListId);
            String _tmpObjectId = _stmt.getText(_columnIndexOfObjectId);
            String _tmpObjectName = _stmt.isNull(_columnIndexOfObjectName) ? null : _stmt.getText(_columnIndexOfObjectName);
            int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            _result.add(new FavoriteListItemEntity(_tmpId, _tmpListId, _tmpObjectId, _tmpObjectName, _tmpSortOrder, _tmpAddedAt));
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * Finds the largest sortOrder among the items of list rowId and returns it as an Integer, or
    * null when the list has no items. invoke reaches this for operation 25.
    */
   private final Object loadMaxListItemSortOrder(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
      SQLiteStatement _stmt = _connection.prepare("SELECT MAX(sortOrder) FROM favorite_list_items WHERE listId = ?");
      try {
         _stmt.bindLong(1, rowId);
         // An aggregate without GROUP BY always yields one row, and MAX over no rows is NULL. The
         // isNull test is therefore what turns an empty list into null rather than 0. Items with
         // sortOrder 0, 2 and 5 give Integer 5. The value is computed before the finally block
         // closes the statement.
         return _stmt.step() && !_stmt.isNull(0) ? Integer.valueOf((int) _stmt.getLong(0)) : null;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Deletes the favorite_locations row whose id equals rowId and returns Kotlin's Unit. An id
    * with no row deletes nothing and still returns Unit. invoke reaches this for operation 27.
    */
   private final Object deleteFavoriteLocation(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_locations WHERE id = ?");
      try {
         _stmt.bindLong(1, rowId);
         // A DELETE yields no rows, so one step executes it. Neither the step's boolean nor the
         // number of affected rows is read, so callers cannot tell whether anything was removed.
         _stmt.step();
      } finally {
         _stmt.close();
      }
      return Unit.INSTANCE;
   }

   /**
    * Reads one favorite_locations row by id into a FavoriteLocationEntity built from 20 named
    * columns, or returns null when none matches. invoke reaches this for operation 28.
    */
   private final Object loadFavoriteLocation(Object arg) throws Exception {
      long rowId = this.rowId;
      SQLiteConnection _connection = (SQLiteConnection) arg;
      FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
      // LIMIT 1 caps the result at one row. With the single step below, only one row would be
      // mapped even without it.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_locations WHERE id = ? LIMIT 1");
      FavoriteLocationEntity _result;
      try {
         _stmt.bindLong(1, rowId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLocationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationId");
         int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
         int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
         int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
         int _columnIndexOfElevation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elevation");
         int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "country");
         int _columnIndexOfTimezone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timezone");
         int _columnIndexOfTimeZoneMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeZoneMode");
         int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
         int _columnIndexOfAddedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addedAt");
         int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
         int _columnIndexOfAutoGenerateName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autoGenerateName");
         int _columnIndexOfHorizonData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizonData");
         int _columnIndexOfHorizonComputedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizonComputedAt");
         int _columnIndexOfHorizonVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horizonVersion");
         int _columnIndexOfSkyQualityMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skyQualityMode");
         int _columnIndexOfSkyQualityManualBortleClass = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skyQualityManualBortleClass");
         int _columnIndexOfSkyQualityCalibrationOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skyQualityCalibrationOffset");
         int _columnIndexOfSkyQualityEstimateJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skyQualityEstimateJson");
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            // locationId is stored as an integer and narrowed to int, unlike id, which stays a
            // long.
            int _tmpLocationId = (int) _stmt.getLong(_columnIndexOfLocationId);
            String _tmpName = _stmt.getText(_columnIndexOfName);
            double _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
            double _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
            double _tmpElevation = _stmt.getDouble(_columnIndexOfElevation);
            String _tmpCountry = _stmt.isNull(_columnIndexOfCountry) ? null : _stmt.getText(_columnIndexOfCountry);
            String _tmpTimezone = _stmt.getText(_columnIndexOfTimezone);
            String _tmpTimeZoneMode = _stmt.getText(_columnIndexOfTimeZoneMode);
            String _tmpSource = _stmt.getText(_columnIndexOfSource);
            long _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt);
            int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
            boolean _tmpAutoGenerateName = (int) _stmt.getLong(_columnIndexOfAutoGenerateName) != 0;
            // The three horizon columns are all nullable and are read as null after the default
            // branch of invoke clears them for this id.
            String _tmpHorizonData = _stmt.isNull(_columnIndexOfHorizonData) ? null : _stmt.getText(_columnIndexOfHorizonData);
            // The boxed Long keeps a NULL computation time distinct from any real timestamp,
            // including zero.
            Long _tmpHorizonComputedAt = _stmt.isNull(_columnIndexOfHorizonComputedAt) ? null : _stmt.getLong(_columnIndexOfHorizonComputedAt);
            Integer _tmpHorizonVersion = _stmt.isNull(_columnIndexOfHorizonVersion) ? null : (int) _stmt.getLong(_columnIndexOfHorizonVersion);
            String _tmpSkyQualityMode = _stmt.getText(_columnIndexOfSkyQualityMode);
            // The manual Bortle class is optional and becomes a boxed Integer. The calibration
            // offset on the next line is read as a plain int without a NULL test.
            Integer _tmpSkyQualityManualBortleClass = _stmt.isNull(_columnIndexOfSkyQualityManualBortleClass) ? null : (int) _stmt.getLong(_columnIndexOfSkyQualityManualBortleClass);
            int _tmpSkyQualityCalibrationOffset = (int) _stmt.getLong(_columnIndexOfSkyQualityCalibrationOffset);
            String _tmpSkyQualityEstimateJson = _stmt.isNull(_columnIndexOfSkyQualityEstimateJson) ? null : _stmt.getText(_columnIndexOfSkyQualityEstimateJson);
            // Arguments follow the FavoriteLocationEntity constructor order. Latitude, longitude
            // and elevation are adjacent doubles, so swapping them would compile but misplace the
            // coordinates.
            _result = new FavoriteLocationEntity(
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
            );
         } else {
            _result = null;
         }
      } finally {
         _stmt.close();
      }
      return _result;
   }

   /**
    * The argument's required type depends on the branch: CacheDrawScope for operation 0,
    * SemanticsPropertyReceiver for 1, and SQLiteConnection for every other value. A mismatch
    * surfaces as ClassCastException.
    */
   @Override
   public final Object invoke(Object var1) {
      // One try spans every branch, so any Throwable, including the checked exceptions declared by
      // the private helpers, leaves through rethrowUnchecked. Function1.invoke itself declares
      // none.
      try {
         long rowId = this.rowId;
         // Each case returns directly, so there is no fall-through between branches. Values not
         // listed reach the default branch.
         switch (this.operation) {
            case 0: {
               // Draws the cursor handle tinted with the color held in rowId.
               CacheDrawScope scope = (CacheDrawScope) var1;
               float handleConstant = AndroidCursorHandle_androidKt.a;
               // The high 32 bits of the long from scope.n.m() are reinterpreted as a float bit
               // pattern, and that float is halved. If those bits encode 48.0f, radius becomes
               // 24.0f. The low 32 bits are ignored.
               float radius = Float.intBitsToFloat((int) (scope.n.m() >> 32)) / 2.0F;
               // The halved value and the scope are passed to d. The ImageBitmap it returns is
               // handed, together with the radius, to the draw operation built below.
               ImageBitmap handleImage = AndroidSelectionHandles_androidKt.d(scope, radius);
               BlendModeColorFilter colorFilter = ColorFilter.Companion.b(ColorFilter.b, rowId);
               // Radius, image and color filter go into one HandleDrawOperation whose last
               // argument is 0. Whatever scope.p returns becomes invoke's result for this
               // operation.
               return scope.p(new HandleDrawOperation(radius, handleImage, colorFilter, 0));
            }
            case 1: {
               // Operation 1 runs inside a semantics block, so the argument is the receiver that
               // properties are set on.
               SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) var1;
               SemanticsPropertyKey handleInfoKey = SelectionHandlesKt.c;
               // Builds a cursor handle description with the middle anchor and the visibility flag
               // true. rowId is passed as the position and null as the last argument, and the
               // result is stored under the key from c.
               receiver.set(handleInfoKey, new SelectionHandleInfo(Handle.Cursor, rowId, SelectionHandleAnchor.Middle, true, null));
               // A semantics block produces no value, so Unit is returned.
               return Unit.INSTANCE;
            }
            // Operation 2 reads one lenses row by id into an 11-field LensEntity, or returns null
            // when the id is absent. The statement is closed before the result is returned.
            case 2: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM lenses WHERE id = ?");
               LensEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfFocalLengthMinMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focalLengthMinMm");
                  int _columnIndexOfFocalLengthMaxMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focalLengthMaxMm");
                  int _columnIndexOfApertureMin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apertureMin");
                  int _columnIndexOfApertureMax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apertureMax");
                  int _columnIndexOfMountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mountType");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // The two focal lengths are required doubles. The aperture bounds that follow
                     // may each be NULL and become boxed Doubles.
                     double _tmpFocalLengthMinMm = _stmt.getDouble(_columnIndexOfFocalLengthMinMm);
                     double _tmpFocalLengthMaxMm = _stmt.getDouble(_columnIndexOfFocalLengthMaxMm);
                     Double _tmpApertureMin = _stmt.isNull(_columnIndexOfApertureMin) ? null : _stmt.getDouble(_columnIndexOfApertureMin);
                     Double _tmpApertureMax = _stmt.isNull(_columnIndexOfApertureMax) ? null : _stmt.getDouble(_columnIndexOfApertureMax);
                     // mountType is optional for lenses, which differs from the mounts reader in
                     // operation 11, where it is read without a NULL test.
                     String _tmpMountType = _stmt.isNull(_columnIndexOfMountType) ? null : _stmt.getText(_columnIndexOfMountType);
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new LensEntity(
                        _tmpId,
                        _tmpName,
                        _tmpBrand,
                        _tmpFocalLengthMinMm,
                        _tmpFocalLengthMaxMm,
                        _tmpApertureMin,
                        _tmpApertureMax,
                        _tmpMountType,
                        _tmpNotes,
                        _tmpCreatedAt,
                        _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               // The result is assigned in both branches inside try, so it is always set by the
               // time the statement has been closed.
               return _result;
            }
            // Operations 3, 4, 6, 7, 10, 12 and 13 each delete by id from one equipment table:
            // filters, eyepieces, mounts, telescopes, lenses, cameras and binoculars respectively.
            // Each returns Unit whether or not a row matched.
            case 3: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM filters WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  // One step executes the DELETE. Its outcome is not checked, so a missing id goes
                  // unnoticed.
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 4 removes an eyepiece by id, the write counterpart of the eyepiece read in
            // operation 5.
            case 4: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM eyepieces WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 5 reads one eyepieces row by id into an 11-field EyepieceEntity, or
            // returns null when the id is absent.
            case 5: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM eyepieces WHERE id = ?");
               EyepieceEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfFocalLengthMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focalLengthMm");
                  int _columnIndexOfApparentFovDegrees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apparentFovDegrees");
                  int _columnIndexOfDesignType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "designType");
                  int _columnIndexOfBarrelSizeInch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "barrelSizeInch");
                  int _columnIndexOfEyeReliefMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eyeReliefMm");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     double _tmpFocalLengthMm = _stmt.getDouble(_columnIndexOfFocalLengthMm);
                     double _tmpApparentFovDegrees = _stmt.getDouble(_columnIndexOfApparentFovDegrees);
                     String _tmpDesignType = _stmt.isNull(_columnIndexOfDesignType) ? null : _stmt.getText(_columnIndexOfDesignType);
                     // barrelSizeInch is read as a required double, while eye relief on the next
                     // line may be NULL.
                     double _tmpBarrelSizeInch = _stmt.getDouble(_columnIndexOfBarrelSizeInch);
                     Double _tmpEyeReliefMm = _stmt.isNull(_columnIndexOfEyeReliefMm) ? null : _stmt.getDouble(_columnIndexOfEyeReliefMm);
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new EyepieceEntity(
                        _tmpId,
                        _tmpName,
                        _tmpBrand,
                        _tmpFocalLengthMm,
                        _tmpApparentFovDegrees,
                        _tmpDesignType,
                        _tmpBarrelSizeInch,
                        _tmpEyeReliefMm,
                        _tmpNotes,
                        _tmpCreatedAt,
                        _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 6 removes a mount by id. The mount read is operation 11.
            case 6: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM mounts WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 7 removes a telescope by id. The telescope read is operation 14.
            case 7: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM telescopes WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 8 reads one binoculars row by id into an 11-field BinocularsEntity, or
            // returns null when the id is absent.
            case 8: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM binoculars WHERE id = ?");
               BinocularsEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfMagnification = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "magnification");
                  int _columnIndexOfObjectiveDiameterMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "objectiveDiameterMm");
                  int _columnIndexOfApparentFovDegrees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apparentFovDegrees");
                  int _columnIndexOfTrueFovDegrees = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trueFovDegrees");
                  int _columnIndexOfIsImageStabilized = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isImageStabilized");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // Magnification and objective diameter are required doubles. Both
                     // field-of-view values after them are optional.
                     double _tmpMagnification = _stmt.getDouble(_columnIndexOfMagnification);
                     double _tmpObjectiveDiameterMm = _stmt.getDouble(_columnIndexOfObjectiveDiameterMm);
                     Double _tmpApparentFovDegrees = _stmt.isNull(_columnIndexOfApparentFovDegrees) ? null : _stmt.getDouble(_columnIndexOfApparentFovDegrees);
                     Double _tmpTrueFovDegrees = _stmt.isNull(_columnIndexOfTrueFovDegrees) ? null : _stmt.getDouble(_columnIndexOfTrueFovDegrees);
                     // The stabilisation flag follows the same integer-to-boolean rule as the
                     // other flags: nonzero low 32 bits mean true.
                     boolean _tmpIsImageStabilized = (int) _stmt.getLong(_columnIndexOfIsImageStabilized) != 0;
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new BinocularsEntity(
                        _tmpId,
                        _tmpName,
                        _tmpBrand,
                        _tmpMagnification,
                        _tmpObjectiveDiameterMm,
                        _tmpApparentFovDegrees,
                        _tmpTrueFovDegrees,
                        _tmpIsImageStabilized,
                        _tmpNotes,
                        _tmpCreatedAt,
                        _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 9 reads one cameras row by id into a 14-field CameraEntity, or returns
            // null when the id is absent.
            case 9: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM cameras WHERE id = ?");
               CameraEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfSensorWidthMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensorWidthMm");
                  int _columnIndexOfSensorHeightMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensorHeightMm");
                  int _columnIndexOfResolutionMpx = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolutionMpx");
                  int _columnIndexOfPixelSizeMicrons = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pixelSizeMicrons");
                  int _columnIndexOfSensorType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensorType");
                  int _columnIndexOfIsCooled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCooled");
                  int _columnIndexOfBuiltInFocalLengthMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "builtInFocalLengthMm");
                  int _columnIndexOfIntegratedImagingModesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "integratedImagingModesJson");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // Sensor width, height and resolution are required doubles. Pixel size,
                     // sensor type and built-in focal length may each be NULL.
                     double _tmpSensorWidthMm = _stmt.getDouble(_columnIndexOfSensorWidthMm);
                     double _tmpSensorHeightMm = _stmt.getDouble(_columnIndexOfSensorHeightMm);
                     double _tmpResolutionMpx = _stmt.getDouble(_columnIndexOfResolutionMpx);
                     Double _tmpPixelSizeMicrons = _stmt.isNull(_columnIndexOfPixelSizeMicrons) ? null : _stmt.getDouble(_columnIndexOfPixelSizeMicrons);
                     String _tmpSensorType = _stmt.isNull(_columnIndexOfSensorType) ? null : _stmt.getText(_columnIndexOfSensorType);
                     boolean _tmpIsCooled = (int) _stmt.getLong(_columnIndexOfIsCooled) != 0;
                     Double _tmpBuiltInFocalLengthMm = _stmt.isNull(_columnIndexOfBuiltInFocalLengthMm) ? null : _stmt.getDouble(_columnIndexOfBuiltInFocalLengthMm);
                     // The imaging modes are kept as the stored text. No parsing happens here, so
                     // a malformed value passes through untouched.
                     String _tmpIntegratedImagingModesJson = _stmt.isNull(_columnIndexOfIntegratedImagingModesJson) ? null : _stmt.getText(_columnIndexOfIntegratedImagingModesJson);
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new CameraEntity(
                        _tmpId,
                        _tmpName,
                        _tmpBrand,
                        _tmpSensorWidthMm,
                        _tmpSensorHeightMm,
                        _tmpResolutionMpx,
                        _tmpPixelSizeMicrons,
                        _tmpSensorType,
                        _tmpIsCooled,
                        _tmpBuiltInFocalLengthMm,
                        _tmpIntegratedImagingModesJson,
                        _tmpNotes,
                        _tmpCreatedAt,
                        _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 10 removes a lens by id. The lens read is operation 2.
            case 10: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM lenses WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 11 reads one mounts row by id into a 10-field MountEntity, or returns null
            // when the id is absent.
            case 11: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM mounts WHERE id = ?");
               MountEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfMountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mountType");
                  int _columnIndexOfMaxPayloadKg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxPayloadKg");
                  int _columnIndexOfHasTracking = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasTracking");
                  int _columnIndexOfHasGoTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasGoTo");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // Here mountType is read without a NULL test, unlike the lens and telescope
                     // readers, where the same column name may be NULL.
                     String _tmpMountType = _stmt.getText(_columnIndexOfMountType);
                     Double _tmpMaxPayloadKg = _stmt.isNull(_columnIndexOfMaxPayloadKg) ? null : _stmt.getDouble(_columnIndexOfMaxPayloadKg);
                     // Tracking and GoTo are two separate integer flags, each true for any nonzero
                     // low 32 bits.
                     boolean _tmpHasTracking = (int) _stmt.getLong(_columnIndexOfHasTracking) != 0;
                     boolean _tmpHasGoTo = (int) _stmt.getLong(_columnIndexOfHasGoTo) != 0;
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new MountEntity(
                        _tmpId, _tmpName, _tmpBrand, _tmpMountType, _tmpMaxPayloadKg, _tmpHasTracking, _tmpHasGoTo, _tmpNotes, _tmpCreatedAt, _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 12 removes a camera by id. The camera read is operation 9.
            case 12: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM cameras WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 13 removes a binoculars row by id. The binoculars read is operation 8.
            case 13: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM binoculars WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operation 14 reads one telescopes row by id into an 11-field TelescopeEntity, or
            // returns null when the id is absent.
            case 14: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM telescopes WHERE id = ?");
               TelescopeEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfApertureMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "apertureMm");
                  int _columnIndexOfFocalLengthMm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "focalLengthMm");
                  int _columnIndexOfOpticalDesign = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "opticalDesign");
                  int _columnIndexOfMountType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mountType");
                  int _columnIndexOfIsGoTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGoTo");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // Aperture and focal length are required doubles. Optical design and mount
                     // type after them are optional strings.
                     double _tmpApertureMm = _stmt.getDouble(_columnIndexOfApertureMm);
                     double _tmpFocalLengthMm = _stmt.getDouble(_columnIndexOfFocalLengthMm);
                     String _tmpOpticalDesign = _stmt.isNull(_columnIndexOfOpticalDesign) ? null : _stmt.getText(_columnIndexOfOpticalDesign);
                     String _tmpMountType = _stmt.isNull(_columnIndexOfMountType) ? null : _stmt.getText(_columnIndexOfMountType);
                     boolean _tmpIsGoTo = (int) _stmt.getLong(_columnIndexOfIsGoTo) != 0;
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new TelescopeEntity(
                        _tmpId,
                        _tmpName,
                        _tmpBrand,
                        _tmpApertureMm,
                        _tmpFocalLengthMm,
                        _tmpOpticalDesign,
                        _tmpMountType,
                        _tmpIsGoTo,
                        _tmpNotes,
                        _tmpCreatedAt,
                        _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 15 reads one filters row by id into a 10-field FilterEntity, or returns
            // null when the id is absent.
            case 15: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               EquipmentDao_Impl.Companion companion = EquipmentDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM filters WHERE id = ?");
               FilterEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfBrand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                  int _columnIndexOfFilterType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterType");
                  int _columnIndexOfBandpassNm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bandpassNm");
                  int _columnIndexOfBandwidthNm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bandwidthNm");
                  int _columnIndexOfSizeInch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sizeInch");
                  int _columnIndexOfNotes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notes");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpBrand = _stmt.isNull(_columnIndexOfBrand) ? null : _stmt.getText(_columnIndexOfBrand);
                     // filterType is read as required text. The bandpass, bandwidth and size
                     // values that follow may each be NULL.
                     String _tmpFilterType = _stmt.getText(_columnIndexOfFilterType);
                     Double _tmpBandpassNm = _stmt.isNull(_columnIndexOfBandpassNm) ? null : _stmt.getDouble(_columnIndexOfBandpassNm);
                     Double _tmpBandwidthNm = _stmt.isNull(_columnIndexOfBandwidthNm) ? null : _stmt.getDouble(_columnIndexOfBandwidthNm);
                     Double _tmpSizeInch = _stmt.isNull(_columnIndexOfSizeInch) ? null : _stmt.getDouble(_columnIndexOfSizeInch);
                     String _tmpNotes = _stmt.isNull(_columnIndexOfNotes) ? null : _stmt.getText(_columnIndexOfNotes);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new FilterEntity(
                        _tmpId, _tmpName, _tmpBrand, _tmpFilterType, _tmpBandpassNm, _tmpBandwidthNm, _tmpSizeInch, _tmpNotes, _tmpCreatedAt, _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 16 deletes the favorite_events row with this id and returns Unit. Reading
            // the same row is operation 17.
            case 16: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteEventDao_Impl.Companion companion = FavoriteEventDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_events WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // The event mapping is long enough to live in its own helper. It returns the entity or
            // null.
            case 17:
               return loadFavoriteEvent(var1);
            // Operation 18 runs the same favorite_lists query and six-field mapping as the helper
            // used by operation 21, inline. It returns the entity, or null for an unknown id.
            case 18: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT * FROM favorite_lists WHERE id = ?");
               FavoriteListEntity _result;
               try {
                  _stmt.bindLong(1, rowId);
                  int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                  int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                  int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                  int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
                  int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
                  int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                  if (_stmt.step()) {
                     long _tmpId = _stmt.getLong(_columnIndexOfId);
                     String _tmpName = _stmt.getText(_columnIndexOfName);
                     String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
                     long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                     long _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                     int _tmpSortOrder = (int) _stmt.getLong(_columnIndexOfSortOrder);
                     _result = new FavoriteListEntity(
                        _tmpId, _tmpName, _tmpDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpSortOrder
                     );
                  } else {
                     _result = null;
                  }
               } finally {
                  _stmt.close();
               }

               return _result;
            }
            // Operation 19 counts the items of list rowId. Here rowId is a list id matched against
            // favorite_list_items.listId.
            case 19: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM favorite_list_items WHERE listId = ?");
               int _count;
               try {
                  _stmt.bindLong(1, rowId);
                  // COUNT(*) without GROUP BY always yields one row, so the 0 fallback is used
                  // only if step returns false. A list with 3 items gives 3, and an unknown list
                  // id gives 0. The count is narrowed from long to int.
                  _count = _stmt.step() ? (int) _stmt.getLong(0) : 0;
               } finally {
                  _stmt.close();
               }

               // The primitive int is autoboxed to Integer because invoke returns Object.
               return _count;
            }
            // Operation 20 deletes only the favorite_lists row. This statement does not touch
            // favorite_list_items, whose rows for the list are removed by operation 26.
            case 20: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteListDao_Impl.Companion companion = FavoriteListDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_lists WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operations 17, 21, 22, 23, 24, 25, 27 and 28 pass the untouched argument to private
            // helpers. Those helpers read this.rowId themselves, so they see the same value as the
            // inline branches.
            case 21:
               return loadFavoriteList(var1);
            // Operations 22 and 24 both return every item of list rowId with the same ordering.
            // Operation 23 returns only the objectIds, and operation 25 returns the largest
            // sortOrder.
            case 22:
               return loadFavoriteListItems(var1);
            case 23:
               return loadFavoriteListObjectIds(var1);
            case 24:
               return loadFavoriteListItemRows(var1);
            case 25:
               return loadMaxListItemSortOrder(var1);
            // Operation 26 deletes every item of list rowId in one statement. A list with no items
            // deletes nothing and still returns Unit.
            case 26: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteListItemDao_Impl.Companion companion = FavoriteListItemDao_Impl.Companion;
               SQLiteStatement _stmt = _connection.prepare("DELETE FROM favorite_list_items WHERE listId = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
            // Operations 27 and 28 delete or read a favorite location by id. The default branch
            // below also writes to that table.
            case 27:
               return deleteFavoriteLocation(var1);
            case 28:
               return loadFavoriteLocation(var1);
            // Reached for any operation outside 0 to 28, negatives included. It clears the three
            // horizon columns of location rowId and returns Unit. Other columns of the row are
            // left as they were.
            default: {
               SQLiteConnection _connection = (SQLiteConnection) var1;
               FavoriteLocationDao_Impl.Companion companion = FavoriteLocationDao_Impl.Companion;
               // After this update, the location reader for operation 28 returns null for
               // horizonData, horizonComputedAt and horizonVersion of that row. An unknown id
               // updates nothing.
               SQLiteStatement _stmt = _connection.prepare("UPDATE favorite_locations SET horizonData = NULL, horizonComputedAt = NULL, horizonVersion = NULL WHERE id = ?");
               try {
                  _stmt.bindLong(1, rowId);
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            }
         }
      } catch (Throwable var41) {
         // rethrowUnchecked never returns normally. Writing throw in front lets the compiler treat
         // this path as ending. What actually propagates is the original Throwable, with its type
         // and stack trace unchanged, not a wrapper.
         throw rethrowUnchecked(var41);
      }
   }

   // Rethrows checked exceptions from the DAO helpers without wrapping them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is erased, so the cast performs no check at run time and the original Throwable is
      // thrown as is. At the call site Java infers T as RuntimeException, which is why invoke
      // needs no throws clause for checked exceptions.
      throw (T) thrown;
   }
}
