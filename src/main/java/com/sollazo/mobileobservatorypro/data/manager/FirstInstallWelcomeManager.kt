/*
 * Keeps a private SharedPreferences file, "first_install_welcome_prefs", opened from the
 * application context so the single injected instance shares it across the app.
 */
package com.sollazo.mobileobservatorypro.data.manager

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirstInstallWelcomeManager @Inject constructor(@param:ApplicationContext context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("first_install_welcome_prefs", Context.MODE_PRIVATE)
}
