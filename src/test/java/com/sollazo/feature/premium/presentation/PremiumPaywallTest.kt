/*
 * Drives the paywall view model over a billing repository and a status manager built straight from
 * the test context, checking that the plans shown mirror the manager's product flow and that
 * purchase and restore both end in a message while the status stays FREE. Billing calls run on
 * Dispatchers.IO through offMain, which keeps pumping the main looper and Compose snapshot
 * notifications while it waits, so main-thread work can run while a call is pending. Order
 * matters: the manager is initialized before the activity and the uiState collector exist, and
 * each message is cleared before the next action waits for a new one.
 */
package com.sollazo.feature.premium.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.repository.BillingRepositoryImpl
import com.sollazo.billing.usecase.GetPremiumStatusUseCase
import com.sollazo.billing.usecase.GetProductsUseCase
import com.sollazo.billing.usecase.PurchasePremiumUseCase
import com.sollazo.billing.usecase.RestorePurchasesUseCase
import java.time.Duration
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paywall's view model, with no store answering (the billing client finds no Play service). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumPaywallTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = BillingRepositoryImpl(context)
    /**
     * The manager and PurchasePremiumUseCase share this one repository instance, so purchase and
     * status see the same billing client.
     */
    private val manager = PremiumStatusManager(repository, PremiumPreferences(context))
    /**
     * The view model gets the manager both directly and wrapped in three use cases; its own
     * preferences file is separate from PremiumPreferences.
     */
    private val viewModel = PremiumViewModel(
        manager,
        GetPremiumStatusUseCase(manager),
        GetProductsUseCase(manager),
        PurchasePremiumUseCase(repository),
        RestorePurchasesUseCase(manager),
        context.getSharedPreferences("premium_test", Context.MODE_PRIVATE),
    )

    /**
     * Each of the 20 rounds pushes snapshot writes to observers, advances the main looper 50 ms of
     * fake time and sleeps 5 ms of real time for background threads, so one call covers 1 s of
     * looper time.
     */
    private fun idle() = repeat(20) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs off the test thread, which stays free to pump the main looper in the loop
        // below.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        // The deadline is 20 s of wall-clock time; passing it throws IllegalStateException with
        // the given message.
        val deadline = System.currentTimeMillis() + 20_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "billing call did not finish" }
            idle()
        }
        // getCompleted needs the experimental opt-in above; if the block threw, that exception is
        // rethrown here.
        return result.getCompleted()
    }

    @Test
    fun paywallOffersTheStoresPlansAndNeitherPurchaseNorRestoreUnlocksWithoutAStore() {
        // Initialized before the view model's uiState is first collected, so the first state
        // already reflects the manager's result.
        offMain { manager.initialize() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // uiState is shared while collected, as the screen collects it.
        val collecting = kotlinx.coroutines.MainScope().launch { viewModel.uiState.collect {} }
        idle()

        // The plans shown are what the store offers: none when it does not answer.
        assertEquals(manager.productsFlow.value, viewModel.uiState.value.products)
        assertFalse(viewModel.uiState.value.isPremium)

        // The wait below polls messages on IO while offMain keeps the main looper running, so the
        // purchase's error can be posted.
        viewModel.purchase(activity, PurchaseProduct("premium_yearly", PurchaseProduct.ProductType.SUBSCRIPTION))
        offMain { while (viewModel.messages.value == null) Thread.sleep(10) }
        assertTrue(viewModel.messages.value.toString(), viewModel.messages.value is PremiumMessage.Error)
        // Resets messages to null so the next wait waits for restore's own message instead of
        // seeing this error.
        viewModel.clearMessage()

        viewModel.restorePurchases()
        offMain { while (viewModel.messages.value == null) Thread.sleep(10) }
        assertEquals(PremiumMessage.NoPurchasesFound, viewModel.messages.value)
        assertFalse(viewModel.uiState.value.isPremium)
        // Checked on the manager itself, not only through the view model's state.
        assertEquals(PremiumStatus.FREE, manager.premiumStatusFlow.value)
        // Stops the MainScope collector so it does not outlive the test.
        collecting.cancel()
    }
}
