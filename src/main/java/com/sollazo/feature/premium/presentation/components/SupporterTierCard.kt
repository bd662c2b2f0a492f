/*
 * Renders one supporter subscription tier as a rounded card with the tier title in the tier color,
 * the product's price followed by a per-year suffix, and one full-width action button. The
 * isActive and canChange flags choose both how strongly the card is outlined and which button
 * appears. Every button variant calls the same onClick, so the caller decides what a click means
 * in each state. The price string from PurchaseProduct is shown exactly as given. Two previews
 * show an inactive card and an active card.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Premium supporter card owned by the premium feature model.
 *
 * @param title The tier title used as the primary card label.
 * @param product The purchase product backing the tier offer.
 * @param startColor Tier color, also used as the gradient start color.
 * @param endColor Gradient end color.
 * @param isActive Whether this tier card is the current owned plan.
 * @param onClick Click action for the active or inactive card state.
 * @param modifier Optional modifier.
 * @param canChange Whether a different owned tier can be changed to this card.
 */
@Composable
fun SupporterTierCard(
  title: String,
  product: PurchaseProduct,
  startColor: Color,
  endColor: Color,
  isActive: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  canChange: Boolean = false,
) {
  // One shape is passed to both clip and border, so the background and the outline share the same
  // 16dp corners.
  val shape = RoundedCornerShape(16.dp)

  // Modifier order matters here. Clipping before border and background keeps the fill inside the
  // rounded corners, and placing padding last insets only the content, not the outline. An active
  // card gets a 2dp border at 0.9 alpha and a 0.8-alpha fill; an inactive card gets 1dp, 0.3 and
  // 0.5.
  Box(
    modifier =
      modifier
        .fillMaxWidth()
        .clip(shape)
        .border(
          if (isActive) 2.dp else 1.dp,
          startColor.copy(alpha = if (isActive) 0.9f else 0.3f),
          shape,
        )
        .background(
          PremiumColors.secondaryBorderColor.copy(alpha = if (isActive) 0.8f else 0.5f)
        )
        .padding(16.dp)
  ) {
    Column {
      // The title has weight 1f, so it takes all row width left over by any trailing content.
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
          text = title,
          color = startColor,
          fontWeight = FontWeight.Bold,
          modifier = Modifier.weight(1f),
          style = MaterialTheme.typography.titleLarge,
        )

        if (isActive) {
          Surface(shape = RoundedCornerShape(4.dp), color = startColor) {}
        }
      }

      Spacer(modifier = Modifier.height(12.dp))

      // The price and the suffix are joined with no separator. For "CHF 5.00", any space before
      // the per-year text has to come from the string resource itself.
      Text(
        text = "${product.price}${stringResource(R.string.supporter_per_year)}",
        color = PremiumColors.accentColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium,
      )

      Spacer(modifier = Modifier.height(16.dp))

      // The branches are checked in order, so isActive wins over canChange. An active card always
      // shows the manage button, and the gradient subscribe button appears only when both flags
      // are false, which is the default for canChange.
      when {
        isActive ->
          SecondaryButton(
            text = stringResource(R.string.supporter_manage_on_play),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
          )
        canChange ->
          SecondaryButton(
            text = stringResource(R.string.supporter_change_tier),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
          )
        else ->
          TierButton(
            text = stringResource(R.string.supporter_subscribe_button),
            onClick = onClick,
            startColor = startColor,
            endColor = endColor,
            modifier = Modifier.fillMaxWidth(),
          )
      }
    }
  }
}

// ── Previews ─────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun SupporterTierCardPreview() {
  // This preview leaves canChange at its default and sets isActive to false, so it shows the
  // gradient subscribe button.
  MOTheme {
    SupporterTierCard(
      title = "Gold",
      product =
        PurchaseProduct(
          type = PurchaseProduct.ProductType.SUBSCRIPTION,
          productId = "supporter_gold_yearly",
          price = "CHF 5.00",
        ),
      startColor = SupporterTierColors.Gold,
      endColor = SupporterTierColors.Orange,
      isActive = false,
      onClick = {},
    )
  }
}

@Preview
@Composable
private fun SupporterTierCardActivePreview() {
  // With isActive true, this preview shows the manage button and the stronger border and fill.
  MOTheme {
    SupporterTierCard(
      title = "Silver",
      product =
        PurchaseProduct(
          type = PurchaseProduct.ProductType.SUBSCRIPTION,
          productId = "supporter_silver_yearly",
          price = "CHF 2.00",
        ),
      startColor = SupporterTierColors.Silver,
      endColor = SupporterTierColors.SteelBlue,
      isActive = true,
      onClick = {},
    )
  }
}

/** Full-width button with a color gradient background. */
@Composable
private fun TierButton(
  text: String,
  onClick: () -> Unit,
  startColor: Color,
  endColor: Color,
  modifier: Modifier = Modifier,
) {
  // The shape is applied before background and clickable, so both the gradient and the click area
  // stay inside the 12dp corners.
  val shape = RoundedCornerShape(12.dp)

  // The gradient runs horizontally from startColor to endColor across whatever width the caller's
  // modifier gives, here the full card width.
  Box(
    modifier =
      modifier
        .height(48.dp)
        .clip(shape)
        .background(
          brush =
            Brush.horizontalGradient(
              listOf(startColor, endColor)
            )
        )
        .clickable(onClick = onClick),
    contentAlignment = Alignment.Center,
  ) {
    // The label color is fixed and does not follow the tier colors passed in.
    Text(
      text = text,
      color = Color(0xFF1A1A1A),
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.titleSmall,
    )
  }
}
