/*
 * Receives connection events from the billing client for PurchaseHelper and logs each one under
 * the PurchaseHelper tag. Setup results other than OK, and disconnections, are only logged.
 */
package com.sollazo.mobileobservatorypro.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import timber.log.Timber

class StartConnectionListener(val helper: PurchaseHelper, val callback: Runnable) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.tag("PurchaseHelper").d("onBillingSetupFinished: %s %s",responseCode,debugMessage)
        // Only an OK code runs the callback, which PurchaseHelper wires to onReady; a setup that
        // returns any other code is logged and nothing further happens.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.tag("PurchaseHelper").d("onBillingSetupFinished: %s",responseCode)
            callback.run()
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.tag("PurchaseHelper").d("onBillingServiceDisconnected: ")
    }
}
