/*
 * Data binding mapper for this UI module that binds nothing itself: both getDataBinder overloads
 * return null, getLayoutId returns 0, and only id 0 converts to a name. Real layout binding is
 * left to the single dependency mapper that collectDependencies returns.
 */
package com.sollazo.mobileobservatorypro.core.ui;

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
   * Layout ids whose root view must carry a tag; it is built empty, so get returns the default 0
   * for every id.
   */
  public static final SparseIntArray layoutIdsRequiringTag;

  static {
    SparseIntArray layoutIds = new SparseIntArray(0);
    layoutIdsRequiringTag = layoutIds;
  }

  @Override
  public final List collectDependencies() {
    // Sized for its one entry, the data binding library's base adapters mapper.
    ArrayList dependencies = new ArrayList(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table, get yields 0 for any layoutId, so this branch is skipped and null is
    // returned.
    if(layoutIdsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
      return null;
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access; an empty array skips the check and returns null.
    if(views.length != 0) {
      if(layoutIdsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
      }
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
      new HashMap(0);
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
