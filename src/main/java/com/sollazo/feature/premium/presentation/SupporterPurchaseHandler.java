/*
 * Handles a chosen PurchaseProduct on the supporter screen as a one-argument Kotlin function. When
 * an Activity was supplied, it builds a SupporterViewModel$purchase$1 from the view model,
 * activity and product, and passes it to BuildersKt.d with the view model's scope. It returns Unit
 * in every case.
 */
package com.sollazo.feature.premium.presentation;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.billing.model.PurchaseProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SupporterPurchaseHandler implements Function1 {
    public final Activity activity;
    public final SupporterViewModel viewModel;

    public SupporterPurchaseHandler(Activity activity, SupporterViewModel supporterViewModel) {
        this.activity = activity;
        this.viewModel = supporterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseProduct product = (PurchaseProduct) obj;
        Activity activity = this.activity;
        // With a null Activity the product is dropped and the view model is not touched.
        if (activity != null) {
            SupporterViewModel supporterViewModel = this.viewModel;
            BuildersKt.d(ViewModelKt.getViewModelScope(supporterViewModel), null, null, new SupporterViewModel$purchase$1(supporterViewModel, activity, product, null), 3);
        }
        return Unit.INSTANCE;
    }
}
