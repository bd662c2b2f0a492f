/*
 * Holds the full argument set for a navigation drawer and forwards it when invoked with a Composer
 * and an Integer: to navigationDrawerContent when kind is 0, or to navigationDrawerSheet
 * otherwise. Both calls receive the same fifteen stored values in the same order, followed by the
 * Composer and the unboxed Integer. Their result is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MONavigationDrawerKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationDrawerInvoker implements Function2 {
   /**
    * Only 0 is tested; the second constructor sets 1, which reaches the default branch.
    */
   public final int kind;
   public final int index;
   public final String title;
   public final String subtitle;
   public final List items;
   public final Function1 onSelect;
   public final Function0 onDismiss;
   public final Function0 onOpen;
   public final boolean gesturesEnabled;
   public final Function0 onScrim;
   public final Function0 onAction;
   public final Function0 onSettings;
   public final String header;
   public final String footer;
   public final Function0 onBack;
   public final boolean expanded;

   /**
    * Sets kind 0. It takes gesturesEnabled first and expanded ninth, unlike the other constructor,
    * so an identical argument list fills different fields depending on which constructor is
    * called.
    */
   public NavigationDrawerInvoker(boolean gesturesEnabled, int index, String title, String subtitle, List items, Function1 onSelect, Function0 onDismiss, Function0 onOpen, boolean expanded, Function0 onScrim, Function0 onAction, Function0 onSettings, String header, String footer, Function0 onBack) {
      super();
      this.kind = 0;
      this.gesturesEnabled = gesturesEnabled;
      this.index = index;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onOpen = onOpen;
      this.expanded = expanded;
      this.onScrim = onScrim;
      this.onAction = onAction;
      this.onSettings = onSettings;
      this.header = header;
      this.footer = footer;
      this.onBack = onBack;
   }

   /**
    * Sets kind 1 and takes its arguments in exactly the order invoke passes them on.
    */
   public NavigationDrawerInvoker(int index, String title, String subtitle, List items, Function1 onSelect, Function0 onDismiss, Function0 onOpen, boolean gesturesEnabled, Function0 onScrim, Function0 onAction, Function0 onSettings, String header, String footer, Function0 onBack, boolean expanded) {
      super();
      this.kind = 1;
      this.index = index;
      this.title = title;
      this.subtitle = subtitle;
      this.items = items;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onOpen = onOpen;
      this.gesturesEnabled = gesturesEnabled;
      this.onScrim = onScrim;
      this.onAction = onAction;
      this.onSettings = onSettings;
      this.header = header;
      this.footer = footer;
      this.onBack = onBack;
      this.expanded = expanded;
   }

   /**
    * Unlike ComposeScreenInvoker, the Integer is passed to the target as given rather than rebuilt
    * from stored flags. A null p2 throws on unboxing.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (kind) {
         case 0: {
            return MONavigationDrawerKt.navigationDrawerContent(
                    index, title, subtitle, items, onSelect, onDismiss, onOpen,
                    gesturesEnabled, onScrim, onAction, onSettings, header, footer, onBack, expanded,
                    (Composer) p1, ((Integer) p2).intValue());
         }
         default: {
            return MONavigationDrawerKt.navigationDrawerSheet(
                    index, title, subtitle, items, onSelect, onDismiss, onOpen,
                    gesturesEnabled, onScrim, onAction, onSettings, header, footer, onBack, expanded,
                    (Composer) p1, ((Integer) p2).intValue());
         }
      }
   }
}
