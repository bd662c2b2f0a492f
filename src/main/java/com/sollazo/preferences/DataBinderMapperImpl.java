/*
 * Data-binding mapper for this module, which binds no layouts itself and points the runtime at two
 * dependency mappers. Both getDataBinder overloads look the layout id up in idTagLookup, where a
 * SparseIntArray miss yields 0. They check the view's tag only when that value is positive, and
 * every path then returns null, so no binding is ever produced here.
 */
package com.sollazo.preferences;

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

public class DataBinderMapperImpl extends DataBinderMapper
{
  @Override
  public final List collectDependencies()
  {
    // Returns the androidx base-adapters mapper and the com.sollazo.common mapper, so the runtime
    // can serve through them the lookups this module cannot.
    List result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup
  {
    static
    {
      CommonHelpers.newSparseArrayWith(1, 0, "_all");
    }
  }

  public static class InnerLayoutIdLookup
  {
    static
    {
      new HashMap<>(0);
    }
  }

  public static final SparseIntArray idTagLookup = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent DataBindingComponent, View view, int layoutId)
  {
    if (idTagLookup.get(layoutId) > 0)
    {
      if (view.getTag() == null)
      {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent DataBindingComponent, View[] views, int layoutId)
  {
    // The length test keeps views[0] from being read on an empty array.
    if ((views.length != 0) && idTagLookup.get(layoutId) > 0)
    {
      if (views[0].getTag() == null)
      {
        ImageProxyCloser.throwRuntimeException("view must have a tag");
        return null;
      }
    }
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
