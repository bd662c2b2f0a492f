/*
 * Packages the arguments of one of three composable calls so the Compose runtime can replay that
 * call as a Function2 of composer and Integer: an event list item, a lazy grid, or the sky view
 * settings bottom sheet. Each constructor fixes type and stores its parameters into a shared set
 * of fields whose names fit the grid call, so the same field holds different kinds of value
 * depending on type. invoke branches on type, casts each field back to what that constructor
 * stored, recomputes the two flag words and forwards everything to the matching composable.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.components.EventListItemKt;
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionContent implements Function2 {
   /**
    * Holds the EventUiModel for type 0, the LazyGridState for type 1 and the SettingsCategory for
    * type 2. The casts in invoke rely on this pairing, and a mismatch throws ClassCastException.
    */
   public final Object state;
   /**
    * Holds onClick for type 0, the slots provider for type 1 and onDismiss for type 2.
    */
   public final Object slotsProvider;
   /**
    * Holds onLongClick, the padding, or the first sheet action, depending on type.
    */
   public final Object contentPadding;
   public final boolean reverseLayout;
   /**
    * Holds the third event action, the vertical arrangement, or the sheet's Integer selection. A
    * null selection passes the cast in invoke.
    */
   public final Object verticalArrangement;
   /**
    * Holds the event label String, the horizontal arrangement, or the SkyViewPresentationMode.
    */
   public final Object horizontalArrangement;
   public final boolean userScrollEnabled;
   public final boolean enabled;
   /**
    * Holds the first event action, the fling behavior, or the second sheet action.
    * overscrollEffect likewise holds the second event action, the overscroll effect, or the third
    * sheet action.
    */
   public final Object flingBehavior;
   public final Object overscrollEffect;
   public final Function1 content;

   public final Modifier modifier;
   /**
    * The flag words and the extra bit set are captured once at construction. Only changed and
    * changed1 are recomputed on each replay; flags is passed through unchanged.
    */
   public final int changed;
   public final int changed1;
   public final int flags;
   // 0: event list item, 1: lazy grid, otherwise: sky view settings sheet
   public final int type;

   /**
    * Type 0 constructor: the field each parameter lands in must match the cast used in the type 0
    * branch of invoke.
    */
   public ScreenSectionContent(EventUiModel model, Function0 onClick, Modifier modifier, Function0 onLongClick, boolean reverseLayout, String label, boolean userScrollEnabled, boolean enabled, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 content, int changed, int changed1, int flags) {
      this.type = 0;
      this.state = model;
      this.slotsProvider = onClick;
      this.modifier = modifier;
      this.contentPadding = onLongClick;
      this.reverseLayout = reverseLayout;
      this.horizontalArrangement = label;
      this.userScrollEnabled = userScrollEnabled;
      this.enabled = enabled;
      this.flingBehavior = firstAction;
      this.overscrollEffect = secondAction;
      this.verticalArrangement = thirdAction;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.flags = flags;
   }

   /**
    * Type 1 constructor: fields are filled in the order LazyGrid takes them.
    */
   public ScreenSectionContent(Modifier modifier, LazyGridState state, LazyGridSlotsProvider slotsProvider, PaddingValues contentPadding, boolean reverseLayout, boolean userScrollEnabled, FlingBehavior flingBehavior, boolean enabled, OverscrollEffect overscrollEffect, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Function1 content, int changed, int changed1, int flags) {
      this.type = 1;
      this.modifier = modifier;
      this.state = state;
      this.slotsProvider = slotsProvider;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.userScrollEnabled = userScrollEnabled;
      this.flingBehavior = flingBehavior;
      this.enabled = enabled;
      this.overscrollEffect = overscrollEffect;
      this.verticalArrangement = verticalArrangement;
      this.horizontalArrangement = horizontalArrangement;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.flags = flags;
   }

   /**
    * Type 2 constructor: changing which field stores a parameter needs the same change in the
    * default branch of invoke.
    */
   public ScreenSectionContent(Function0 onDismiss, Modifier modifier, Function0 firstAction, Function0 secondAction, SettingsCategory category, Integer selection, boolean reverseLayout, boolean userScrollEnabled, SkyViewPresentationMode mode, boolean enabled, Function0 thirdAction, Function1 content, int changed, int changed1, int flags) {
      this.type = 2;
      this.slotsProvider = onDismiss;
      this.modifier = modifier;
      this.contentPadding = firstAction;
      this.flingBehavior = secondAction;
      this.state = category;
      this.verticalArrangement = selection;
      this.reverseLayout = reverseLayout;
      this.userScrollEnabled = userScrollEnabled;
      this.horizontalArrangement = mode;
      this.enabled = enabled;
      this.overscrollEffect = thirdAction;
      this.content = content;
      this.changed = changed;
      this.changed1 = changed1;
      this.flags = flags;
   }

   /**
    * Each branch needs force to be an Integer, but only the recomputed flags are passed on.
    */
   public Object invoke(Object composer, Object force) {
      switch (this.type) {
         case 0:
            ((Integer)force).getClass();
            // Setting the lowest bit of changed before updateChangedFlags happens in every branch;
            // changed1 is updated without it.
            int itemChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int itemChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
            // Argument order must match EventListItem exactly; the reused fields are cast back to
            // what the type 0 constructor stored.
            EventListItemKt.EventListItem((EventUiModel)this.state, (Function0)this.slotsProvider, this.modifier, (Function0)this.contentPadding, this.reverseLayout, (String)this.horizontalArrangement, this.userScrollEnabled, this.enabled, (Function0)this.flingBehavior, (Function0)this.overscrollEffect, (Function0)this.verticalArrangement, this.content, (Composer)composer, itemChanged, itemChanged1, this.flags);
            return Unit.INSTANCE;
         case 1:
            ((Integer)force).intValue();
            int gridChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int gridChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
            // Unpacks each field into a typed local in the order LazyGrid takes them.
            Modifier gridModifier = this.modifier;
            LazyGridState gridState = (LazyGridState)this.state;
            LazyGridSlotsProvider gridSlotsProvider = (LazyGridSlotsProvider)this.slotsProvider;
            PaddingValues gridPadding = (PaddingValues)this.contentPadding;
            boolean gridReverseLayout = this.reverseLayout;
            boolean gridUserScrollEnabled = this.userScrollEnabled;
            FlingBehavior gridFlingBehavior = (FlingBehavior)this.flingBehavior;
            boolean gridEnabled = this.enabled;
            OverscrollEffect gridOverscrollEffect = (OverscrollEffect)this.overscrollEffect;
            Arrangement.Vertical gridVertical = (Arrangement.Vertical)this.verticalArrangement;
            Arrangement.Horizontal gridHorizontal = (Arrangement.Horizontal)this.horizontalArrangement;
            Function1 gridContent = this.content;
            Composer gridComposer = (Composer)composer;
            LazyGridKt.LazyGrid(gridModifier, gridState, gridSlotsProvider, gridPadding, gridReverseLayout, gridUserScrollEnabled, gridFlingBehavior, gridEnabled, gridOverscrollEffect, gridVertical, gridHorizontal, gridContent, gridComposer, gridChanged, gridChanged1, this.flags);
            return Unit.INSTANCE;
         default:
            ((Integer)force).getClass();
            int sheetChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            int sheetChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
            // Any type other than 0 or 1 reaches this branch; the only constructor that sets
            // another type sets 2.
            SkyViewSettingsBottomSheetKt.SkyViewSettingsBottomSheet((Function0)this.slotsProvider, this.modifier, (Function0)this.contentPadding, (Function0)this.flingBehavior, (SettingsCategory)this.state, (Integer)this.verticalArrangement, this.reverseLayout, this.userScrollEnabled, (SkyViewPresentationMode)this.horizontalArrangement, this.enabled, (Function0)this.overscrollEffect, this.content, (Composer)composer, sheetChanged, sheetChanged1, this.flags);
            return Unit.INSTANCE;
      }
   }
}
