/*
 * Packs thirty unrelated one-argument callbacks into one class: cases 0 to 28 plus a default,
 * chosen by the caseIndex fixed at construction. Some cases only check their argument's type and
 * return Unit. Others rewrite regex matches through EventDomainModelKt's helpers, test event
 * models, do small arithmetic or expose a DayEventsGroup's fields. Case 26, case 27 and the
 * default each run one query on a given SQLiteConnection, map each row into a value or entity, and
 * close the prepared statement in a finally block. Any throwable from any case leaves invoke
 * unwrapped through rethrowUnchecked.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.events.presentation.ComposableSingletons$EventsScreenKt;
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.models.DayEventsGroup;
import com.sollazo.mobileobservatorypro.activities.EventsNotificationAsyncOperationKt;
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager;
import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity;
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderServiceKt;
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel;
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModelKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity;
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * An instance always runs the same body, because caseIndex is final and set only by the
 * constructor.
 */
public final class EventsMiscDispatchLambda implements Function1 {
    public final int caseIndex;

    public EventsMiscDispatchLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // One try covers every case, so failures from casts, statement preparation or row reads
        // all reach the same catch.
        try {
            int index = this.caseIndex;
            Unit unit = Unit.INSTANCE;
            // Any index outside 0 to 28, negative ones included, falls to the default
            // favorite-events query.
            switch (index) {
                // Cases 0 to 8 only check the argument's type: a mismatched argument throws
                // ClassCastException, which the catch rethrows, and a matching one yields Unit.
                case 0:
                    EventPreviewHorizonMode it = (EventPreviewHorizonMode) obj;
                    float f = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 1:
                    EventPreviewZoomMode it2 = (EventPreviewZoomMode) obj;
                    float f2 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 2:
                    EventTimingFacetKind it3 = (EventTimingFacetKind) obj;
                    float f3 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 3:
                    EventPreviewHorizonMode it4 = (EventPreviewHorizonMode) obj;
                    float f4 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 4:
                    EventTimingFacetKind it5 = (EventTimingFacetKind) obj;
                    float f5 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 5:
                    EventPreviewZoomMode it6 = (EventPreviewZoomMode) obj;
                    float f6 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 6:
                    EventPreviewHorizonMode it7 = (EventPreviewHorizonMode) obj;
                    float f7 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 7:
                    EventPreviewZoomMode it8 = (EventPreviewZoomMode) obj;
                    float f8 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 8:
                    EventTimingFacetKind it9 = (EventTimingFacetKind) obj;
                    float f9 = EventDetailScreenKt.defaultSpacing;
                    return unit;
                case 9:
                    MatchResult it10 = (MatchResult) obj;
                    Regex regex = EventDomainModelKt.stripTagsRegex;
                    // Case 9 needs a regex with at least one capture group, or get(1) throws
                    // IndexOutOfBoundsException. It passes group 1 and an empty string to
                    // stripTagsRegex.f and returns toSuperscript of the result.
                    String stripped = EventDomainModelKt.stripTagsRegex.f((CharSequence) it10.getGroupValues().get(1), "");
                    return EventDomainModelKt.toSuperscript(stripped);
                case 10:
                    MatchResult it11 = (MatchResult) obj;
                    Regex regex2 = EventDomainModelKt.stripTagsRegex;
                    // Case 10 needs at least three capture groups. Groups 1 and 2 are joined
                    // unchanged and only group 3 goes through toSuperscript; for groups "ab", "c"
                    // and "3" the result is "abc" followed by toSuperscript("3").
                    String str = ((String) it11.getGroupValues().get(1)) + it11.getGroupValues().get(2);
                    return str + EventDomainModelKt.toSuperscript((String) it11.getGroupValues().get(3));
                case 11:
                    EventDomainModel it12 = (EventDomainModel) obj;
                    Regex regex3 = EventDomainModelKt.stripTagsRegex;
                    // True only when resolveEventType returns exactly 17; every other code gives
                    // false.
                    return Boolean.valueOf(EventDomainModelKt.resolveEventType(it12) == 17);
                case 12:
                    EventDomainModel it13 = (EventDomainModel) obj;
                    Regex regex4 = EventDomainModelKt.stripTagsRegex;
                    // True whenever buildObjectPairKey yields a key, false when it returns null.
                    return Boolean.valueOf(EventDomainModelKt.buildObjectPairKey(it13) != null);
                case 13:
                    Pair it14 = (Pair) obj;
                    Regex regex5 = EventDomainModelKt.stripTagsRegex;
                    // The pair's field o is read as any Number and compared as a double; 3.0
                    // itself passes, 3.01 does not.
                    return Boolean.valueOf(((Number) it14.o).doubleValue() <= 3.0d);
                case 14:
                    double doubleValue = ((Double) obj).doubleValue();
                    Set set = EventSkyViewRenderServiceKt.eventObjectSet;
                    // Adds the fixed offset 0.003472222222222222 to the incoming value; 100.0
                    // becomes about 100.0034722. The argument must be a Double, not just any
                    // Number, or the cast throws.
                    return Double.valueOf(doubleValue + 0.003472222222222222d);
                case 15:
                    // Case 15 only requires a Thread argument and returns Unit.
                    Thread it15 = (Thread) obj;
                    TaskExecutor taskExecutor = EventsNotificationAsyncOperationKt.workerDispatcher;
                    return unit;
                case 16:
                    LazyListScope lazyListScope = (LazyListScope) obj;
                    // Calling getClass on INSTANCE throws NullPointerException if the singleton is
                    // null, so listItemLambda is never read without it.
                    ComposableSingletons$EventsScreenKt.INSTANCE.getClass();
                    LazyListScope.c(lazyListScope, 8, null, ComposableSingletons$EventsScreenKt.listItemLambda, 6);
                    return unit;
                case 17:
                    // Integer division truncates toward zero: 7 gives 1, -7 gives -1 and 3 gives
                    // 0. Case 19 repeats the same computation.
                    return Integer.valueOf(((Integer) obj).intValue() / 4);
                case 18:
                    // Cases 18 and 20 still throw ClassCastException on a wrong argument type,
                    // while case 21 accepts any argument, null included.
                    TimeAdjustment it16 = (TimeAdjustment) obj;
                    return unit;
                case 19:
                    return Integer.valueOf(((Integer) obj).intValue() / 4);
                case 20:
                    String it17 = (String) obj;
                    return unit;
                case 21:
                    return unit;
                case 22:
                    DayEventsGroup it18 = (DayEventsGroup) obj;
                    // Returns the group's jd field unchanged.
                    return it18.jd;
                case 23:
                    DayEventsGroup it19 = (DayEventsGroup) obj;
                    int defaultIndex = EventsViewModel.DEFAULT_INDEX;
                    // Cases 23 and 24 both wrap the group's events list as a lazy Sequence without
                    // copying it, so the list is walked only when the sequence is consumed.
                    return CollectionsKt.asSequence(it19.events);
                case 24:
                    DayEventsGroup it20 = (DayEventsGroup) obj;
                    int defaultIndex2 = EventsViewModel.DEFAULT_INDEX;
                    return CollectionsKt.asSequence(it20.events);
                case 25:
                    Object element = (CoroutineContext.Element) obj;
                    // Returns the element only when it is an ExecutorCoroutineDispatcher, and null
                    // for every other kind of context element.
                    return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
                case 26:
                    // Case 26 counts the rows of the stars table on the given connection.
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.companion;
                    final String _sql = "SELECT COUNT(*) FROM stars";
                    final SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        // When step returns false no row came back and the result is 0; otherwise
                        // the count is read as a long and narrowed to int.
                        int _result = _stmt.step() ? (int) _stmt.getLong(0) : 0;
                        return Integer.valueOf(_result);
                    } finally {
                        // Closing in finally releases the statement whether the step returns
                        // normally or throws.
                        _stmt.close();
                    }
                case 27:
                    SQLiteConnection _connection2 = (SQLiteConnection) obj;
                    FaintStarDao_Impl.Companion companion2 = FaintStarDao_Impl.companion;
                    // Case 27 loads every IcoSphereReference row; the query has no ORDER BY, so
                    // row order is whatever SQLite returns.
                    final String _sql2 = "SELECT * FROM IcoSphereReference";
                    final SQLiteStatement _stmt2 = _connection2.prepare(_sql2);
                    try {
                        // These lookups run once before the loop, and the ints they return are
                        // reused as the column positions for every row.
                        final int _columnIndexOfId = SQLiteStatementUtil.d(_stmt2, "ID");
                        final int _columnIndexOfRA = SQLiteStatementUtil.d(_stmt2, "RA");
                        final int _columnIndexOfDec = SQLiteStatementUtil.d(_stmt2, "Dec");
                        final int _columnIndexOfTableName = SQLiteStatementUtil.d(_stmt2, "TableName");
                        final int _columnIndexOfIcoBaseIndex = SQLiteStatementUtil.d(_stmt2, "IcoBaseIndex");
                        final List<IcoSphereReferenceEntity> _result2 = new ArrayList<IcoSphereReferenceEntity>();
                        while (_stmt2.step()) {
                            final IcoSphereReferenceEntity _item2;
                            // ID is read as a long and narrowed to int, and RA and Dec are read as
                            // doubles and narrowed to float to match the entity's constructor
                            // types.
                            final int _tmpId = (int) _stmt2.getLong(_columnIndexOfId);
                            final float _tmpRa = (float) _stmt2.getDouble(_columnIndexOfRA);
                            final float _tmpDec = (float) _stmt2.getDouble(_columnIndexOfDec);
                            final String _tmpTableName;
                            // TableName and IcoBaseIndex are the only columns checked with isNull
                            // first, so a SQL NULL there becomes a Java null.
                            if (_stmt2.isNull(_columnIndexOfTableName)) {
                                _tmpTableName = null;
                            } else {
                                _tmpTableName = _stmt2.getText(_columnIndexOfTableName);
                            }
                            final Integer _tmpIcoBaseIndex;
                            if (_stmt2.isNull(_columnIndexOfIcoBaseIndex)) {
                                _tmpIcoBaseIndex = null;
                            } else {
                                _tmpIcoBaseIndex = Integer.valueOf((int) _stmt2.getLong(_columnIndexOfIcoBaseIndex));
                            }
                            // The arguments are positional in the order ID, RA, Dec, TableName,
                            // IcoBaseIndex; since RA and Dec share a type, swapping them would
                            // still compile.
                            _item2 = new IcoSphereReferenceEntity(_tmpId,_tmpRa,_tmpDec,_tmpTableName,_tmpIcoBaseIndex);
                            _result2.add(_item2);
                        }
                        // An empty table gives an empty list, never null.
                        return _result2;
                    } finally {
                        _stmt2.close();
                    }
                case 28:
                    // Case 28 needs an IcoSphereReferenceEntity and returns its id.
                    IcoSphereReferenceEntity item = (IcoSphereReferenceEntity) obj;
                    FaintStarDatabaseManager.Companion companion3 = FaintStarDatabaseManager.COMPANION_INSTANCE;
                    return item.getId();
                default:
                    SQLiteConnection _connection3 = (SQLiteConnection) obj;
                    FavoriteEventDao_Impl.Companion companion4 = FavoriteEventDao_Impl.companion;
                    // The default case returns all favorite events sorted by jd, lowest first.
                    // Rows with equal jd come back in no guaranteed order.
                    final String _sql3 = "SELECT * FROM favorite_events ORDER BY jd ASC";
                    final SQLiteStatement _stmt3 = _connection3.prepare(_sql3);
                    try {
                        // All thirty-three column positions are resolved once up front and reused
                        // for each row.
                        int _columnIndexOfId2 = SQLiteStatementUtil.d(_stmt3, "id");
                        int _columnIndexOfEventKey = SQLiteStatementUtil.d(_stmt3, "eventKey");
                        int _columnIndexOfEventType = SQLiteStatementUtil.d(_stmt3, "eventType");
                        int _columnIndexOfCelestialObject1 = SQLiteStatementUtil.d(_stmt3, "celestialObject1");
                        int _columnIndexOfCelestialObject1Id = SQLiteStatementUtil.d(_stmt3, "celestialObject1Id");
                        int _columnIndexOfCelestialObject2 = SQLiteStatementUtil.d(_stmt3, "celestialObject2");
                        int _columnIndexOfCelestialObject2Id = SQLiteStatementUtil.d(_stmt3, "celestialObject2Id");
                        int _columnIndexOfTitle = SQLiteStatementUtil.d(_stmt3, "title");
                        int _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt3, "description");
                        int _columnIndexOfLongDescription = SQLiteStatementUtil.d(_stmt3, "longDescription");
                        int _columnIndexOfDateTimeFormatted = SQLiteStatementUtil.d(_stmt3, "dateTimeFormatted");
                        int _columnIndexOfJd = SQLiteStatementUtil.d(_stmt3, "jd");
                        int _columnIndexOfEventTypeInt = SQLiteStatementUtil.d(_stmt3, "eventTypeInt");
                        int _columnIndexOfIconResName = SQLiteStatementUtil.d(_stmt3, "iconResName");
                        int _columnIndexOfIconRes2Name = SQLiteStatementUtil.d(_stmt3, "iconRes2Name");
                        int _columnIndexOfAngularDistance = SQLiteStatementUtil.d(_stmt3, "angularDistance");
                        int _columnIndexOfIsOccultation = SQLiteStatementUtil.d(_stmt3, "isOccultation");
                        int _columnIndexOfIsVeryClose = SQLiteStatementUtil.d(_stmt3, "isVeryClose");
                        int _columnIndexOfExactEventJd = SQLiteStatementUtil.d(_stmt3, "exactEventJd");
                        int _columnIndexOfExactEventTimeText = SQLiteStatementUtil.d(_stmt3, "exactEventTimeText");
                        int _columnIndexOfSuggestedObservationJd = SQLiteStatementUtil.d(_stmt3, "suggestedObservationJd");
                        int _columnIndexOfSuggestedObservationTimeText = SQLiteStatementUtil.d(_stmt3, "suggestedObservationTimeText");
                        int _columnIndexOfEclipseDetailsJson = SQLiteStatementUtil.d(_stmt3, "eclipseDetailsJson");
                        int _columnIndexOfLocationLatitude = SQLiteStatementUtil.d(_stmt3, "locationLatitude");
                        int _columnIndexOfLocationLongitude = SQLiteStatementUtil.d(_stmt3, "locationLongitude");
                        int _columnIndexOfLocationName = SQLiteStatementUtil.d(_stmt3, "locationName");
                        int _columnIndexOfLocationTimezone = SQLiteStatementUtil.d(_stmt3, "locationTimezone");
                        int _columnIndexOfLocationElevation = SQLiteStatementUtil.d(_stmt3, "locationElevation");
                        int _columnIndexOfNotificationEnabled = SQLiteStatementUtil.d(_stmt3, "notificationEnabled");
                        int _columnIndexOfNotificationLeadTimeMinutes = SQLiteStatementUtil.d(_stmt3, "notificationLeadTimeMinutes");
                        int _columnIndexOfAddedAt = SQLiteStatementUtil.d(_stmt3, "addedAt");
                        int _columnIndexOfIsVisible = SQLiteStatementUtil.d(_stmt3, "isVisible");
                        int _columnIndexOfIsVisibleAtEventTime = SQLiteStatementUtil.d(_stmt3, "isVisibleAtEventTime");
                        final List<FavoriteEventEntity> _result3 = new ArrayList<FavoriteEventEntity>();
                        while (_stmt3.step()) {
                            final FavoriteEventEntity _item3;
                            final long _tmpId2 = _stmt3.getLong(_columnIndexOfId2);
                            // eventKey, eventType and celestialObject1 are read directly, without
                            // an isNull check.
                            final String _tmpEventKey = _stmt3.getText(_columnIndexOfEventKey);
                            final String _tmpEventType = _stmt3.getText(_columnIndexOfEventType);
                            final String _tmpCelestialObject1 = _stmt3.getText(_columnIndexOfCelestialObject1);
                            final String _tmpCelestialObject1Id;
                            // Ten columns are checked with isNull first so SQL NULL becomes Java
                            // null: both object ids, celestialObject2, iconRes2Name,
                            // angularDistance, the two exact-event fields, the two
                            // suggested-observation fields and eclipseDetailsJson.
                            if (_stmt3.isNull(_columnIndexOfCelestialObject1Id)) {
                                _tmpCelestialObject1Id = null;
                            } else {
                                _tmpCelestialObject1Id = _stmt3.getText(_columnIndexOfCelestialObject1Id);
                            }
                            final String _tmpCelestialObject2;
                            if (_stmt3.isNull(_columnIndexOfCelestialObject2)) {
                                _tmpCelestialObject2 = null;
                            } else {
                                _tmpCelestialObject2 = _stmt3.getText(_columnIndexOfCelestialObject2);
                            }
                            final String _tmpCelestialObject2Id;
                            if (_stmt3.isNull(_columnIndexOfCelestialObject2Id)) {
                                _tmpCelestialObject2Id = null;
                            } else {
                                _tmpCelestialObject2Id = _stmt3.getText(_columnIndexOfCelestialObject2Id);
                            }
                            final String _tmpTitle = _stmt3.getText(_columnIndexOfTitle);
                            final String _tmpDescription = _stmt3.getText(_columnIndexOfDescription);
                            final String _tmpLongDescription = _stmt3.getText(_columnIndexOfLongDescription);
                            final String _tmpDateTimeFormatted = _stmt3.getText(_columnIndexOfDateTimeFormatted);
                            // jd is read as a plain double; it is the same column the query sorts
                            // by.
                            final double _tmpJd = _stmt3.getDouble(_columnIndexOfJd);
                            final int _tmpEventTypeInt = (int) _stmt3.getLong(_columnIndexOfEventTypeInt);
                            final String _tmpIconResName = _stmt3.getText(_columnIndexOfIconResName);
                            final String _tmpIconRes2Name;
                            if (_stmt3.isNull(_columnIndexOfIconRes2Name)) {
                                _tmpIconRes2Name = null;
                            } else {
                                _tmpIconRes2Name = _stmt3.getText(_columnIndexOfIconRes2Name);
                            }
                            final String _tmpAngularDistance;
                            if (_stmt3.isNull(_columnIndexOfAngularDistance)) {
                                _tmpAngularDistance = null;
                            } else {
                                _tmpAngularDistance = _stmt3.getText(_columnIndexOfAngularDistance);
                            }
                            // Booleans are stored as integers: any non-zero value, such as 1 or
                            // -1, reads as true, and only 0 reads as false. The flags further down
                            // follow the same rule.
                            final boolean _tmpIsOccultation = (int) _stmt3.getLong(_columnIndexOfIsOccultation) != 0;
                            final boolean _tmpIsVeryClose = (int) _stmt3.getLong(_columnIndexOfIsVeryClose) != 0;
                            final Double _tmpExactEventJd;
                            if (_stmt3.isNull(_columnIndexOfExactEventJd)) {
                                _tmpExactEventJd = null;
                            } else {
                                // The nullable numeric columns are boxed as Double so the entity
                                // can hold null.
                                _tmpExactEventJd = Double.valueOf(_stmt3.getDouble(_columnIndexOfExactEventJd));
                            }
                            final String _tmpExactEventTimeText;
                            if (_stmt3.isNull(_columnIndexOfExactEventTimeText)) {
                                _tmpExactEventTimeText = null;
                            } else {
                                _tmpExactEventTimeText = _stmt3.getText(_columnIndexOfExactEventTimeText);
                            }
                            final Double _tmpSuggestedObservationJd;
                            if (_stmt3.isNull(_columnIndexOfSuggestedObservationJd)) {
                                _tmpSuggestedObservationJd = null;
                            } else {
                                _tmpSuggestedObservationJd = Double.valueOf(_stmt3.getDouble(_columnIndexOfSuggestedObservationJd));
                            }
                            final String _tmpSuggestedObservationTimeText;
                            if (_stmt3.isNull(_columnIndexOfSuggestedObservationTimeText)) {
                                _tmpSuggestedObservationTimeText = null;
                            } else {
                                _tmpSuggestedObservationTimeText = _stmt3.getText(_columnIndexOfSuggestedObservationTimeText);
                            }
                            final String _tmpEclipseDetailsJson;
                            if (_stmt3.isNull(_columnIndexOfEclipseDetailsJson)) {
                                _tmpEclipseDetailsJson = null;
                            } else {
                                _tmpEclipseDetailsJson = _stmt3.getText(_columnIndexOfEclipseDetailsJson);
                            }
                            final double _tmpLocationLatitude = _stmt3.getDouble(_columnIndexOfLocationLatitude);
                            final double _tmpLocationLongitude = _stmt3.getDouble(_columnIndexOfLocationLongitude);
                            final String _tmpLocationName = _stmt3.getText(_columnIndexOfLocationName);
                            final String _tmpLocationTimezone = _stmt3.getText(_columnIndexOfLocationTimezone);
                            final double _tmpLocationElevation = _stmt3.getDouble(_columnIndexOfLocationElevation);
                            final boolean _tmpNotificationEnabled = (int) _stmt3.getLong(_columnIndexOfNotificationEnabled) != 0;
                            // The lead time is narrowed from long to int, while addedAt stays a
                            // full long.
                            final int _tmpNotificationLeadTimeMinutes = (int) _stmt3.getLong(_columnIndexOfNotificationLeadTimeMinutes);
                            final long _tmpAddedAt = _stmt3.getLong(_columnIndexOfAddedAt);
                            final boolean _tmpIsVisible = (int) _stmt3.getLong(_columnIndexOfIsVisible) != 0;
                            final boolean _tmpIsVisibleAtEventTime = (int) _stmt3.getLong(_columnIndexOfIsVisibleAtEventTime) != 0;
                            // The arguments are positional and must follow FavoriteEventEntity's
                            // constructor order exactly. Many neighbours share a type (Strings,
                            // doubles, booleans), so a swap would still compile.
                            _item3 = new FavoriteEventEntity(_tmpId2,_tmpEventKey,_tmpEventType,_tmpCelestialObject1,_tmpCelestialObject1Id,_tmpCelestialObject2,_tmpCelestialObject2Id,_tmpTitle,_tmpDescription,_tmpLongDescription,_tmpDateTimeFormatted,_tmpJd,_tmpEventTypeInt,_tmpIconResName,_tmpIconRes2Name,_tmpAngularDistance,_tmpIsOccultation,_tmpIsVeryClose,_tmpExactEventJd,_tmpExactEventTimeText,_tmpSuggestedObservationJd,_tmpSuggestedObservationTimeText,_tmpEclipseDetailsJson,_tmpLocationLatitude,_tmpLocationLongitude,_tmpLocationName,_tmpLocationTimezone,_tmpLocationElevation,_tmpNotificationEnabled,_tmpNotificationLeadTimeMinutes,_tmpAddedAt,_tmpIsVisible,_tmpIsVisibleAtEventTime);
                            _result3.add(_item3);
                        }
                        // With no favorites stored, the result is an empty list.
                        return _result3;
                    } finally {
                        _stmt3.close();
                    }
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally; the throw in front of it only gives the
            // compiler a statement that ends this path, and the caller receives the original
            // throwable.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable as is, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through it unchanged, and
        // invoke needs no throws clause for checked types.
        throw (T) thrown;
    }
}
