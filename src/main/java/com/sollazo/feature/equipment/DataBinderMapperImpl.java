/*
 * Serves data-binding lookups for this package from three shared static tables and returns five
 * dependency mappers from collectDependencies. A layout id reaches layoutIds in getDataBinder, a
 * tag string reaches InnerLayoutIdLookup.sKeys in getLayoutId, and a numeric id reaches
 * InnerBrLookup.sKeys in convertBrIdToString. Both binder methods demand a view tag only when
 * layoutIds holds a positive value for the id. They return null whenever they do not throw.
 */
package com.sollazo.feature.equipment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * An absent key reads as 0 from SparseIntArray, and 0 fails the positive check in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only id 0 is mapped here, to "_all"; other ids resolve to null.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 equals the number of mappers added below; each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag this throws RuntimeException; with one, the method still falls through to
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the read of views[0], which would throw on an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, any tag absent from the table gives a null Integer here, and the next line maps
    // it to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
