/*
 * Data-binding mapper for this module. It binds no layouts of its own, and collectDependencies
 * returns two further mappers: the base-adapters one and the common module's.
 */
package com.sollazo.backup;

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
     * It starts with no entries, so get(i) returns 0 for every id and both getDataBinder overloads
     * return null.
     */
    public static final SparseIntArray tagLayouts = new SparseIntArray(0);

    public static class InnerBrLookup {
        static {
            CommonHelpers.newSparseArrayWith(1, 0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        static {
            new HashMap(0);
        }
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.sollazo.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int layoutFlag = tagLayouts.get(i);
        // A layout id that is not in tagLayouts, or a view that already has a tag, gives null;
        // only an untagged view for a known layout reaches the error call.
        if (layoutFlag <= 0 || view.getTag() != null) {
            return null;
        }
        ImageProxyCloser.throwRuntimeException("view must have a tag");
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The length check comes first, so an empty array returns null before viewArr[0] is read.
        if (viewArr.length == 0 || tagLayouts.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        ImageProxyCloser.throwRuntimeException("view must have a tag");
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
