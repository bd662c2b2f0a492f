/*
 * Holds the arguments of one DropdownMenuItemContent call so Compose can replay it. invoke casts
 * its first argument to a Composer and renders the menu item content again with the stored leading
 * content, click handler, modifier, text, trailing content, enabled state, colors, padding and
 * interaction source. The incoming integer is unboxed and then ignored, so only the stored mask
 * drives the call.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuItemContentWrapper implements Function2 {
  public final Function2 leadingContent;
  public final Function0 onClick;
  public final Modifier modifier;
  public final Function2 text;
  public final Function2 trailingContent;
  public final boolean enabled;
  public final MenuItemColors colors;
  public final PaddingValues padding;
  public final MutableInteractionSource interactionSource;
  /**
   * Changed mask from the original call; invoke sets its bit 0 before re-encoding it.
   */
  public final int changedFlags;

  public DropdownMenuItemContentWrapper(Function2 leadingContent, Function0 onClick, Modifier modifier, Function2 text, Function2 trailingContent, boolean enabled, MenuItemColors colors, PaddingValues padding, MutableInteractionSource interactionSource, int changedFlags) {
    this.leadingContent = leadingContent;
    this.onClick = onClick;
    this.modifier = modifier;
    this.text = text;
    this.trailingContent = trailingContent;
    this.enabled = enabled;
    this.colors = colors;
    this.padding = padding;
    this.interactionSource = interactionSource;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // A first argument that is not a Composer throws ClassCastException here, before anything is
    // drawn.
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Example: a stored mask of 6 becomes 7 before updateChangedFlags, while a mask that already
    // has bit 0 set is unchanged by the OR.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    MenuKt.DropdownMenuItemContent(this.leadingContent, this.onClick, this.modifier, this.text, this.trailingContent, this.enabled, this.colors, this.padding, this.interactionSource, composer, updatedFlags);
    return Unit.INSTANCE;
  }
}
