/*
 * Turns a wheel movement into a numeric value on the image orientation tool. The index selects one
 * of five pairs of adapter and tool field. Each branch adds the wheel's current item position to
 * that adapter's minimum value and stores the sum in the tool. It then calls notifyListener so
 * that listeners see the new value.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.draw.ImageOrientationTool;
import com.sollazo.numberwheel.NumericWheelAdapter;
import com.sollazo.numberwheel.OnWheelChangedListener;
import com.sollazo.numberwheel.WheelView;

public final class WheelChangeListener implements OnWheelChangedListener {
    public final ImageOrientationTool tool;
    /**
     * 0 maps to fifthAdapter and fifthValue, 1 to the first pair, 2 to the fourth, 3 to the
     * second, and any other index to the third.
     */
    public final int index;

    public WheelChangeListener(ImageOrientationTool tool, int index) {
        this.index = index;
        this.tool = tool;
    }

    @Override
    public final void onChanged(WheelView wheel) {
        switch (this.index) {
            case 0:
                NumericWheelAdapter fifthAdapter = this.tool.fifthAdapter;
                // getClass() only null-checks the adapter, so a missing adapter throws before the
                // field changes.
                fifthAdapter.getClass();
                // The position comes from the wheel passed in, so this listener must be registered
                // on the wheel that uses this adapter.
                int currentItem = wheel.getCurrentItem();
                // The item position is an offset from the adapter's minimum: with minValue -90 and
                // item 100, the stored value is 10.
                this.tool.fifthValue = fifthAdapter.minValue + currentItem;
                // Called after the field is written, so the listener reads the updated value.
                this.tool.notifyListener();
                return;
            case 1:
                NumericWheelAdapter firstAdapter = this.tool.firstAdapter;
                firstAdapter.getClass();
                int currentItem2 = wheel.getCurrentItem();
                this.tool.firstAngle = firstAdapter.minValue + currentItem2;
                this.tool.notifyListener();
                return;
            case 2:
                NumericWheelAdapter fourthAdapter = this.tool.fourthAdapter;
                fourthAdapter.getClass();
                int currentItem3 = wheel.getCurrentItem();
                this.tool.fourthAngle = fourthAdapter.minValue + currentItem3;
                this.tool.notifyListener();
                return;
            case 3:
                NumericWheelAdapter secondAdapter = this.tool.secondAdapter;
                secondAdapter.getClass();
                int currentItem4 = wheel.getCurrentItem();
                this.tool.secondAngle = secondAdapter.minValue + currentItem4;
                this.tool.notifyListener();
                return;
            // Covers index 4 and any other value not matched above.
            default:
                NumericWheelAdapter thirdAdapter = this.tool.thirdAdapter;
                thirdAdapter.getClass();
                int currentItem5 = wheel.getCurrentItem();
                this.tool.thirdAngle = thirdAdapter.minValue + currentItem5;
                this.tool.notifyListener();
                return;
        }
    }
}
