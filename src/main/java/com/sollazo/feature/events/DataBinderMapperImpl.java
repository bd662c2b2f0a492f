/*
 * Data-binding mapper for the events package that binds no layouts of its own. Both getDataBinder
 * overloads return null while the layout lookup table stays empty. collectDependencies hands back
 * seven other mappers, starting with the library base adapters mapper.
 */
package com.sollazo.feature.events;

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

    /**
     * Created empty. SparseIntArray.get returns 0 for a missing key, so with no entries every
     * layoutId maps to 0 and the greater-than-zero checks below are not entered.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, 
                                   View rootView, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root view without a tag goes to ImageProxyCloser.throwRuntimeException with the
            // message "view must have a tag".
            Object tag = rootView.getTag();
            if (tag == null) {
                ImageProxyCloser.throwRuntimeException("view must have a tag");
                return null;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, 
                                   View[] rootViews, int layoutId) {
        // An empty array returns here, before rootViews[0] could be read and throw
        // ArrayIndexOutOfBoundsException.
        if (rootViews.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // In the multi-view case only the first root view's tag is checked.
            Object tag = rootViews[0].getTag();
            if (tag == null) {
                ImageProxyCloser.throwRuntimeException("view must have a tag");
                return null;
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below; insertion order is kept, with the base
        // adapters mapper first.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sollazo.common.DataBinderMapperImpl());
        result.add(new com.sollazo.data.DataBinderMapperImpl());
        result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
        result.add(new com.sollazo.feature.location.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
        return result;
    }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds only _all (id 0) in this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module binds no layouts of its own.
    return 0;
  }
}
