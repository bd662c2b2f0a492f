/*
 * Handles callbacks for a TextFieldDecoratorModifierNode, with the kind fixed at construction
 * choosing the branch and every branch working on the node given at construction. Kind 0 takes a
 * Boolean: when true it may call F.z and T2, and when false it runs O2 and a chain of updates on
 * the field's TextFieldState. In both cases it then passes a new b to ObserverModifierNodeKt.a.
 * Kinds 1, 2, 4 and 5 take DragAndDropEvents. Kind 3 turns an Offset into a collapsed TextRange,
 * kind 6 appends the current TextLayoutResult to a list, and any other kind writes a Boolean into
 * node.F.n.
 */
package unnamed;

import androidx.compose.foundation.content.ReceiveContentListener;
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt;
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.DragAndDropHoverInteraction;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.undo.TextFieldEditUndoBehavior;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.ObserverModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRangeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorHandler implements Function1 {
   public final TextFieldDecoratorModifierNode node;
   public final int kind;

   public TextFieldDecoratorHandler(TextFieldDecoratorModifierNode node, int kind) {
      this.kind = kind;
      this.node = node;
   }

   @Override
   public final Object invoke(Object arg) {
      boolean shouldReset = false;
      Unit unit = Unit.INSTANCE;
      TextFieldDecoratorModifierNode node = this.node;
      switch (this.kind) {
         case 0: {
            boolean focused = (Boolean)arg;
            if (node.H && !node.I) {
               shouldReset = true;
            }

            if (focused) {
               // F.z(false) is skipped when the current input mode equals InputMode.c.
               if (((InputModeManager)CompositionLocalConsumerModifierNodeKt.a(node, CompositionLocalsKt.m)).a()
                  != InputMode.c) {
                  node.F.z(false);
               }

               if (shouldReset) {
                  node.T2(false);
               }
            } else {
               node.O2();
               TransformedTextFieldState state = node.D;
               TextFieldState textState = state.a;
               InputTransformation transformation = state.b;
               // These steps run in order: the buffer passes through i(null) and state.o before
               // textState.b receives the transformation together with MergeIfPossible, and then
               // e(true) and D.a() follow.
               TextFieldEditUndoBehavior behavior = TextFieldEditUndoBehavior.MergeIfPossible;
               textState.b.d().b();
               TextFieldBuffer buffer = textState.b;
               buffer.i(null);
               state.o(buffer);
               textState.b(transformation, true, behavior);
               textState.e(true);
               node.D.a();
            }

            ObserverModifierNodeKt.a(node, new androidx.compose.foundation.text.input.internal.b(node, 2));
            return unit;
         }
         case 1: {
            DragAndDropEvent event = (DragAndDropEvent)arg;
            // The event is forwarded only when a configuration is found; otherwise the branch
            // returns Unit without using it.
            if (ReceiveContentConfigurationKt.a(node) != null) {
               DragAndDropRequestPermission_androidKt.a(node, event);
            }

            return unit;
         }
         case 2: {
            DragAndDropEvent event = (DragAndDropEvent)arg;
            // A new Enter interaction is created for each event, handed to M.b and also kept in
            // node.R. The listener call that follows is skipped when there is no configuration or
            // no listener.
            DragAndDropHoverInteraction.Enter enter = new DragAndDropHoverInteraction.Enter();
            node.M.b(enter);
            node.R = enter;
            ReceiveContentConfiguration configuration = ReceiveContentConfigurationKt.a(node);
            if (configuration != null) {
               ReceiveContentListener listener = configuration.a();
               if (listener != null) {
                  listener.a();
               }
            }

            return unit;
         }
         case 3: {
            long position = ((Offset)arg).getPackedValue();
            TextLayoutState layoutState = node.E;
            LayoutCoordinates coordinates = layoutState.b();
            // The raw position is used unless coordinates exist and coordinates.b() is true, in
            // which case it is first converted through coordinates.F.
            long localPosition = position;
            if (coordinates != null) {
               localPosition = position;
               if (coordinates.b()) {
                  localPosition = coordinates.F(position);
               }
            }

            int offset = node.E.d(localPosition, true);
            // A negative result from E.d leaves node.D untouched, while a result of 5 becomes the
            // collapsed range TextRange(5, 5). F.F runs in both cases with the local position.
            if (offset >= 0) {
               node.D.m(TextRangeKt.TextRange(offset, offset));
            }

            node.F.F(Handle.Cursor, localPosition);
            return unit;
         }
         case 4: {
            DragAndDropEvent event = (DragAndDropEvent)arg;
            // Kinds 4 and 5 both call P2 first. Kind 4 then also calls F.b, and calls the
            // listener's d when a configuration and a listener exist.
            node.P2();
            node.F.b();
            ReceiveContentConfiguration configuration = ReceiveContentConfigurationKt.a(node);
            if (configuration != null) {
               ReceiveContentListener listener = configuration.a();
               if (listener != null) {
                  listener.d();
               }
            }

            return unit;
         }
         case 5: {
            DragAndDropEvent event = (DragAndDropEvent)arg;
            node.P2();
            return unit;
         }
         case 6: {
            TextLayoutResult layoutResult = node.E.c();
            // Returns List.add's Boolean when a layout exists and false when E.c() returns null,
            // so the caller can tell whether anything was appended.
            return layoutResult != null ? ((List)arg).add(layoutResult) : false;
         }
         default: {
            // Serves every kind from 7 up, and any negative kind. booleanValue throws on a null
            // argument before the value is written into node.F.n.
            Boolean value = (Boolean)arg;
            value.booleanValue();
            ((SnapshotMutableStateImpl)node.F.n).setValue(value);
            return unit;
         }
      }
   }
}
