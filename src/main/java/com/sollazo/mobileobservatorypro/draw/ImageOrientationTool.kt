/*
 * A compound view that lets the user set five integer values on scroll wheels, with a switch that
 * turns on a fine mode. In fine mode the first two wheels hold values 500 times larger and the
 * third and fourth hold values 10 times larger. The init block inflates the layout, builds one
 * NumericWheelAdapter per wheel and gives each wheel a change listener tagged with its position.
 * Toggling the switch rescales the stored values through applyOrientation, which also moves each
 * wheel to the matching item. notifyListener then divides the scale back out, so the listener
 * receives values in coarse units.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat

import com.sollazo.mobileobservatory.R
import com.sollazo.numberwheel.NumericWheelAdapter
import com.sollazo.numberwheel.WheelView

import timber.log.Timber

import unnamed.WheelChangeListener

class ImageOrientationTool(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Multipliers used in fine mode: coarseScale for the first two values and fineScale for the
     * third and fourth, while the fifth value is never scaled.
     */
    val fineScale = 10
    val coarseScale = 500
    val fineSwitch: SwitchCompat
    val firstWheel: WheelView
    val secondWheel: WheelView
    val thirdWheel: WheelView
    val fourthWheel: WheelView
    val fifthWheel: WheelView

    @JvmField val firstAdapter: NumericWheelAdapter
    @JvmField val secondAdapter: NumericWheelAdapter
    @JvmField val thirdAdapter: NumericWheelAdapter
    @JvmField val fourthAdapter: NumericWheelAdapter
    @JvmField val fifthAdapter: NumericWheelAdapter
    var orientationListener: ImageOrientationListener? = null


    /**
     * These are the raw wheel values, so in fine mode they hold the scaled-up numbers;
     * applyOrientation keeps them in step with the wheel positions.
     */
    @JvmField var firstAngle = 0
    @JvmField var secondAngle = 0
    @JvmField var thirdAngle = 0
    @JvmField var fourthAngle = 0
    @JvmField var fifthValue = 0

    /**
     * Rescales the stored values into the new mode. Turning fine on multiplies; turning it off
     * divides with integer truncation, so detail finer than one coarse step is lost. For example,
     * a firstAngle of 1234 in fine mode becomes 1234 / 500 = 2, and turning fine on again gives
     * 1000.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val firstAngle = firstAngle
        val fineScale = fineScale
        val coarseScale = coarseScale
        if (isChecked) {
            applyOrientation(
                firstAngle * coarseScale,
                secondAngle * coarseScale,
                thirdAngle * fineScale,
                fourthAngle * fineScale,
                fifthValue
            )
        } else {
            applyOrientation(
                firstAngle / coarseScale,
                secondAngle / coarseScale,
                thirdAngle / fineScale,
                fourthAngle / fineScale,
                fifthValue
            )
        }
        notifyListener()
    }

    /**
     * Stores all five values and moves each wheel to the item its adapter reports for that value.
     * It does not notify the listener, so callers such as onCheckedChanged call notifyListener
     * afterwards.
     */
    fun applyOrientation(
        firstAngle: Int,
        secondAngle: Int,
        thirdAngle: Int,
        fourthAngle: Int,
        fifthValue: Int
    ) {
        this.firstAngle = firstAngle
        this.secondAngle = secondAngle
        this.thirdAngle = thirdAngle
        this.fourthAngle = fourthAngle
        this.fifthValue = fifthValue
        var index = firstAdapter.getItemIndex(firstAngle)
        firstWheel.setCurrentItem(index)
        index = secondAdapter.getItemIndex(secondAngle)
        secondWheel.setCurrentItem(index)
        index = thirdAdapter.getItemIndex(thirdAngle)
        thirdWheel.setCurrentItem(index)
        index = fourthAdapter.getItemIndex(fourthAngle)
        fourthWheel.setCurrentItem(index)
        index = fifthAdapter.getItemIndex(fifthValue)
        fifthWheel.setCurrentItem(index)
    }

    fun notifyListener() {
        if (orientationListener != null) {
            // In fine mode the wheels hold scaled-up values
            val p1: Float
            val p2: Float
            // For example, in fine mode a first wheel value of 1500 is reported as 1500 / 500 =
            // 3.0 and a third wheel value of 25 as 25 / 10 = 2.5, while in coarse mode all values
            // pass through unchanged.
            if (fineSwitch.isChecked) {
                p1 = coarseScale.toFloat()
                p2 = fineScale.toFloat()
            } else {
                p1 = 1.0f
                p2 = 1.0f
            }
            orientationListener!!.onOrientationChanged(
                firstAngle / p1,
                secondAngle / p1,
                thirdAngle / p2,
                fourthAngle / p2,
                fifthValue.toFloat()
            )
            Timber.Forest.d("ImageOrientationTool", "${firstAngle / p1}, ${secondAngle / p1}, ${thirdAngle / p2}, ${fourthAngle / 1000.0f}, ${fifthValue.toFloat()}")
        }
    }

    /**
     * Returns the raw first wheel value without dividing out the fine-mode scale that
     * notifyListener applies; the parameter getters below also return raw values.
     */
    override fun getRotation(): Float {
        return firstAngle.toFloat()
    }

    val parameter2: Float
        get() = secondAngle.toFloat()

    val parameter3: Float
        get() = thirdAngle.toFloat()

    val parameter4: Float
        get() = fourthAngle.toFloat()

    val parameter5: Float
        get() = fifthValue.toFloat()

    fun setImageOrientationListener(imageOrientationListener: ImageOrientationListener?) {
        orientationListener = imageOrientationListener
    }

    /**
     * Receives the five values after each switch toggle, already divided back to coarse units.
     */
    interface ImageOrientationListener {
        fun onOrientationChanged(p1: Float, p2: Float, p3: Float, p4: Float, p5: Float)
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.deep_sky_image_orientation_tool, this)
        fineSwitch = findViewById(R.id.switchFine)
        fineSwitch.setOnCheckedChangeListener(this)
        firstWheel = findViewById(R.id.wheel1)
        firstWheel.setVisibleItems(3)
        // The first two wheels span -180000 to 180000, which is 360 × coarseScale on each side.
        firstAdapter = NumericWheelAdapter(
            context, -180000, 180000, "%3d", 0
        )
        firstWheel.setViewAdapter(firstAdapter)
        // Each wheel's change listener is built with this view and the wheel's position, from 0
        // for the first wheel to 4 for the fifth.
        firstWheel.addChangingListener(WheelChangeListener(this, 0))
        secondWheel = findViewById(R.id.wheel2)
        secondWheel.setVisibleItems(3)
        secondAdapter = NumericWheelAdapter(
            context, -180000, 180000, "%3d", 0
        )
        secondWheel.setViewAdapter(secondAdapter)
        secondWheel.addChangingListener(WheelChangeListener(this, 1))
        thirdWheel = findViewById(R.id.wheel3)
        thirdWheel.setVisibleItems(3)
        // The third wheel spans -3600 to 3600, which is 360 × fineScale on each side.
        thirdAdapter = NumericWheelAdapter(
            context, -3600, 3600, "%3d", 0
        )
        thirdWheel.setViewAdapter(thirdAdapter)
        thirdWheel.addChangingListener(WheelChangeListener(this, 2))
        fourthWheel = findViewById(R.id.wheel4)
        fourthWheel.setVisibleItems(3)
        // The fourth wheel covers 0 to 5000 and the fifth covers 0 to 255. These ranges stay the
        // same in both modes, even though the fourth value is scaled.
        fourthAdapter = NumericWheelAdapter(
            context, 0, 5000, "%3d", 3333
        )
        fourthWheel.setViewAdapter(fourthAdapter)
        fourthWheel.addChangingListener(WheelChangeListener(this, 3))
        fifthWheel = findViewById(R.id.wheel5)
        fifthWheel.setVisibleItems(3)
        fifthAdapter = NumericWheelAdapter(context, 0, 255, "%3d", 255)
        fifthWheel.setViewAdapter(fifthAdapter)
        fifthWheel.addChangingListener(WheelChangeListener(this, 4))
    }
}
