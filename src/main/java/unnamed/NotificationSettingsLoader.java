/*
 * Refreshes the Compose state of a notification settings screen from stored preferences when
 * called with no arguments. The constructor captures four preference repositories, a notification
 * manager and the mutable states to write into. invoke clears the loading flag, resets the loading
 * step to zero, then copies each stored toggle into its state. Because these are snapshot states,
 * composables that read them pick up the new values on their next recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.core.app.NotificationManagerCompat;

import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs as a no-argument function, so the same instance can be invoked again to reload every value
 * from storage.
 */
public final class NotificationSettingsLoader implements Function0 {
    public final AuroraNotificationPreferencesRepository auroraPreferences;
    public final MutableState auroraEnabled;
    public final MutableState dailyEnabled;
    public final MutableState isLoading;
    public final IssNotificationPreferencesRepository issPreferences;
    public final MutableState issEnabled;
    public final MutableIntState loadingStep;
    public final NotificationManagerCompat notificationManager;
    public final NotificationPreferencesRepository notificationPreferences;
    public final MutableState notificationsAllowed;
    public final XrayFlareNotificationPreferencesRepository xrayPreferences;
    public final MutableState xrayEnabled;

    public NotificationSettingsLoader(NotificationPreferencesRepository notificationPrefs, IssNotificationPreferencesRepository issPreferences, AuroraNotificationPreferencesRepository auroraPreferences, XrayFlareNotificationPreferencesRepository xrayPreferences, NotificationManagerCompat notificationManager, MutableState isLoading, MutableIntState loadingStep, MutableState dailyEnabled, MutableState issEnabled, MutableState auroraEnabled, MutableState xrayEnabled, MutableState notificationsAllowed) {
        this.notificationPreferences = notificationPrefs;
        this.issPreferences = issPreferences;
        this.auroraPreferences = auroraPreferences;
        this.xrayPreferences = xrayPreferences;
        this.notificationManager = notificationManager;
        this.isLoading = isLoading;
        this.loadingStep = loadingStep;
        this.dailyEnabled = dailyEnabled;
        this.issEnabled = issEnabled;
        this.auroraEnabled = auroraEnabled;
        this.xrayEnabled = xrayEnabled;
        this.notificationsAllowed = notificationsAllowed;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared and the step reset before any read, so the flag is already false
        // while the toggles are still being filled, and stays false if a later read throws.
        this.isLoading.setValue(false);
        this.loadingStep.setIntValue(0);
        // Reads the daily key straight from the shared preferences that notificationPreferences
        // holds, with false when the key is absent; the held value is cast to
        // SafeSharedPreferences, so any other type throws ClassCastException.
        this.dailyEnabled.setValue(((SafeSharedPreferences) notificationPreferences.preferences.getValue()).getBoolean("v4_daily_notifications_enabled", false));
        this.issEnabled.setValue(issPreferences.isNotificationsEnabled());
        // Aurora counts as on when either the Kp or the visibility alert is on; for example, Kp
        // off and visibility on gives true, and the visibility check is skipped whenever Kp is
        // already on.
        this.auroraEnabled.setValue(Boolean.valueOf(auroraPreferences.isKpNotificationsEnabled() || auroraPreferences.isAuroraVisibilityEnabled()));
        this.xrayEnabled.setValue(xrayPreferences.isNotificationsEnabled());
        // notificationsAllowed comes from areIssNotificationsEnabled, which is given the
        // notification manager and the ISS repository only, not the daily, aurora or X-ray
        // settings.
        this.notificationsAllowed.setValue(MobileObservatoryAppKt.areIssNotificationsEnabled(notificationManager, issPreferences));
        // Unit is the Function0 result; callers use this only for its side effects on the states.
        return Unit.INSTANCE;
    }
}
