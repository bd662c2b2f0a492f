/*
 * Data-binding mapper for a module that binds no layouts of its own. Both getDataBinder overloads
 * return null, BR id 0 maps to "_all", and collectDependencies lists the base-adapters and
 * common-module mappers to consult besides this one. Before returning null, each overload checks
 * layoutTagFlags and reports a flagged layout whose root view has no tag.
 */
package com.sollazo.core.telescope;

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
   * Empty as built, so get returns SparseIntArray's default 0 for every layout id and both tag
   * checks fall through to null.
   */
  public static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(layoutTagFlags.get(layoutId) > 0 && view.getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
      return null;
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The length test comes first, so an empty array skips the check instead of reading view[0].
    if(view.length != 0 && layoutTagFlags.get(layoutId) > 0 && view[0].getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
      return null;
    }
    return null;
  }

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

  @Override
  public int getLayoutId(String tag) {
    // This module binds no layouts of its own.
    return 0;
  }
}
