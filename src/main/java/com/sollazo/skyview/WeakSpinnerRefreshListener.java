/*
 * Performs the same refresh as SpinnerRefreshListener, but reads the spinner from the preference
 * item's spinnerReference at callback time rather than holding it. Kind 0 rebuilds the landscape
 * list and any other value the Milky Way list. The item is reinitialized even when the reference
 * yields null; only the adapter swap and the selection restore are skipped when no spinner is
 * returned.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.widget.Spinner;

import com.sollazo.mobileobservatorypro.database.FileDownloader;

public final class WeakSpinnerRefreshListener
  implements FileDownloader.OnDatabaseUpdatedListener
{
  public final int kind;
  public final Context context;
  public final SkyViewPreferenceSpinnerItem preferenceItem;
  
  public WeakSpinnerRefreshListener(SkyViewPreferenceSpinnerItem preferenceItem, Context context, int kind)
  {
    this.kind = kind;this.preferenceItem = preferenceItem;this.context = context;
  }
  
  @Override
  public final void onDatabaseUpdated(int paramInt)
  {
    Context context = this.context;
    SkyViewPreferenceSpinnerItem localSkyViewPreferenceSpinnerItem = preferenceItem;
    Spinner localSpinner;
    switch(this.kind){
    default: 
      localSkyViewPreferenceSpinnerItem.initialize(SkyViewPreferenceSpinnerItem.getMilkyWayItem(context));
      // Read after initialize, so the adapter below is built over the new secondary items.
      localSpinner = localSkyViewPreferenceSpinnerItem.spinnerReference.get();
      if (localSpinner != null)
      {
        SkyViewPreferenceSecondaryItemsAdapter adapter = new SkyViewPreferenceSecondaryItemsAdapter(context, localSkyViewPreferenceSpinnerItem.secondaryItems);
        
        localSpinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The callback's argument is replaced by the stored index under preferenceKey, 0 if
        // absent, applied after setAdapter so it refers to the new list.
        paramInt = localSkyViewPreferenceSpinnerItem.preferences.getInt(localSkyViewPreferenceSpinnerItem.preferenceKey, 0);
        localSpinner.setSelection(paramInt);
      }
      return;
      
    case 0: 
      localSkyViewPreferenceSpinnerItem.initialize(SkyViewPreferenceSpinnerItem.getLandscapeItem(context));
      // Same null handling as the default branch: without a spinner only the item's rebuilt list
      // remains.
      localSpinner = localSkyViewPreferenceSpinnerItem.spinnerReference.get();
      if (localSpinner != null)
      {
        SkyViewPreferenceSecondaryItemsAdapter adapter = new SkyViewPreferenceSecondaryItemsAdapter(context, localSkyViewPreferenceSpinnerItem.secondaryItems);
        
        localSpinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        paramInt = localSkyViewPreferenceSpinnerItem.preferences.getInt(localSkyViewPreferenceSpinnerItem.preferenceKey, 0);
        localSpinner.setSelection(paramInt);
      }
      break;
    
    }
  }
}
