/*
 * Renders one premium purchase option as a rounded card with the product name and an optional
 * badge, the price (with the regular price struck through during a campaign offer), a billing
 * line, optional trial and secondary badges, and an action button. PricingCard takes its colors,
 * default badge and button style from isRecommended. It builds the billing and trial text from the
 * product's period strings through parseTrialDays, which formatTrialPeriod also calls. The card
 * holds no state, and the caller supplies the button text and click handler.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Explicit badgeLabel and billingText take precedence over the values derived from the product,
 * and buttonEnabled is passed to whichever button variant is shown.
 */
@Composable
fun PricingCard(product: PurchaseProduct,
    isRecommended: Boolean,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonEnabled: Boolean = true,
    badgeLabel: String? = null,
    secondaryBadge: String? = null,
    billingText: String? = null): Unit {
  // The same shape is passed to clip and border so the border outline matches the clipped corners.
  val cardShape = RoundedCornerShape(20.dp)
  val containerColor =
      if (isRecommended) {
        Color(0xFF1A2230).copy(alpha = 0.92f)
      } else {
        PremiumColors.secondaryBorderColor.copy(alpha = 0.86f)
      }
  val borderColor =
      if (isRecommended) {
        PremiumColors.glowShadowColor.copy(alpha = 0.34f)
      } else {
        PremiumColors.accentColor.copy(alpha = 0.08f)
      }
  // A supplied badgeLabel is shown even on a non-recommended card, a recommended card with no
  // label gets the default badge, and any other card gets no badge.
  val resolvedBadge = badgeLabel ?: if (isRecommended) stringResource(R.string.premium_recommended_badge) else null
  // The test tag includes productId so each card can be found on its own, and padding comes last
  // so only the content is inset inside the colored area.
  Box(
      modifier =
          modifier.fillMaxWidth().testTag("pricing_card_${product.productId}")
              .clip(cardShape).border(1.dp, borderColor, cardShape).background(containerColor)
              .padding(20.dp)) {
        Column(verticalArrangement = Arrangement.Top) {
          Row(
              modifier = Modifier.fillMaxWidth(),
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.Start) {
                Text(
                    text = product.name,
                    style = MaterialTheme.typography.titleMedium,
                    color = PremiumColors.accentColor,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f))
                resolvedBadge?.let { label ->
                  Surface(
                      shape = RoundedCornerShape(999.dp),
                      color = PremiumColors.glowShadowColor.copy(alpha = 0.16f)) {
                        Text(
                            text = label,
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                            style = MaterialTheme.typography.labelLarge,
                            color = PremiumColors.glowShadowColor,
                            fontWeight = FontWeight.Bold)
                      }
                }
              }
          Spacer(Modifier.height(10.dp))
          Row(
              verticalAlignment = Alignment.CenterVertically) {
                // The regular price is only shown struck through while the product is on sale
                product.originalFormattedPrice?.takeIf { product.isCampaignOffer }?.let { regularPrice ->
                  Text(
                      text = regularPrice,
                      modifier =
                          Modifier.padding(end = 10.dp)
                              .testTag("premium_regular_price_${product.productId}"),
                      style = MaterialTheme.typography.bodySmall,
                      color = PremiumColors.accentColorMuted,
                      textDecoration = TextDecoration.LineThrough)
                }
                // The current price always shows, whether or not a regular price precedes it.
                Text(
                    text = product.price,
                    style = MaterialTheme.typography.bodyMedium,
                    color = PremiumColors.accentColor,
                    fontWeight = FontWeight.Bold)
              }
          Spacer(Modifier.height(4.dp))
          // Order matters here: one-time purchases win, then "P1M" counts as monthly, and every
          // other subscription period is treated as yearly. A monthly plan with a trial therefore
          // keeps the monthly text and shows its trial only as a badge. For example, a yearly plan
          // with hasFreeTrial and period "P7D" yields the plural text for 7.
          val resolvedBillingText =
              billingText
                  ?: when {
                    product.type == PurchaseProduct.ProductType.ONE_TIME -> stringResource(R.string.premium_billing_one_time)
                    product.billingPeriod == "P1M" -> stringResource(R.string.premium_billing_monthly)
                    product.hasFreeTrial -> {
                      val trialDays = parseTrialDays(product.freeTrialPeriod)
                      if (trialDays != null) {
                        // trialDays is passed both as the plural quantity and as the format
                        // argument.
                        pluralStringResource(R.plurals.premium_billing_yearly_with_trial, trialDays, trialDays)
                      } else {
                        // A trial period that is not a day count, such as "P1W", falls back to the
                        // plain yearly text.
                        stringResource(R.string.premium_billing_yearly)
                      }
                    }
                    else -> stringResource(R.string.premium_billing_yearly)
                  }
          Text(
              text = resolvedBillingText,
              modifier =
                  Modifier.testTag("premium_billing_copy_${product.productId}"),
              style = MaterialTheme.typography.labelSmall,
              color = PremiumColors.accentColorMuted)
          // A trial badge appears only when the product has a trial and its period parses to days.
          val trialText = if (product.hasFreeTrial) formatTrialPeriod(product.freeTrialPeriod) else null
          // The gap above the badges is added only when at least one badge will be drawn.
          if (trialText != null || secondaryBadge != null) {
            Spacer(Modifier.height(12.dp))
            Column {
              trialText?.let { label ->
                PricingCardBadge(
                    text = label,
                    backgroundColor = Color(0xFF1F5D41),
                    textColor = Color.White)
              }
              secondaryBadge?.let { label ->
                PricingCardBadge(
                    text = label,
                    backgroundColor = PremiumColors.glowShadowColor.copy(alpha = 0.12f),
                    textColor = PremiumColors.glowShadowColor)
              }
            }
          }
          Spacer(Modifier.height(18.dp))
          // Only the recommended card uses the glowing button, and every other card gets the
          // secondary style.
          if (isRecommended) {
            GlowingButton(
                text = buttonText,
                onClick = onClick,
                isEnabled = buttonEnabled,
                modifier = Modifier.fillMaxWidth())
          } else {
            SecondaryButton(
                text = buttonText,
                onClick = onClick,
                isEnabled = buttonEnabled,
                modifier = Modifier.fillMaxWidth())
          }
        }
      }
}

