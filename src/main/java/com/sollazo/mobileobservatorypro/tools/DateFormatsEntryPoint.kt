/*
 * Hilt entry point on the activity component, through which code outside injection obtains that
 * component's DateFormats.
 */
package com.sollazo.mobileobservatorypro.tools

import com.sollazo.mobileobservatorypro.format.DateFormats
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface DateFormatsEntryPoint {
    fun dateFormats(): DateFormats
}
