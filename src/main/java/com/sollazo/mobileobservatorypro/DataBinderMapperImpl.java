/*
 * Maps data binding layouts to their binding classes for the app module. A layout resource id is
 * first turned into an internal number through a sparse lookup; only sky_view_information_text is
 * registered here, and its root view must carry the exact tag that layout writes before a
 * SkyViewInformationTextBindingImpl is built. Any other layout gets null, which leaves it to the
 * module mappers listed by collectDependencies. getLayoutId does the reverse lookup from tag to
 * layout id.
 */
package com.sollazo.mobileobservatorypro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.databinding.SkyViewInformationTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the app module: it binds the one data binding layout of the app,
 * sky_view_information_text, and lists the mappers of the modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal number of the one layout; numbering starts at 1 because the lookup returns 0 for ids
   * it does not hold.
   */
  private static final int LAYOUT_SKYVIEWINFORMATIONTEXT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sky_view_information_text, LAYOUT_SKYVIEWINFORMATIONTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered layout id, so the positive check below
    // separates this module's layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // A bound layout's root view carries its layout tag; a view without a tag cannot be matched
      // to a binding, so this throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_SKYVIEWINFORMATIONTEXT) {
        // Only this exact tag builds the binding; a different tag on a registered layout throws
        // with the received tag in the message.
        if ("layout/sky_view_information_text_0".equals(tag)) {
          return new SkyViewInformationTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sky_view_information_text is invalid. Received: " + tag);
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so the array form never builds a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the lookup above: this one tag gives the layout id, and any other tag gives 0.
    return "layout/sky_view_information_text_0".equals(tag) ? R.layout.sky_view_information_text : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the "_all" binding id; this module defines no other ids, so every other id gives
    // null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper per module that can hold bindings, so layouts not registered above are looked up
    // through these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollazo.backup.DataBinderMapperImpl());
    result.add(new com.sollazo.billing.DataBinderMapperImpl());
    result.add(new com.sollazo.common.DataBinderMapperImpl());
    result.add(new com.sollazo.core.telescope.DataBinderMapperImpl());
    result.add(new com.sollazo.data.DataBinderMapperImpl());
    result.add(new com.sollazo.database.DataBinderMapperImpl());
    result.add(new com.sollazo.designsystem.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.apparentdiameters.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.augmented.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.eclipses.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.equipment.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.events.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.location.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.menu.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.planisphere.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.premium.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.settings.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.skyview.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.solarsystem3d.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.telescope.DataBinderMapperImpl());
    result.add(new com.sollazo.feature.webpages.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.resources.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.core.ui.DataBinderMapperImpl());
    result.add(new com.sollazo.mobileobservatorypro.feature.splash.DataBinderMapperImpl());
    result.add(new com.sollazo.preferences.DataBinderMapperImpl());
    return result;
  }
}
