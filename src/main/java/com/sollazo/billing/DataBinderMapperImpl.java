/*
 * Maps layout ids to data bindings for this module and passes other lookups on to its
 * dependencies. Both getDataBinder overloads check a view tag only for layouts that
 * tagRequiredLayouts marks, and then return null.
 */
package com.sollazo.billing;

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
   * Starts empty, with an initial capacity of 0.
   */
  public static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lookups that this mapper cannot answer are passed to the base adapters mapper and the common
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not present, so layouts without an entry skip
    // the tag check.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is passed with a message to ImageProxyCloser.throwRuntimeException.
      if (tag == null) ImageProxyCloser.throwRuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] from being read on an empty array.
    if(views.length == 0)
    {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) ImageProxyCloser.throwRuntimeException("view must have a tag");
    }
    return null;
  }

  public static class InnerBrLookup {
    static {
      // Runs once, when the class is first initialized.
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
