/*
 * Data-binding mapper for a module that binds no layouts itself. collectDependencies lists the
 * mappers of eight other modules. Both getDataBinder overloads return null after an optional tag
 * check against LAYOUT_ID_LOOKUP.
 */
package com.sollazo.feature.solarsystem3d;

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
   * Created with no entries, and SparseIntArray.get returns 0 for a missing key, so while the
   * array stays empty the tag checks in getDataBinder are skipped.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    List<DataBinderMapper> list = new ArrayList<>(8);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.sollazo.common.DataBinderMapperImpl());
    list.add(new com.sollazo.data.DataBinderMapperImpl());
    list.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    list.add(new com.sollazo.feature.skyview.DataBinderMapperImpl());
    list.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    list.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
    list.add(new com.sollazo.preferences.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The error call is reached only when the layout id maps to a positive value and the view has
    // no tag; every path ends in null.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
      return null;
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes first, so views[0] is never read from an empty array.
    if (views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      ImageProxyCloser.throwRuntimeException("view must have a tag");
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    static {
      new HashMap<>(0);
    }
  }

  public static class InnerBrLookup {
    static {
      CommonHelpers.newSparseArrayWith(1, 0, "_all");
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
