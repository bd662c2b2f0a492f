/*
 * Serves as this module's data-binding mapper without binding any layouts itself: it hands binding
 * work to the mappers listed in collectDependencies. Both getDataBinder overloads look up the
 * layout id in INTERNAL_LAYOUT_ID_LOOKUP and check view tags only when that lookup gives a
 * positive id. Otherwise they return null.
 */
package com.sollazo.feature.menu;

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
   * Built with capacity 0 and filled nowhere in this file. SparseIntArray.get returns 0 for a
   * missing key, and the > 0 checks below treat that as a layout this module does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns here, before views[0] is read, since reading it would throw
    // ArrayIndexOutOfBoundsException. Only the first view's tag is checked.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added. Data binding consults these so that layouts from
    // the library and sibling modules still get binders.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.billing.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    result.add(new com.sollazo.data.DataBinderMapperImpl());
    result.add(new com.sollazo.database.DataBinderMapperImpl());
    result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.location.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
    return result;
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
