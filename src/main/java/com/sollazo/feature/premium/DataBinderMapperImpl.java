/*
 * Acts as this module's data-binding mapper. collectDependencies returns the mapper instances of
 * five other modules, while the local lookups resolve only the "_all" id and no layouts. Both
 * getDataBinder overloads end in null on every path shown, after an optional tag check driven by
 * layoutIdTagRequirements.
 */
package com.sollazo.feature.premium;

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
   * Keyed by layout id. SparseIntArray.get yields 0 for a missing key, so while no entry is
   * positive the tag checks below are skipped.
   */
  public static final SparseIntArray layoutIdTagRequirements = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, in the order written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.billing.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A positive requirement means the view needs a tag. A missing one goes to
    // ImageProxyCloser.throwRuntimeException before null is returned.
    if(layoutIdTagRequirements.get(layoutId) > 0) {
      if(view.getTag() == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null here, so views[0] below cannot throw an index error.
    if(views.length == 0) {
      return null;
    }
    if(layoutIdTagRequirements.get(layoutId) > 0) {
      // Only the first view's tag is checked. Control then falls through to the final null.
      if(views[0].getTag() == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    static {
      new HashMap<String, Integer>(0);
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
