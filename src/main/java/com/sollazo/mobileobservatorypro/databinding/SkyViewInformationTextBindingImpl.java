/*
 * Fills the abstract sky view information binding from a mapped view array and writes its texts on
 * each binding pass. The constructor maps the root into nine slots, gives seven TextViews to the
 * base class, tags the root, sets dirtyFlags to 8 and requests a rebind. executeBindings copies
 * and clears the flags under the lock. It builds each string from a string resource only when that
 * string's bit mask overlaps the copy, then writes it with TextViewBindingAdapter.setText under
 * the same mask. invalidateAll puts the flags back to 8 and asks for another pass.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.NiceLayout;

import java.text.DecimalFormat;

/**
 * <p>
 * Data binding implementation for the sky view information text layout.
 */
public class SkyViewInformationTextBindingImpl extends SkyViewInformationTextBinding {

    /**
     * Slots 6, 7 and 8 of the bindings array are found by view id through this map; the TextViews
     * at slots 1 to 5 are not listed here.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    // pending binding flags
    public long dirtyFlags = -1L;

    static {
        viewIdIndexMap.put(R.id.linearLayout, 6);
        viewIdIndexMap.put(R.id.textViewDate, 7);
        viewIdIndexMap.put(R.id.textViewTwilight, 8);
    }

    /**
     * Instantiates a new sky view information text binding impl.
     *
     * @param parent the parent
     * @param root   the root
     */
    public SkyViewInformationTextBindingImpl(@Nullable DataBindingComponent parent, @NonNull View root) {
        this(parent, root, mapBindings(parent, root, 9));
    }

