/*
 * Maps this package's data-binding layout and variable ids to bindings, and hands lookups on to
 * the base-adapters mapper through collectDependencies. Both getDataBinder overloads look up the
 * layout id and require a view tag only when the lookup is positive. Every path through them then
 * returns null.
 */
package com.sollazo.common;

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
   * Created with no entries, and SparseIntArray.get returns 0 for an absent key, so each lookup
   * below yields 0 until entries are added.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // An empty array returns null before view[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(view.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the base-adapters mapper so the data-binding framework consults it as well; the
    // capacity of 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static {
      CommonHelpers.newSparseArrayWith(1, 0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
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