/**
 * The bottom padding sits outside the colored pill and spaces stacked badges apart.
 */
@Composable
private fun PricingCardBadge(text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier): Unit {
  Surface(
      shape = RoundedCornerShape(999.dp),
      color = backgroundColor,
      modifier = modifier.padding(bottom = 8.dp)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelLarge,
            color = textColor,
            fontWeight = FontWeight.Bold)
      }
}

@Preview
@Composable
private fun PricingCardRecommendedPreview(): Unit {
  // The preview picks a fallback product by id, and first throws if no product has that id.
  MOTheme(darkTheme = false) {
    PricingCard(
        product = PurchaseProduct.fallbackProducts().first { it.productId == "premium_yearly" },
        isRecommended = true,
        buttonText = stringResource(R.string.premium_btn_start),
        onClick = {})
  }
}

@Preview
@Composable
private fun PricingCardSecondaryPreview(): Unit {
  MOTheme(darkTheme = false) {
    // The lifetime product exercises the non-recommended colors and button.
    PricingCard(
        product = PurchaseProduct.fallbackProducts().first { it.productId == "premium_lifetime" },
        isRecommended = false,
        buttonText = stringResource(R.string.premium_btn_buy),
        onClick = {})
  }
}

// Extracts the day count from a period such as "P7D"
fun parseTrialDays(period: String?): Int? =
    period
        ?.let { value -> Regex("P(\\d+)D").find(value)?.groupValues?.get(1)?.toIntOrNull() }

/**
 * Returns null when no day count can be read, which tells PricingCard to skip the trial badge. For
 * example, "P14D" gives a badge formatted with 14, while a null period gives null.
 */
@Composable
private fun formatTrialPeriod(period: String?): String? {
  val days = parseTrialDays(period)
  return if (days != null) {
    stringResource(R.string.premium_free_trial_badge, days)
  } else {
    null
  }
}
