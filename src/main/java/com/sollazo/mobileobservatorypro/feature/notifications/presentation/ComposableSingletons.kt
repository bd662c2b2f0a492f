/*
 * Holds fixed composable lambdas as vals on two singleton objects, so each piece of content is one
 * instance reused wherever it is referenced. IssNotificationsSectionLambdas drives
 * IssNotificationsSection with a disabled and an enabled preview. NotificationsBottomSheetLambdas
 * supplies row-scoped labels, hint texts and two previews that render NotificationsBottomSheetBody
 * from hand-built NotificationsUiState values. Every callback passed in is an empty lambda, so the
 * previews draw content but react to nothing.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/** Preview content for the ISS notification section. */
internal object IssNotificationsSectionLambdas {
    /**
     * Passes false and a null text along with the same padding and numbers as enabledPreview, so
     * the two previews differ only in the enabled flag and the pass text.
     */
    public final val disabledPreview: @Composable () -> Unit = {
        IssNotificationsSection(
            Modifier.padding(16.dp),
            false,
            10,
            20,
            null,
            { },
            { },
            { }
        )
    }
    public final val enabledPreview: @Composable () -> Unit = {
        IssNotificationsSection(
            Modifier.padding(16.dp),
            true,
            10,
            20,
            "Next pass: Tonight at 21:35",
            { },
            { },
            { }
        )
    }
}

/** Content lambdas shared by the notifications bottom sheet. */
internal object NotificationsBottomSheetLambdas {
    // Draws nothing.
    public final val emptyContent: @Composable () -> Unit = {
    }
    /**
     * The RowScope receivers let these labels go straight into row-based content slots. Their
     * texts are plain literals, unlike the stringResource texts further down.
     */
    public final val testNowLabel: @Composable RowScope.() -> Unit = {
        Text("Test Now (Debug)", style = MaterialTheme.typography.bodyMedium)
    }
    public final val testInOneMinuteLabel: @Composable RowScope.() -> Unit = {
        Text("Test in 1 min (Debug)", style = MaterialTheme.typography.bodyMedium)
    }
    public final val testKpAlertLabel: @Composable RowScope.() -> Unit = {
        Text("Test Kp Alert (Debug)", style = MaterialTheme.typography.bodyMedium)
    }
    public final val testAuroraVisibilityLabel: @Composable RowScope.() -> Unit = {
        Text("Test Aurora Visibility (Debug)", style = MaterialTheme.typography.bodyMedium)
    }
    /**
     * Same text and style as testNowLabel, kept as a separate instance.
     */
    public final val secondTestNowLabel: @Composable RowScope.() -> Unit = {
        Text("Test Now (Debug)", style = MaterialTheme.typography.bodyMedium)
    }
    /**
     * The text comes from string resources and its color from hintTextColor(), with the default
     * text style.
     */
    public final val clearHomeLocationText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.notifications_home_location_clear),
            color = hintTextColor()
        )
    }
    /**
     * Differs from clearHomeLocationText only by its explicit bodyLarge style.
     */
    public final val noFavoritesText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.notifications_home_location_no_favorites),
            color = hintTextColor(),
            style = MaterialTheme.typography.bodyLarge
        )
    }
    public final val batteryOptimizationFixLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.battery_optimization_fix_button),
            style = MaterialTheme.typography.bodySmall
        )
    }
    /**
     * The daily notification is on at hour 18, ISS is off and the home location is a favorite.
     * Fields not named here keep their NotificationsUiState defaults.
     */
    public final val homeLocationPreview: @Composable () -> Unit = {
        NotificationsBottomSheetBody(
            NotificationsUiState(
                dailyNotificationEnabled = true,
                notificationHour = 18,
                nextNotificationInfo = "Tomorrow at 6:00 PM",
                hasNotificationPermission = true,
                issNotificationsEnabled = false,
                isHomeLocationFavorite = true,
                homeLocationName = "Berlin"
            ),
            { },
            { },
            { }
        )
    }
    /**
     * The reverse of the previous preview: daily is off, ISS is on in NEXT_PASS_ONLY mode with 10
     * and 20 as its values, and the home location is not a favorite.
     */
    public final val issNotificationPreview: @Composable () -> Unit = {
        NotificationsBottomSheetBody(
            NotificationsUiState(
                dailyNotificationEnabled = false,
                hasNotificationPermission = true,
                issNotificationsEnabled = true,
                issMinElevation = 10,
                issLeadMinutes = 20,
                issNotificationMode = IssNotificationMode.NEXT_PASS_ONLY,
                issNextPassInfo = "Tonight at 21:35",
                isHomeLocationFavorite = false,
                homeLocationName = "Paris"
            ),
            { },
            { },
            { }
        )
    }
}
