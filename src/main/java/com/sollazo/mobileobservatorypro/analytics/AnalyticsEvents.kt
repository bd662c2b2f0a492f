/*
 * Holds the string constants used for analytics, grouped in nested objects: event names, screen
 * names, parameter keys, feature event names, error categories and share types. Callers reach them
 * by path, such as AnalyticsEvents.Features.LINK_CLICKED. The snake_case names and keys are short
 * enough that AnalyticsManager.logEvent's 64-character cut and key sanitising leave them
 * unchanged.
 */
package com.sollazo.mobileobservatorypro.analytics

object AnalyticsEvents {
    // Navigation Events
    object Events {
        const val APP_OPENED = "app_opened"
        const val SCREEN_VIEW = "screen_view"
        const val NAV_DESTINATION_CHANGED = "nav_destination_changed"
    }

    // Screen Names
    object ScreenNames {
        /**
         * Passed as parameter values, these PascalCase strings stay intact, because logEvent
         * converts non-numeric values to strings and keeps up to 256 characters.
         */
        const val HOME = "Home"
        const val FAVORITES = "Favorites"
        const val SETTINGS = "Settings"
        const val CONTRIBUTE = "Contribute"
        const val ABOUT = "About"
        const val IMAGES = "Images"
        const val COLLECTION_DESCRIPTION = "CollectionDescription"
        const val IMAGE_DESCRIPTION = "ImageDescription"
        const val VIEW_IMAGE = "ViewImage"
        const val EXPLORER = "Explorer"
        const val FILTER = "Filter"
        const val RECENTLY_ADDED = "RecentlyAdded"
        const val DEEP_SKY_CATEGORIES = "DeepSkyCategories"
        const val DEEP_SKY_TAGS = "DeepSkyTags"
        const val SWIPE_COLLECTIONS = "SwipeCollections"
        const val RANDOM_IMAGE = "RandomImage"
        const val STARGAZING = "Stargazing"
        const val MODAL_BOTTOMSHEET = "ModalBottomSheet"
        const val ANALYTICS_SETTINGS = "AnalyticsSettings"
    }

    object Parameters {
        /**
         * Parameter keys use only lowercase letters and underscores, so logEvent's key rewriting
         * keeps them as written.
         */
        const val SCREEN_NAME = "screen_name"
        const val DESTINATION = "destination"
        const val NAV_EVENT = "nav_event"
        const val NAV_ARGUMENTS = "nav_arguments"
    }

    // Feature Tracking
    object Features {
        /**
         * Like the names in Events, these are logged as event_name values and stay well under the
         * 64-character limit.
         */
        const val BOTTOM_NAV_CLICKED = "bottom_nav_clicked"
        const val THEME_CHANGED = "theme_changed"
        const val FAVORITE_TOGGLED = "favorite_toggled"
        const val FAVORITE_NAVIGATED = "favorite_navigated"
        const val IMAGE_DOWNLOADED = "image_downloaded"
        const val IMAGE_SHARED = "image_shared"
        const val SWIPE_APPLIED = "swipe_applied"
        const val FEATURE_ACCESSED = "feature_accessed"
        const val APP_SETTINGS_CHANGED = "app_settings_changed"
        const val DESCRIPTION_VIEWED = "description_viewed"
        const val LINK_CLICKED = "link_clicked"
    }

    object ErrorCategories {
        const val SUPABASE_SYNC = "supabase_sync"
    }

    object ShareTypes {
        const val APP = "App"
    }

    object DownloadTypes {
    }
}
