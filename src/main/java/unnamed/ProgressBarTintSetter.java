/*
 * Applies a ColorStateList to one tint slot of a fixed ProgressBar, chosen by mode. Mode 0 sets
 * the progress tint, 1 the progress background tint, and any other value the indeterminate tint;
 * each call returns Unit.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressBarTintSetter implements Function1 {
    public final int mode;
    public final ProgressBar progressBar;

    public ProgressBarTintSetter(ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Each branch casts the argument to ColorStateList. Any other type throws
                // ClassCastException, while null passes the cast and reaches the setter.
                ColorStateList colorStateList = (ColorStateList) obj;
                this.progressBar.setProgressTintList(colorStateList);
                return Unit.INSTANCE;
            case 1:
                ColorStateList colorStateList2 = (ColorStateList) obj;
                this.progressBar.setProgressBackgroundTintList(colorStateList2);
                return Unit.INSTANCE;
            default:
                ColorStateList colorStateList3 = (ColorStateList) obj;
                this.progressBar.setIndeterminateTintList(colorStateList3);
                return Unit.INSTANCE;
        }
    }
}
