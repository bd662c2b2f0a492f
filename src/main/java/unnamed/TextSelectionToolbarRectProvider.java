/*
 * A Function1 with three behaviours over one TextFieldSelectionManager, chosen by variant. Variant
 * 0 wraps the manager in a CoreTextField onDispose object and returns it. Variant 1 calls the
 * manager's v method and returns Unit. Any other variant takes LayoutCoordinates, builds a Rect
 * around both selection handles from the manager's state, and hands it, with the field's
 * coordinates and the given coordinates, to TextContextMenuToolbarHandlerModifierKt.b. It returns
 * that result, or null when the field state or its coordinates are absent.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionToolbarRectProvider implements Function1 {
    public final int variant;
    public final TextFieldSelectionManager selectionManager;

    public TextSelectionToolbarRectProvider(TextFieldSelectionManager textFieldSelectionManager, final int variant) {
        this.variant = variant;
        this.selectionManager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final TextFieldSelectionManager textFieldSelectionManager = this.selectionManager;
        switch (this.variant) {
            case 0:
                return new CoreTextFieldKt$CoreTextField$lambda$17$0$$inlined$onDispose$1(textFieldSelectionManager);
            case 1:
                textFieldSelectionManager.v();
                return Unit.INSTANCE;
            default:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The rect stays Rect.f unless d is present and its p flag is false, in which case
                // the bounds below are computed.
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                Rect rect = Rect.f;
                if (legacyTextFieldState != null) {
                    if (legacyTextFieldState.p) {
                        // Only the local copy is cleared, and manager.d is left untouched, so the
                        // check at the end can still pass Rect.f on.
                        legacyTextFieldState = null;
                    }
                    if (legacyTextFieldState != null) {
                        OffsetMapping offsetMapping = textFieldSelectionManager.b;
                        // The selection long packs the start offset in its high 32 bits and the
                        // end offset in its low 32 bits. A packed value of (3 << 32) | 8 gives 3
                        // and 8, each then mapped through offsetMapping.b.
                        long selection = textFieldSelectionManager.m().b;
                        int startOffset = offsetMapping.b((int) (selection >> 32));
                        int endOffset = textFieldSelectionManager.b.b((int) (textFieldSelectionManager.m().b & 4294967295L));
                        LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                        LayoutCoordinates startHandleCoordinates;
                        // Handle positions are packed longs with x in the high half and y in the
                        // low half. A missing state or missing coordinates give 0L, which decodes
                        // to (0, 0).
                        long startHandle = legacyTextFieldState2 != null && (startHandleCoordinates = legacyTextFieldState2.c()) != null ? startHandleCoordinates.j0(textFieldSelectionManager.k(true)) : 0L;
                        LegacyTextFieldState legacyTextFieldState3 = textFieldSelectionManager.d;
                        LayoutCoordinates endHandleCoordinates;
                        long endHandle = legacyTextFieldState3 != null && (endHandleCoordinates = legacyTextFieldState3.c()) != null ? endHandleCoordinates.j0(textFieldSelectionManager.k(false)) : 0L;
                        LegacyTextFieldState legacyTextFieldState4 = textFieldSelectionManager.d;
                        // Each top stays 0 if the state or its coordinates are missing.
                        float endTop = 0.0f;
                        float startTop = 0.0f;
                        if (legacyTextFieldState4 != null) {
                            LayoutCoordinates startLineCoordinates = legacyTextFieldState4.c();
                            if (startLineCoordinates != null) {
                                TextLayoutResultProxy startProxy = legacyTextFieldState.d();
                                TextLayoutResult startLayout;
                                // This falls back to 0 when the layout proxy or its result is
                                // absent.
                                float startCursorTop = startProxy != null && (startLayout = startProxy.a) != null ? startLayout.c(startOffset).b : 0.0f;
                                // Packs the point (0, startCursorTop) into an offset
                                long startPoint = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(startCursorTop) & 4294967295L);
                                // Only the low half of the converted point is kept, as the y
                                // coordinate.
                                startTop = Float.intBitsToFloat((int) (startLineCoordinates.j0(startPoint) & 4294967295L));
                            }
                        }
                        LegacyTextFieldState legacyTextFieldState5 = textFieldSelectionManager.d;
                        if (legacyTextFieldState5 != null) {
                            LayoutCoordinates endLineCoordinates = legacyTextFieldState5.c();
                            if (endLineCoordinates != null) {
                                TextLayoutResultProxy endProxy = legacyTextFieldState.d();
                                TextLayoutResult endLayout;
                                float endCursorTop = endProxy != null && (endLayout = endProxy.a) != null ? endLayout.c(endOffset).b : 0.0f;
                                long endPoint = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(endCursorTop) & 4294967295L);
                                // The end cursor top is converted the same way, using endOffset.
                                endTop = Float.intBitsToFloat((int) (endLineCoordinates.j0(endPoint) & 4294967295L));
                            }
                        }
                        // Toolbar bounds span both handles and reach 25dp below the lower one
                        rect = new Rect(Math.min(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32))), Math.min(startTop, endTop), Math.max(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32))), Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)), Float.intBitsToFloat((int) (endHandle & 4294967295L))) + (25 * legacyTextFieldState.a.g.getDensity()));
                    }
                }
                // For example, handles at (10, 40) and (60, 52), with tops of 20 and 32 and a
                // density of 2, give Rect(10, 20, 60, 102), since 52 + 25 × 2 = 102.
                LegacyTextFieldState legacyTextFieldState6 = textFieldSelectionManager.d;
                if (legacyTextFieldState6 != null) {
                    // The field d is read again here, so the result depends on d being non-null
                    // now, not on the outcome of the earlier branch.
                    LayoutCoordinates fieldCoordinates = legacyTextFieldState6.c();
                    if (fieldCoordinates != null) {
                        return TextContextMenuToolbarHandlerModifierKt.b(rect, fieldCoordinates, layoutCoordinates);
                    }
                }
                // Returns null when the field state or its coordinates are missing.
                return null;
        }
    }
}