    /**
     * Instantiates a new sky view information text binding impl.
     *
     * @param bindingComponent    the binding component
     * @param root                the root
     * @param bindings            the bindings
     */
    private SkyViewInformationTextBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Array order differs from parameter order: azAltSunText is slot 5, azAltText 3, raDecText
        // 2, textViewDate 7, fovText 4, siderealTimeText 1, textViewTwilight 8.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[8]);
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These five TextViews, like the slot 0 layout above, have their tags cleared;
        // textViewDate and textViewTwilight, found by id, keep theirs.
        this.azAltSunText.setTag(null);
        this.azAltText.setTag(null);
        this.raDecText.setTag(null);
        this.fovText.setTag(null);
        this.siderealTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each method here touches dirtyFlags only inside synchronized (this), so a pass run on
        // another thread sees the value set below.
        synchronized (this) {
            // Bit 3 lies inside every mask used in executeBindings(). 8 & 0xb, 8 & 0xe and 8 & 0xa are all 8, so
            // the first pass writes every text.
            dirtyFlags = 8L;
        }
        // schedules the bindings to run
        requestRebind();
    }

    /**
     * Map bindings.
     *
     * @param bindingComponent    the binding component
     * @param root                the root
     * @param numBindings         the num bindings
     * @return the object[]
     */
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                        int numBindings) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, null, viewIdIndexMap);
    }

    // Runs the pending bindings and writes the texts into the views.
    @Override
    protected final void executeBindings() {
        long dirtyFlagsLocal;
        // Copy and clear under the lock: a later invalidateAll sets fresh flags and requests its
        // own pass, so no update is dropped between the copy and the writes.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 8 & 0xb gives 8, so a first pass rebuilds the az/alt text, while a copy of 4 alone gives
        // 0 and leaves azAltText untouched.
        long azAltFlags = 0xbL & dirtyFlagsLocal;
        int sunAzimuth = 0;
        String azAltSunString = null;
        int sunAltitude;
        String siderealTimeString;
        String fovString;
        String raDecString;
        String azAltString;
        // A copy of 0 skips all formatting and every write below, since each later mask then
        // yields 0.
        if ((0xfL & dirtyFlagsLocal) != 0L) {
            if ((dirtyFlagsLocal & 0xeL) != 0L) {
                DecimalFormat format = NiceLayout.format0Digits;
                sunAltitude = (int) (double) (0.0F * 57.295776F);
                sunAzimuth = (int) (double) (0.0F * 57.295776F);
                // The bits of 0xa lie inside 0xe, so whenever raDecText and fovText are built
                // below, the sidereal string is built here too.
                if ((dirtyFlagsLocal & 0xaL) != 0L) {
                    Object[] siderealArgs = {NiceLayout.formatTime(0.0F * 57.295776F / 15.0F, true)};
                    siderealTimeString = siderealTimeText.getResources().getString(R.string.SiderialTimeValue, siderealArgs);
                } else {
                    siderealTimeString = null;
                }
            } else {
                sunAzimuth = 0;
                sunAltitude = 0;
                siderealTimeString = null;
            }
            if ((dirtyFlagsLocal & 0xaL) != 0L) {
                // raDecArgs holds right ascension and then declination, each as its int part
                // followed by NiceLayout.arcMinutesPart of the same value; both values are 0 here.
                Object[] raDecArgs = new Object[4];
                Object[] fovArgs = new Object[2];
                double declination = 0.0F * 57.295776F;
                int declinationMinutes = NiceLayout.arcMinutesPart(declination);
                fovArgs[0] = NiceLayout.formatAngle(0.0F * 57.295776F, 0);
                fovArgs[1] = NiceLayout.formatAngle(0.0F * 57.295776F, 0);
                double rightAscension = 0.0F * 57.295776F / 15.0F;
                int rightAscensionMinutes = NiceLayout.arcMinutesPart(rightAscension);
                fovString = fovText.getResources().getString(R.string.FOVNice, fovArgs);
                Resources resources = raDecText.getResources();
                raDecArgs[0] = (int) rightAscension;
                raDecArgs[1] = rightAscensionMinutes;
                raDecArgs[2] = (int) declination;
                raDecArgs[3] = declinationMinutes;
                raDecString = resources.getString(R.string.RADecNice, raDecArgs);
            } else {
                raDecString = null;
                fovString = null;
            }
            if (azAltFlags != 0L) {
                Object[] azAltArgs = new Object[3];
                DecimalFormat format = NiceLayout.format0Digits;
                Resources resources = azAltText.getResources();
                // With 0.0F the first argument is (int) 360.0F, that is 360, the second is 0, and
                // the third is left null.
                azAltArgs[0] = (int) (double) (360.0F - 57.295776F * 0.0F);
                azAltArgs[1] = (int) (double) (0.0F * 57.295776F);
                azAltArgs[2] = null;
                azAltString = resources.getString(R.string.AzAltNice, azAltArgs);
            } else {
                azAltString = null;
            }
        } else {
            sunAltitude = 0;
            siderealTimeString = null;
            raDecString = null;
            azAltString = null;
            fovString = null;
        }
        // The sun string is built outside the 0xf block yet reads sunAzimuth and sunAltitude; 0xe
        // lies inside 0xf, so a nonzero sunFlags means the 0xe branch above set both.
        long sunFlags = dirtyFlagsLocal & 0xeL;
        if (sunFlags != 0L) {
            azAltSunString = azAltSunText.getResources().getString(R.string.AzAltSunNice, Integer.valueOf(sunAzimuth), Integer.valueOf(sunAltitude), null);
        }
        // Each write uses the mask its string was built under, so a view receives text only in a
        // pass that computed that text.
        if (sunFlags != 0L) {
            TextViewBindingAdapter.setText(azAltSunText, azAltSunString);
        }
        if (azAltFlags != 0L) {
            TextViewBindingAdapter.setText(azAltText, azAltString);
        }
        if ((dirtyFlagsLocal & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(raDecText, raDecString);
            TextViewBindingAdapter.setText(fovText, fovString);
            TextViewBindingAdapter.setText(siderealTimeText, siderealTimeString);
        }
    }

    // Whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        // This stays true from construction until executeBindings() clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any other pending bits; 8 already passes every mask, so the
            // next pass rewrites all five bound texts.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and discards the value; nothing in this binding reads variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, because the base class was given a count of 0, so a field change
        // here never marks bindings dirty.
        return false;
    }
}
