/*
 * Data binding mapper for this module: it binds no layouts itself, so every lookup falls through,
 * and it lists the mappers of the modules it depends on so lookups can go on to those. Both
 * getDataBinder overloads check a layout id against tagRequiredLayouts, demand a tag on the root
 * view when the id is listed, then return null.
 */
package com.sollazo.feature.skyview;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommonHelpers;
import unnamed.ImageProxyCloser;

@SuppressWarnings("all")
public class DataBinderMapperImpl
    extends DataBinderMapper
{
    /**
     * Maps layout ids to a positive value when their root view must carry a tag; it is empty here,
     * so get returns the default 0 for any id.
     */
    public static final android.util.SparseIntArray tagRequiredLayouts = new android.util.SparseIntArray(0);
    
    @Override
    public final List collectDependencies() {
        // Capacity 9 matches the nine mappers added below, from the base adapters and the app's
        // other modules.
        final List result = new ArrayList(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sollazo.billing.DataBinderMapperImpl());
        result.add(new com.sollazo.common.DataBinderMapperImpl());
        result.add(new com.sollazo.core.telescope.DataBinderMapperImpl());
        result.add(new com.sollazo.data.DataBinderMapperImpl());
        result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
        result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
        result.add(new com.sollazo.preferences.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(
        androidx.databinding.DataBindingComponent bindingComponent, android.view.View view,
        int layoutId) {
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        // Only a positive value asks for the tag check; 0 means the layout is not known here.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {ImageProxyCloser.throwRuntimeException("view must have a tag");}
        }
        return null;
    }
    
    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(
        androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
        int layoutId) {
        // An empty views array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views.length == 0) {return null;}
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {ImageProxyCloser.throwRuntimeException("view must have a tag");}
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
