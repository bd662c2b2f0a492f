/*
 * Holds two previews of PricingCard on the primary background: one for a featured one-time product
 * and one for a subscription that is not featured. Each builds a PurchaseProduct with a sample id,
 * type, name and price text that is already formatted, then passes card-level texts next to it.
 * The two differ in the optional text they set, a badge for the featured card and a savings line
 * for the other.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.sollazo.billing.model.PurchaseProduct

object `ComposableSingletons$PricingCardKt` {
    @JvmField
    val lifetimePreview = composableLambdaInstance(
        key = 1088123259,
        tracked = false,
        block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(16.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = {
                    PricingCard(
                        product = PurchaseProduct(
                            productId = "premium_lifetime",
                            type = PurchaseProduct.ProductType.ONE_TIME,
                            name = "Lifetime",
                            price = "€19.99"
                        ), isFeatured = true, buttonText = "Get Lifetime Access", {},
                        badgeText = "Recommended"
                    )
                }
            )
        })

    @JvmField
    val yearlyPreview = composableLambdaInstance(
        key = -315209964,
        tracked = false,
        block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(16.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = {
                    PricingCard(
                        product = PurchaseProduct(
                            productId = "premium_yearly",
                            type = PurchaseProduct.ProductType.SUBSCRIPTION,
                            name = "Yearly",
                            price = "€14.99/year"
                        ), isFeatured = false, buttonText = "Subscribe Yearly", {},
                        savingsText = "Save 17% vs monthly"
                    )
                }
            )
        })
}
