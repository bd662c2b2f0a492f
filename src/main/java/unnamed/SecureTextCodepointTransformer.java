/*
 * Maps code points for a secure text field. Variant 0 replaces every code point with the character
 * held in a State. Any other variant leaves the code point as it is at one position and swaps in
 * the mask character everywhere else.
 */
package unnamed;

import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.State;

public final class SecureTextCodepointTransformer implements CodepointTransformation {
    public final int variant;
    public final Object source;

    public SecureTextCodepointTransformer(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int i, int i2) {
        switch (this.variant) {
            case 0:
                return ((Character) ((State) this.source).getValue()).charValue();
            default:
                SecureTextFieldController secureTextFieldController = (SecureTextFieldController) this.source;
                // Example: if the int state holds 2, a call whose first argument is 2 returns the
                // second argument unchanged, and any other first argument returns the character
                // from the State.
                return i == ((SnapshotMutableIntStateImpl) secureTextFieldController.b.b).getIntValue() ? i2 : ((Character) secureTextFieldController.a.getValue()).charValue();
        }
    }
}
