/*
 * Applies a stored color to a ColorPickerView through selectByHsvColor when the Runnable is run,
 * for example after it has been posted to a view or handler. Both kind branches make the same call
 * with the same exception handling.
 */
package unnamed;

import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorPickerRunnable implements Runnable {
    public final int kind;
    public final ColorPickerView view;
    /**
     * The color is passed to selectByHsvColor as stored, with no conversion or check here.
     */
    public final int color;

    public ColorPickerRunnable(ColorPickerView view, int color, int kind) {
        this.kind = kind;
        this.view = view;
        this.color = color;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int color = this.color;
        ColorPickerView colorPickerView = this.view;
        switch (kind) {
            case 0:
                // IllegalAccessException is printed and swallowed, so run returns normally.
                // Unchecked exceptions from selectByHsvColor still propagate.
                try {
                    colorPickerView.selectByHsvColor(color);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // This is the same call and handling as case 0, so every kind value gives the same
                // result.
                try {
                    colorPickerView.selectByHsvColor(color);
                    return;
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
