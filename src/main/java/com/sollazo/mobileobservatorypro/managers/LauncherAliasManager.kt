/*
 * Chooses which of two launcher entry points of this package is enabled, according to premium
 * status. A one-time lazy check first decides whether the package has any launcher activity,
 * disabled ones included; if it has none, updates are skipped. An update enables the alias for the
 * current status before disabling the other, so the package is not left with both disabled between
 * the two calls.
 */
package com.sollazo.mobileobservatorypro.managers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LauncherAliasManager @Inject constructor(@ApplicationContext context: Context) {
    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName

    /**
     * Computed on first use and then fixed for this singleton; a query failure is logged and
     * yields false permanently.
     */
    private val aliasesAvailable: Boolean by lazy {
        try {
            val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
            // Including disabled components lets a switched-off alias count, so the result does
            // not depend on which alias is on.
            val queryFlags = PackageManager.MATCH_DISABLED_COMPONENTS
            // API 33 and later take the flags as a ResolveInfoFlags object, and older versions use
            // the int overload.
            val activityIntentsMatch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(queryFlags.toLong()))
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(intent, queryFlags)
            }

            activityIntentsMatch.any { it.activityInfo.packageName == packageName }
        } catch (e: Exception) {
            Timber.Forest.tag("LauncherAliasManager")
            Timber.Forest.e(e, "Failed to resolve launcher aliases for package: $packageName")
            false
        }
    }

    private val freeAliasComponent: ComponentName by lazy {
        // Class names are the package name plus a fixed suffix and must match the alias entries
        // declared for this package.
        ComponentName(packageName, "$packageName.MainActivityFreeAlias")
    }

    private val premiumAliasComponent: ComponentName by lazy {
        ComponentName(packageName, "$packageName.MainActivityPremiumAlias")
    }

    /**
     * DEFAULT, the state of a component never changed at run time, is counted as enabled. A lookup
     * failure returns false.
     */
    fun isComponentEnabled(component: ComponentName): Boolean {
        val state = try {
            packageManager.getComponentEnabledSetting(component)
        } catch (e: Exception) {
            Timber.Forest.tag("LauncherAliasManager")
            Timber.Forest.e(e, "Failed to check component state: ${component.shortClassName}")
            return false
        }
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
            state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
    }

    fun updateLauncherAlias(isPremium: Boolean) {
        if (!aliasesAvailable) {
            Timber.Forest.tag("LauncherAliasManager")
            Timber.Forest.d("Skipping launcher alias update - aliases unavailable for package: $packageName")
            return
        }

        Timber.Forest.tag("LauncherAliasManager")
        Timber.Forest.d("Updating launcher alias: isPremium=$isPremium")

        // A failure on the second call leaves both aliases enabled; the error is logged and not
        // rethrown.
        try {
            if (isPremium) {
                setComponentEnabled(premiumAliasComponent, true)
                setComponentEnabled(freeAliasComponent, false)
            } else {
                setComponentEnabled(freeAliasComponent, true)
                setComponentEnabled(premiumAliasComponent, false)
            }
        } catch (e: Exception) {
            Timber.Forest.tag("LauncherAliasManager")
            Timber.Forest.e(e, "Failed to update launcher alias")
        }
    }

    private fun setComponentEnabled(component: ComponentName, enabled: Boolean) {
        val state = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        // DONT_KILL_APP keeps the running process alive when the component state changes.
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP)
        Timber.Forest.tag("LauncherAliasManager")
        Timber.Forest.d("Set ${component.shortClassName} enabled=$enabled")
    }

    companion object {
        const val defaultFlags = 0
    }
}
