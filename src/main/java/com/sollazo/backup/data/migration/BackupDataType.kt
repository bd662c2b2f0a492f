package com.sollazo.backup.data.migration

/**
 * The record lists of a backup; [key] is the list's name in the backup data JSON and in the
 * manifest's dataSchemaVersions.
 */
enum class BackupDataType(val key: String) {
    FAVORITE_LISTS("favoriteLists"),
    FAVORITE_LIST_ITEMS("favoriteListItems"),
    PREVIOUS_OBJECTS("previousObjects"),
    FAVORITE_EVENTS("favoriteEvents"),
    SKY_VIEW_SCENES("skyViewScenes"),
    OBSERVING_LISTS("observingLists"),
    OBSERVING_LIST_ITEMS("observingListItems"),
    OBSERVATION_LOGS("observationLogs"),
    OBSERVATION_LOG_PHOTOS("observationLogPhotos"),
    TELESCOPES("telescopes"),
    EYEPIECES("eyepieces"),
    BINOCULARS("binoculars"),
    CAMERAS("cameras"),
    FILTERS("filters"),
    MOUNTS("mounts"),
    LENSES("lenses"),
    FAVORITE_LOCATIONS("favoriteLocations"),
    EVENT_PRESETS("eventPresets"),
    SKY_AREA_SEARCH_PRESETS("skyAreaSearchPresets")
}
