/*
 * Data-binding mapper for this module: it registers eight other module mappers as dependencies and
 * binds no layouts itself, so both getDataBinder overloads return null in every case after an
 * optional view-tag check.
 */
package com.sollazo.feature.telescope;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommonHelpers;
import unnamed.ImageProxyCloser;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty, so every get falls back to SparseIntArray's default of 0.
     */
    public static final SparseIntArray layoutTagCounts;

    static {
        layoutTagCounts = new SparseIntArray(0);
    }

    /**
     * Builds a new list on each call, sized for the eight mappers added in this fixed order.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sollazo.billing.DataBinderMapperImpl());
        result.add(new com.sollazo.common.DataBinderMapperImpl());
        result.add(new com.sollazo.core.telescope.DataBinderMapperImpl());
        result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
        result.add(new com.sollazo.preferences.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the empty table, get(5) and any other id give 0, so this check is skipped.
        if(layoutTagCounts.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                ImageProxyCloser.throwRuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null before views[0] is read.
        if(views.length == 0) { return null; }
        // Only the first view's tag is checked.
        if(layoutTagCounts.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                ImageProxyCloser.throwRuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Both nested classes build a value once in a static block and keep no reference to it.
     */
    public static class InnerBrLookup {
        static {
            CommonHelpers.newSparseArrayWith(1, 0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            new HashMap<String, Integer>(0);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds only _all (id 0) in this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * The tag is never read, so null and every string give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // This module binds no layouts of its own.
    return 0;
  }
}
