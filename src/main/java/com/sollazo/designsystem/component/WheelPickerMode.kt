package com.sollazo.designsystem.component

/** Which wheels the date/time wheel picker shows. */
enum class WheelPickerMode { DATE_AND_TIME, DATE_ONLY, TIME_ONLY }
