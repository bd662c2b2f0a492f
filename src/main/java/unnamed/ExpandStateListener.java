/*
 * Keeps the expand button's accessibility description in step with its checked state. On each
 * change it picks the expanded or collapsed content-description string from the split button's
 * resources.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;
import com.sollazo.mobileobservatory.R;

public final class ExpandStateListener implements MaterialButton.OnCheckedChangeListener {
    public final MaterialSplitButton splitButton;
    public final MaterialButton expandButton;

    public ExpandStateListener(MaterialSplitButton splitButton, MaterialButton expandButton) {
        this.splitButton = splitButton;
        this.expandButton = expandButton;
    }

    /**
     * The string is resolved from splitButton's resources on every call to a. It is then passed,
     * together with the expand button, to ViewCompat.D.
     */
    @Override
    public final void a(boolean isChecked) {
        CharSequence expandStateDescription = this.splitButton.getResources().getString(isChecked ? R.string.mtrl_button_expanded_content_description : R.string.mtrl_button_collapsed_content_description);
        ViewCompat.D(this.expandButton, expandStateDescription);
    }
}
