/*
 * Opens a Play Billing connection as soon as a PurchaseHelper is constructed and reports readiness
 * through the listener. The client enables automatic service reconnection and pending one-time
 * purchases, and it is then handed a StartConnectionListener.
 */
package com.sollazo.mobileobservatorypro.purchase

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchaseHelper(context: Context, val listener: PurchaseHelperListener) {
    interface PurchaseHelperListener {
        fun onReady()
        fun onError()
    }

    init {
        // Purchase updates are received and discarded, so no purchase result reaches
        // PurchaseHelperListener.
        val purchasesUpdatedListener = PurchasesUpdatedListener { _, _ -> }

        val billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enableAutoServiceReconnection()
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        val savedRunnable = Runnable {
            listener.onReady()
        }
        billingClient.startConnection(StartConnectionListener(this, savedRunnable))
    }
}
