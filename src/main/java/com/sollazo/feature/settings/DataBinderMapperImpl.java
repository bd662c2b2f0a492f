/*
 * Data-binding mapper whose layout table starts empty, so both getDataBinder overloads return
 * null: each looks the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, passes "view must have a tag" to
 * ImageProxyCloser.throwRuntimeException only for a positive hit on an untagged view, and
 * otherwise falls through. collectDependencies lists eight other modules' mappers, while the id
 * and tag lookups answer with constants.
 */
package com.sollazo.feature.settings;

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
   * Created with capacity 0; SparseIntArray.get yields 0 for an absent key, which the > 0 checks
   * read as no layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here keeps views[0] from being read on an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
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
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.backup.DataBinderMapperImpl());
    result.add(new com.sollazo.billing.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    result.add(new com.sollazo.data.DataBinderMapperImpl());
    result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    result.add(new com.sollazo.preferences.DataBinderMapperImpl());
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
