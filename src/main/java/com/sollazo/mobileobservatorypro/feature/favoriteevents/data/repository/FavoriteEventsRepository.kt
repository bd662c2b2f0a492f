package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository

import android.content.Context
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.buildEventKey
import com.sollazo.feature.events.presentation.collectKeys
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.EclipseDetailsSerializer
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Repository for managing favorite astronomical events.
 * Provides methods to add, remove, and query favorite events.
 */
@Singleton
class FavoriteEventsRepository @Inject constructor(
    private val dao: FavoriteEventDao,
    private val notificationScheduler: EventNotificationScheduler,
    @ApplicationContext private val context: Context
) {

    internal fun eventKey(model: EventUiModel): String =
        buildEventKey(
            model.eventType,
            model.celestialObject1,
            model.celestialObject2,
            model.jd
        )

    /**
     * Search stored favorites by each of the event's candidate keys
     * and return the first match, or null if none is stored.
     */
    suspend fun findStoredFavoriteEvent(model: EventUiModel): FavoriteEventEntity? {
        // Keys are tried in the order collectKeys yields them, so an earlier key wins when several
        // variants are stored.
        for (key in model.collectKeys()) {
            dao.getFavoriteEventByKey(key)?.let { return it }
        }
        return null
    }

    /**
     * Remove an event from favorites.
     * Cancels any scheduled notifications.
     */
    suspend fun removeFavorite(model: EventUiModel) {
        // Failures are logged and swallowed, so callers such as toggleFavorite never see an
        // exception from here.
        try {
            var removed = false
            // Every candidate key is checked rather than stopping at the first hit, so all stored
            // variants of the same event are removed.
            for (key in model.collectKeys()) {
                val entity = dao.getFavoriteEventByKey(key)
                if (entity != null) {
                    // Cancel before deleting, because the notification is addressed by the row id,
                    // which cannot be read once the row is gone.
                    notificationScheduler.cancelNotification(entity.id)
                    dao.removeFavorite(key)
                    removed = true
                }
            }
            if (removed) {
                Timber.tag("FavoriteEventsRepo").d("Removed event from favorites: ${model.title}")
            }
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error removing event from favorites: ${model.title}")
        }
    }

    /**
     * Remove an event from favorites by stored key.
     * Cancels any scheduled notifications.
     */
    suspend fun removeFavorite(key: String) {
        try {
            val entity = dao.getFavoriteEventByKey(key)
            if (entity != null) {
                notificationScheduler.cancelNotification(entity.id)
            }
            // Deletion runs even when no row matched; only the notification cancel depends on
            // finding the entity.
            dao.removeFavorite(key)
            Timber.tag("FavoriteEventsRepo").d("Removed event from favorites: $key")
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error removing event from favorites: $key")
        }
    }
    
    /**
     * Convert EventUiModel to entity for storing in database.
     */
    private fun toEntity(
        model: EventUiModel,
        latitude: Double,
        longitude: Double,
        locationName: String,
        timeZoneId: String,
        elevation: Double
    ): FavoriteEventEntity {
        // The row is stored under the single key from eventKey, while lookup and removal also try
        // the other keys from collectKeys.
        val key = eventKey(model)
        
        // Get resource names for icons
        val iconName = try {
            // getResourceEntryName throws for an id that is not a resource, so an unknown icon is
            // saved as "ic_star" rather than failing the whole save.
            context.resources.getResourceEntryName(model.iconRes)
        } catch (e: Exception) {
            "ic_star" // Fallback
        }
        
        val secondaryIconName = model.iconRes2?.let {
            try {
                context.resources.getResourceEntryName(it)
            } catch (e: Exception) {
                // An unresolvable secondary icon is stored as null, with no fallback name.
                null
            }
        }
        
        // Serialize eclipse details if present
        val eclipseDetailsJson = model.eclipseDetails?.let { eclipseDetails ->
            try {
                EclipseDetailsSerializer.gson.toJson(eclipseDetails)
            } catch (e: Exception) {
                EclipseDetailsSerializer.let {
                    Timber.tag("EclipseDetailsSerializer").e(e, "Error serializing eclipse details")
                }
                // A serialization failure drops only the eclipse details; the favorite itself is
                // still stored.
                null
            }
        }
        
        return FavoriteEventEntity(
            eventKey = key,
            eventType = model.eventType,
            celestialObject1 = model.celestialObject1,
            celestialObject1Id = model.celestialObject1Id,
            celestialObject2 = model.celestialObject2,
            celestialObject2Id = model.celestialObject2Id,
            title = model.title,
            description = model.description,
            longDescription = model.longDescription,
            dateTimeFormatted = model.dateTime,
            jd = model.jd,
            eventTypeInt = model.eventTypeInt,
            iconResName = iconName,
            iconRes2Name = secondaryIconName,
            angularDistance = model.angularDistance,
            isOccultation = model.isOccultation,
            isVeryClose = model.isVeryClose,
            exactEventJd = model.exactEventJd,
            exactEventTimeText = model.exactEventTimeText,
            suggestedObservationJd = model.suggestedObservationJd,
            suggestedObservationTimeText = model.suggestedObservationTimeText,
            eclipseDetailsJson = eclipseDetailsJson,
            locationLatitude = latitude,
            locationLongitude = longitude,
            locationName = locationName,
            locationTimezone = timeZoneId,
            locationElevation = elevation,
            isVisible = model.isVisible,
            isVisibleAtEventTime = model.isVisibleAtEventTime
        )
    }
    
    /**
     * Toggle favorite status - add if not exists, remove if exists.
     * Returns the new favorite status (true = now favorite, false = not favorite).
     * Cancels any scheduled notifications when removing.
     */
    suspend fun toggleFavorite(
        model: EventUiModel,
        latitude: Double,
        longitude: Double,
        locationName: String,
        timeZoneId: String,
        elevation: Double
    ): Boolean {
        return try {
            val existing = findStoredFavoriteEvent(model)
            if (existing != null) {
                removeFavorite(model)
                Timber.tag("FavoriteEventsRepo").d("Removed from favorites: ${model.title}")
                findStoredFavoriteEvent(model) != null
            } else {
                // This path stores the row without scheduling a notification; only the entity
                // overload schedules one.
                addFavorite(model, latitude, longitude, locationName, timeZoneId, elevation) != -1L
            }
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error toggling favorite: ${model.title}")
            // false is also returned on error, so it does not prove the event is not a favorite.
            false
        }
    }
    
    /**
     * Add an event to favorites.
     * @param model The event to add
     * @param latitude Location latitude
     * @param longitude Location longitude
     * @param locationName Human-readable location name
     * @param timeZoneId Time zone ID
     * @param elevation Elevation above sea level
     * @return The ID of the inserted row, or -1 if insert failed
     */
    suspend fun addFavorite(
        model: EventUiModel,
        latitude: Double,
        longitude: Double,
        locationName: String,
        timeZoneId: String,
        elevation: Double
    ): Long {
        return try {
            val entity = toEntity(model, latitude, longitude, locationName, timeZoneId, elevation)
            val id = dao.addFavorite(entity)
            Timber.tag("FavoriteEventsRepo").d("Added event to favorites: ${model.title} (id=$id)")
            id
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error adding event to favorites: ${model.title}")
            -1L
        }
    }

    /**
     * Add an event entity to favorites.
     * Schedules a notification if it is enabled for the entity.
     */
    suspend fun addFavorite(entity: FavoriteEventEntity): Long {
        return try {
            val id = dao.addFavorite(entity)
            Timber.tag("FavoriteEventsRepo").d("Added event to favorites: ${entity.title} (id=$id)")
            
            if (entity.notificationEnabled) {
                // The row is read back by the new id so the scheduler gets it as stored, including
                // its generated id. If that read returns null, nothing is scheduled.
                val storedEntity = dao.getFavoriteEventById(id)
                if (storedEntity != null) {
                    notificationScheduler.scheduleNotification(storedEntity)
                }
            }
            
            id
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error adding event entity to favorites: ${entity.title}")
            -1L
        }
    }
    
    /**
     * Update notification enabled status for an event.
     */
    suspend fun updateNotificationEnabled(key: String, enabled: Boolean) {
        try {
            // The flag is updated before the row is read, so the entity passed to the scheduler
            // already carries the new value.
            dao.updateNotificationEnabled(key, enabled)
            Timber.tag("FavoriteEventsRepo").d("Updated notification for event $key: enabled=$enabled")
            
            // Get the updated entity and schedule/cancel notification
            val entity = dao.getFavoriteEventByKey(key)
            // With no stored row there is nothing to schedule or cancel, so the call ends after
            // the update.
            if (entity != null) {
                if (enabled) {
                    notificationScheduler.scheduleNotification(entity)
                } else {
                    notificationScheduler.cancelNotification(entity.id)
                }
            }
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error updating notification for event: $key")
        }
    }

    suspend fun deleteExpiredEvents(cutoffJd: Double): Int {
        return try {
            val count = dao.deleteExpiredEvents(cutoffJd)
            if (count > 0) {
                Timber.tag("FavoriteEventsRepo").d("Deleted $count expired favorite events")
            }
            count
        } catch (e: Exception) {
            Timber.tag("FavoriteEventsRepo").e(e, "Error deleting expired events")
            // Returning 0 on failure means an error cannot be told apart from nothing having
            // expired.
            0
        }
    }

    /** Every stored favourite, emitted again whenever the table changes. */
    fun observeFavoriteEvents(): Flow<List<FavoriteEventEntity>> = dao.getAllFavoriteEventsFlow()

    /** The keys of every stored favourite, emitted again whenever the table changes. */
    fun getAllFavoriteEventKeysFlow(): Flow<Set<String>> = FavoriteEventKeysFlow(dao.getAllFavoriteEventKeysFlow())

    /** Stores removed favourites again (undo), each with its reminder if it had one. */
    suspend fun restoreFavorites(events: List<FavoriteEventEntity>) {
        events.forEach { addFavorite(it) }
    }
}
