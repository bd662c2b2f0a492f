/*
 * Lets Hilt build this class with the application Context, which stays readable from outside
 * through a public property.
 */
package com.sollazo.mobileobservatorypro.domain.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ObjectDescriptionsDatabaseUtils @Inject constructor(
    @ApplicationContext val context: Context
) {
    companion object
}
