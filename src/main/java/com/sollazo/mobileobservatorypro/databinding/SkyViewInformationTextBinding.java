/*
 * Declares an abstract data binding that exposes seven TextViews of the sky_view_information_text
 * layout as public final fields and offers an inflate helper. The subclass passes the views into
 * the constructor, which hands the base class a count of 0 observed fields. inflate attaches the
 * layout to the given SkyViewInformationTextView, works out which children the inflation added,
 * and asks a DataBinderMapperImpl for the binding of those views, casting the result to this type.
 */
package com.sollazo.mobileobservatorypro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewInformationTextView;

/**
 * <p>
 * Provides static methods for creating binding classes and binding to the created views.
 */
public abstract class SkyViewInformationTextBinding extends ViewDataBinding {
    public final TextView azAltSunText;
    public final TextView azAltText;
    public final TextView raDecText;
    public final TextView textViewDate;
    public final TextView fovText;
    public final TextView siderealTimeText;
    public final TextView textViewTwilight;

    public SkyViewInformationTextBinding(DataBindingComponent component, View view, TextView azAltSunText,
            TextView azAltText, TextView raDecText, TextView textViewDate, TextView fovText,
            TextView siderealTimeText, TextView textViewTwilight) {
        super(component, view, 0);
        this.azAltSunText = azAltSunText;
        this.azAltText = azAltText;
        this.raDecText = raDecText;
        this.textViewDate = textViewDate;
        this.fovText = fovText;
        this.siderealTimeText = siderealTimeText;
        this.textViewTwilight = textViewTwilight;
    }

    /**
     * Inflates the layout into the given parent and returns its binding.
     *
     * @param inflater The inflater to use for inflating the view.
     * @param root     The view's parent, where the inflated view will be attached.
     */
    @NonNull
    public static SkyViewInformationTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull SkyViewInformationTextView root) {
        MergedDataBinderMapper mergedMapper = new androidx.databinding.DataBinderMapperImpl();
        // Counting children before and after inflation isolates the views this call added, so
        // children already in root are not passed to the mapper.
        int startChildren = root.getChildCount();
        int afterChildren = startChildren;
        inflater.inflate(R.layout.sky_view_information_text, root, true);
        afterChildren = root.getChildCount();

        ViewDataBinding binding = null;
        final int numViews = afterChildren - startChildren;
        // One added child is itself the binding root; for example, a parent holding 2 children
        // that grows to 3 passes root.getChildAt(2).
        if (numViews == 1) {
            binding = mergedMapper.getDataBinder(null, root.getChildAt(afterChildren - 1), R.layout.sky_view_information_text);
        } else {
            // Otherwise the added children, at indices startChildren to afterChildren - 1, go to
            // the mapper together as an array.
            final View[] children = new View[numViews];
            for (int i = 0; i < numViews; i++) {
                children[i] = root.getChildAt(i + startChildren);
            }
            binding = mergedMapper.getDataBinder(null, children, R.layout.sky_view_information_text);
        }
        // Throws ClassCastException if the mapper returns another binding type for this layout id.
        return (SkyViewInformationTextBinding) binding;
    }


}
