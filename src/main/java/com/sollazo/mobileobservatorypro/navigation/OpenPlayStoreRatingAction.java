/*
 * Callback for the rate-app sheet that clears the sheet state, then tries to open the app's store
 * listing, first through a market: link and then through the https listing. If either start
 * succeeds, it writes the rated flags to the rate-app preferences and returns. If the activity is
 * null or both starts fail, it records a dismissal for automatic origins and passes a snackbar
 * block carrying the rate message to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.rating.RateAppManager;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

public final class OpenPlayStoreRatingAction implements Function0 {

    public final Activity $activity;
    public final CoroutineScope $coroutineScope;
    public final MutableState $sheetState;
    public final RateAppManager $rateAppManager;
    public final SnackbarHostState $snackbarHostState;
    public final RateAppSheetOrigin $origin;
    public final String $rateMessage;

    public OpenPlayStoreRatingAction(final Activity activity, final RateAppManager rateAppManager,
                                     final RateAppSheetOrigin origin,
                                     final CoroutineScope coroutineScope,
                                     final MutableState sheetState,
                                     final SnackbarHostState snackbarHostState,
                                     final String rateMessage) {
        this.$activity = activity;
        this.$rateAppManager = rateAppManager;
        this.$origin = origin;
        this.$coroutineScope = coroutineScope;
        this.$sheetState = sheetState;
        this.$snackbarHostState = snackbarHostState;
        this.$rateMessage = rateMessage;
    }

    @Override
    public final Object invoke() {
        // Cleared first, so the sheet state is null on every path, including when nothing can be
        // opened.
        this.$sheetState.setValue(null);
        final Activity activity = this.$activity;
        RateAppManager rateAppManager = this.$rateAppManager;
        // A null activity skips both start attempts and goes straight to the dismissal and
        // snackbar path below.
        if (activity != null) {
            rateAppManager.getClass();
            String packageName = rateAppManager.context.getPackageName();
            packageName.getClass();
            // Strip build-variant suffixes so the listing of the released package is opened
            String storePackage = StringsKt.J(StringsKt.J(StringsKt.J(packageName, ".debug"), ".slowdebug"), ".ultrafast");
            Timber.Forest forest = Timber.Forest;
            forest.l("RateAppManager");
            forest.b("Opening Play Store for package: ".concat(storePackage));
            // opened ends true only if one of the two startActivity calls returns without
            // ActivityNotFoundException; other exceptions are not caught here and leave invoke.
            boolean opened;
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Objects.requireNonNull(Uri.parse("market://details?id=".concat(storePackage)))));
                opened = true;
            } catch (ActivityNotFoundException e) {
                forest = Timber.Forest;
                forest.l("RateAppManager");
                forest.k("Play Store app not found, opening in browser");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=".concat(storePackage)))));
                    opened = true;
                } catch (ActivityNotFoundException browserError) {
                    forest = Timber.Forest;
                    forest.l("RateAppManager");
                    forest.c("No app can open the Play Store listing for package: ".concat(storePackage), browserError);
                    opened = false;
                }
            }
            // Only a successful start writes the rated flags; on that path no dismissal is
            // recorded and no snackbar is shown.
            if (opened) {
                SharedPreferences preferences = rateAppManager.getPreferences();
                preferences.getClass();
                SharedPreferences.Editor editor = preferences.edit();
                editor.getClass();
                editor.putBoolean("has_rated", true);
                // Both keys are written in one edit, and apply commits them together without
                // waiting for disk.
                editor.putInt("permanent_choice_schema", 1);
                editor.apply();
                forest.l("RateAppManager");
                forest.b("User rated the app");
                return Unit.INSTANCE;
            }
        }
        // Only a sheet that opened automatically records a dismissal; a sheet with any other
        // origin just shows the snackbar.
        if (this.$origin == RateAppSheetOrigin.Automatic) {
            rateAppManager.recordDismissal();
        }
        CoroutineScope coroutineScope = this.$coroutineScope;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        String rateMessage = this.$rateMessage;
        // The snackbar text is the rateMessage fixed at construction.
        MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$19$1$1$1 block =
                new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$19$1$1$1(snackbarHostState, rateMessage, null);
        BuildersKt.d(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
