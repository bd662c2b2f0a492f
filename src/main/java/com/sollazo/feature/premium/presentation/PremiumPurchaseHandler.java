/*
 * Handles a chosen PurchaseProduct for the premium screen as a one-argument Kotlin function. In
 * snackbar mode it hands the snackbar host state and message to BuildersKt.d on the given scope
 * and nothing else. Otherwise it reports the product to the optional onPurchased callback. When an
 * Activity is present, it then stores the product on the view model and hands a purchase object to
 * BuildersKt.d on the view model's scope. All fields are fixed at construction.
 */
package com.sollazo.feature.premium.presentation;

import android.app.Activity;

import androidx.compose.material3.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.billing.model.PurchaseProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PremiumPurchaseHandler implements Function1 {
    public final Activity activity;
    public final Function1 onPurchased;
    public final CoroutineScope scope;
    public final boolean showSnackbar;
    public final SnackbarHostState snackbarHostState;
    public final String snackbarMessage;
    public final PremiumViewModel viewModel;

    public PremiumPurchaseHandler(boolean showSnackbar, CoroutineScope scope, SnackbarHostState snackbarHostState, String snackbarMessage, Function1 onPurchased, Activity activity, PremiumViewModel premiumViewModel) {
        this.showSnackbar = showSnackbar;
        this.scope = scope;
        this.snackbarHostState = snackbarHostState;
        this.snackbarMessage = snackbarMessage;
        this.onPurchased = onPurchased;
        this.activity = activity;
        this.viewModel = premiumViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseProduct product = (PurchaseProduct) obj;
        boolean showSnackbar = this.showSnackbar;
        // When showSnackbar is true the product is ignored: neither onPurchased nor the view model
        // is touched.
        if (showSnackbar) {
            PremiumScreenKt$PremiumScreen$4$1$1$1 purchaseProduct = new PremiumScreenKt$PremiumScreen$4$1$1$1(this.snackbarHostState, this.snackbarMessage, null);
            BuildersKt.d(this.scope, null, null, purchaseProduct, 3);
        } else {
            Function1 onPurchased = this.onPurchased;
            // onPurchased is optional. A null callback is skipped, and the Activity branch below
            // still runs.
            if (onPurchased != null) {
                onPurchased.invoke(product);
            }
            Activity activity = this.activity;
            // Without an Activity nothing reaches the view model, though onPurchased has already
            // been called above.
            if (activity != null) {
                PremiumViewModel premiumViewModel = this.viewModel;
                // selectedProduct is written before BuildersKt.d is called, so the view model
                // already holds the product when the purchase object is handed over.
                premiumViewModel.selectedProduct = product;
                BuildersKt.d(ViewModelKt.getViewModelScope(premiumViewModel), null, null, new PremiumViewModel$purchase$1(premiumViewModel, activity, product, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
