/*
 * Maps layout ids to data-binding classes for this module, and with the layout table empty both
 * getDataBinder overloads return null. collectDependencies gives the data-binding runtime the base
 * adapters mapper so that lookups can continue there.
 */
package com.sollazo.mobileobservatorypro.core.resources;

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
   * The table starts empty, and SparseIntArray.get returns 0 for a missing key, so the > 0 tests
   * below pass only for ids that have been added to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * For example, layoutId 42 with an empty table gives get(42) = 0, so the tag check is skipped
   * and null is returned whether or not the view has a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Known layouts require a tagged root view
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
      return null;
    }
    return null;
  }

  /**
   * The length check comes first, so an empty array is never indexed.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Test tag to see if we need to do any checks
    if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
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
