/*
 * Holds composable lambdas for SupporterTierCard: two previews of the same Gold tier, and a small
 * badge row labelled as the current plan. The two previews build the same product and colours and
 * differ only in isHighlighted, so comparing them isolates that one flag. Both previews pair
 * SupporterTierColors.Gold as the tier colour with Orange as the gradient end colour, on the same
 * primary background and padding used by the other cards. The badge reads its label from a string
 * resource, so it follows the device language, while the preview texts are fixed strings.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.mobileobservatory.R

object `ComposableSingletons$SupporterTierCardKt` {
    @JvmField
    val goldTierPreview = composableLambdaInstance(
        key = 2146379046, tracked = false, block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(16.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = {
                    SupporterTierCard(
                        tierName = "Gold",
                        product = PurchaseProduct(
                            productId = "support_gold",
                            type = PurchaseProduct.ProductType.SUBSCRIPTION,
                            name = "Gold Supporter",
                            price = "€8.99",
                            billingPeriod = "P1Y"
                        ),
                        tierColor = SupporterTierColors.Gold,
                        gradientEndColor = SupporterTierColors.Orange,
                        isHighlighted = false,
                        onSubscribe = {}
                    )
                }
            )
        })

    /**
     * Uses the same arguments as goldTierPreview except isHighlighted = true; when one of the two
     * changes, change the other too, so that the highlight flag stays the only difference.
     */
    @JvmField
    val highlightedGoldTierPreview = composableLambdaInstance(
        key = -79092, tracked = false, block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(16.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = {
                    SupporterTierCard(
                        tierName = "Gold",
                        product = PurchaseProduct(
                            productId = "support_gold",
                            type = PurchaseProduct.ProductType.SUBSCRIPTION,
                            name = "Gold Supporter",
                            price = "€8.99",
                            billingPeriod = "P1Y"
                        ),
                        tierColor = SupporterTierColors.Gold,
                        gradientEndColor = SupporterTierColors.Orange,
                        isHighlighted = true,
                        onSubscribe = {}
                    )
                }
            )
        })

    /**
     * Unlike the previews, this lambda is content for a badge: a padded row with one bold small
     * label.
     */
    @JvmField
    val currentPlanBadge = composableLambdaInstance(
        key = 1303014127, tracked = false, block = @Composable {
            Row(
                modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // Color(Long) takes a packed ARGB value, so the label colour is fixed and does not
                // follow the MaterialTheme colour scheme, even though its typography does.
                Text(
                    text = stringResource(R.string.supporter_current_plan),
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(4279900698L),
                    fontWeight = FontWeight.Bold
                )
            }
        })
}
