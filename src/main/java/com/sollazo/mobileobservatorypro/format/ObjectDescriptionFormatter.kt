package com.sollazo.mobileobservatorypro.format

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Formatter of object description texts, handed by Hilt to the observing-plan use case. Its
 * callers take it as a dependency only; it holds the application context.
 */
class ObjectDescriptionFormatter @Inject constructor(@ApplicationContext val context: Context)
