/*
 * Data binding mapper for the location module, which declares no layouts or binding variables of
 * its own. It reports nine mappers from dependent modules so that their bindings can be resolved
 * there. Both of its own getDataBinder methods return null on every path.
 */
package com.sollazo.feature.location;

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
     * Nothing in this class adds entries, so get returns the SparseIntArray default of 0 for any
     * id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        static {
            CommonHelpers.newSparseArrayWith(1, 0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            new HashMap<>(0);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 9 matches the nine mappers added: the base adapters library followed by
        // the project modules, in a fixed order.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(9);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.billing.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.common.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.data.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.database.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.designsystem.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.preferences.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A positive entry would mark a layout of this module, which requires a tag; in that case
        // throwRuntimeException is called, and null is returned either way.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && view.getTag() == null) {
            ImageProxyCloser.throwRuntimeException("view must have a tag");
            return null;
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The length check keeps viewArr[0] from being read when the array is empty.
        if (viewArr.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
            ImageProxyCloser.throwRuntimeException("view must have a tag");
        }
        return null;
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
