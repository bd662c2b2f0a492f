/*
 * Drives the premium status manager against a real BillingRepositoryImpl under Robolectric, where
 * no store is reachable. The billing connection therefore fails, and purchases are fed in by
 * calling the repository's onPurchasesUpdated directly. The repository feeds the manager and the
 * manager feeds the navigation gate, so each test checks flows, purchase state and route access
 * together. Billing callbacks arrive on the main looper, so suspending calls run through onStore
 * while the test thread pumps that looper. Purchase updates are drained with idleMain before
 * asserting.
 */
package com.sollazo.billing.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sollazo.billing.gate.NavigationGateResult
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.model.BillingError
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.PurchaseState
import com.sollazo.billing.model.SupporterStatus
import com.sollazo.billing.repository.BillingRepositoryImpl
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumStatusManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One repository instance is shared by the manager and the test, so purchase updates injected
     * here reach the manager's flows.
     */
    private val repository = BillingRepositoryImpl(context)
    private val manager = PremiumStatusManager(repository, PremiumPreferences(context))
    private val gate = PremiumNavigationGate(manager)

    /** The preferences' DataStore outlives the test in this JVM: leave it unpaid for the next test. */
    @After
    fun resetStoredStatus() {
        onStore { PremiumPreferences(context).setPremiumStatus(PremiumStatus.FREE) }
    }

    /** Runs [block] off the main thread while the main looper keeps delivering billing callbacks. */
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> onStore(block: suspend () -> T): T {
        // The block runs on an IO thread because a blocking wait on the test thread would stop the
        // main looper, and the billing callbacks the block waits for would never be delivered.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted) {
            // After 20 s of wall time the call is treated as hung and check throws
            // IllegalStateException.
            check(System.currentTimeMillis() < deadline) { "billing call did not finish" }
            // Each pass advances the shadow main looper's clock by one second and runs whatever
            // became due, so timeouts inside the billing code pass quickly. The short sleep gives
            // the IO thread time to proceed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(5)
        }
        // getCompleted rethrows the block's exception when the block failed, so failures surface
        // in the test.
        return result.getCompleted()
    }

    /**
     * Twenty rounds of 10 ms advance the main looper by 200 ms in total. This delivers the work a
     * purchase update leaves on the main looper, which is finished only after onPurchasesUpdated
     * returns.
     */
    private fun idleMain() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }

    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /**
     * Builds a purchase from the JSON form the billing library parses. The token is derived from
     * the product id, so each product gets a distinct one, and the state defaults to 0.
     */
    private fun purchase(productId: String, state: Int = 0) = Purchase(
        """{"orderId":"GPA.1","packageName":"${context.packageName}","productId":"$productId",
            "purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$productId","acknowledged":true}""",
        "signature"
    )

    @Test
    fun withoutAStoreTheUserStaysFreeAndPremiumRoutesAreClosed() {
        onStore { manager.initialize() }

        // Initialization completes even though the connection stays down, and every flow keeps its
        // free, empty, not-loading value.
        assertTrue(manager.isInitializedFlow.value)
        assertFalse(repository.connectionState.value)
        assertEquals(PremiumStatus.FREE, manager.premiumStatusFlow.value)
        assertFalse(manager.isPremium())
        assertFalse(manager.hasPremiumAccess())
        assertEquals(SupporterStatus.NONE, manager.supporterStatusFlow.value)
        assertEquals(emptyList<PurchaseProduct>(), manager.productsFlow.value)
        assertFalse(manager.loadingFlow.value)

        // "sun" is gated as SunDetail, and the observing-list detail route keeps its feature with
        // an argument and query added. "settings" and "ISS" stay open for a free user.
        assertEquals(NavigationGateResult(false, PremiumFeature.SunDetail), gate.checkNavigation("sun"))
        assertEquals(PremiumFeature.ObservingLists, gate.checkNavigation("observing_list_detail/42?x=1").feature)
        assertTrue(gate.checkNavigation("settings").allowed)
        assertTrue(gate.checkNavigation("ISS").allowed)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val product = PurchaseProduct("premium_yearly", PurchaseProduct.ProductType.SUBSCRIPTION, offerToken = "t")
        // With no connected store the purchase flow returns a failure and leaves the purchase
        // state Idle instead of moving it to an error.
        assertTrue(onStore { repository.launchPurchaseFlow(activity, product) }.isFailure)
        assertEquals(PurchaseState.Idle, repository.purchaseState.value)
        assertEquals(PremiumStatus.FREE, manager.premiumStatusFlow.value)
    }

    @Test
    fun aStoredPremiumStatusDoesNotOutlastAStoreThatReportsNoPurchase() {
        val preferences = PremiumPreferences(context)
        // The lifetime status is stored before the manager exists, so the next line can check that
        // initialization overrides it.
        onStore { preferences.setPremiumStatus(PremiumStatus.PREMIUM_LIFETIME) }

        // A fresh manager over the same preferences ends at FREE when the store reports no
        // purchase, and the next line shows FREE was also written back to the preferences.
        onStore { PremiumStatusManager(BillingRepositoryImpl(context), preferences).also { it.initialize() } }
            .let { assertEquals(PremiumStatus.FREE, it.premiumStatusFlow.value) }
        assertEquals(PremiumStatus.FREE, onStore { preferences.getPremiumStatus().first() })
    }

    @Test
    fun purchasesReportedByTheStoreUpdateTheStatus() {
        onStore { manager.initialize() }

        // A purchase in state 4 does not count as a success: the purchase state stays Idle.
        repository.onPurchasesUpdated(ok, mutableListOf(purchase("premium_yearly", state = 4)))
        idleMain()
        assertEquals(PurchaseState.Idle, repository.purchaseState.value)

        repository.onPurchasesUpdated(ok, mutableListOf(purchase("supporter_gold_yearly")))
        idleMain()
        // A supporter product sets the supporter tier but does not grant premium.
        assertEquals(SupporterStatus.GOLD, manager.supporterStatusFlow.value)
        assertFalse(manager.isPremium())

        // Cancelled and already-owned results carry no purchases and set the purchase state at
        // once, so no looper idling is needed before checking them. Neither changes premium.
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)
        assertEquals(PurchaseState.Cancelled, repository.purchaseState.value)
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_ALREADY_OWNED).build(), null)
        assertEquals(PurchaseState.Error(BillingError.ItemAlreadyOwned), repository.purchaseState.value)
        assertFalse(manager.isPremium())

        repository.onPurchasesUpdated(ok, mutableListOf(purchase("premium_yearly")))
        idleMain()
        // A yearly premium purchase reports Success with the matching status. The manager and the
        // gate follow, opening the route that stays closed for a free user.
        assertEquals(PurchaseState.Success("premium_yearly", PremiumStatus.PREMIUM_YEARLY), repository.purchaseState.value)
        assertEquals(PremiumStatus.PREMIUM_YEARLY, manager.premiumStatusFlow.value)
        assertTrue(gate.checkNavigation("sun").allowed)
    }
}
