/*
 * Refreshes a settings spinner when a download reports its database updated. The kind given at
 * construction picks the list: 0 rebuilds the landscape choices, any other value the Milky Way
 * choices. In both branches the item is reinitialized, a new adapter over its secondary items is
 * set on the spinner this listener holds, and the saved selection is restored.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.widget.Spinner;

import com.sollazo.mobileobservatorypro.database.FileDownloader;

public final class SpinnerRefreshListener
  implements FileDownloader.OnDatabaseUpdatedListener
{
  public final int kind;
  public final Context context;
  public final SkyViewPreferenceSpinnerItem preferenceItem;
  public final Spinner spinner;
  
  public SpinnerRefreshListener(SkyViewPreferenceSpinnerItem preferenceItem, Context context, Spinner spinner,int kind)
  {
    this.kind = kind;this.preferenceItem = preferenceItem;this.context = context;this.spinner = spinner;
  }
  
  @Override
  public final void onDatabaseUpdated(int paramInt)
  {
    int kind = this.kind;Context context = this.context;SkyViewPreferenceSpinnerItem preferenceItem = this.preferenceItem;Spinner spinner =this.spinner ;
    // Any kind other than 0 takes the default branch, so 1 and -1 both rebuild the Milky Way list.
    switch(kind)
    {
    default: 
      preferenceItem.initialize(SkyViewPreferenceSpinnerItem.getMilkyWayItem(context));
      
      SkyViewPreferenceSecondaryItemsAdapter adapter1 = new SkyViewPreferenceSecondaryItemsAdapter(context, preferenceItem.secondaryItems);
      
      spinner.setAdapter(adapter1);
      adapter1.notifyDataSetChanged();
      // The callback's argument is replaced by the saved preference index, 0 when none is stored,
      // applied after setAdapter so it refers to the new list.
      paramInt = preferenceItem.preferences.getInt(preferenceItem.preferenceKey, 0);
      spinner.setSelection(paramInt);
      break;
    case 0: 
      preferenceItem.initialize(SkyViewPreferenceSpinnerItem.getLandscapeItem(context));
      
      SkyViewPreferenceSecondaryItemsAdapter adapter = new SkyViewPreferenceSecondaryItemsAdapter(context, preferenceItem.secondaryItems);
      
      spinner.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      paramInt = preferenceItem.preferences.getInt(preferenceItem.preferenceKey, 0);
      spinner.setSelection(paramInt);
      break;
    }
    
  }
}
