package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

/** Which period of observation logs the list shows. */
enum class LogFilter { ALL, THIS_MONTH, THIS_YEAR }

/** Order of the observation log list. */
enum class LogSort { DATE_NEWEST, DATE_OLDEST, RATING, OBJECT_NAME }
