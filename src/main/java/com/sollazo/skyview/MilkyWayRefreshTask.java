/*
 * Rebuilds the Milky Way choice list of a settings spinner, run as a Runnable once a download has
 * finished. It reads the spinner through the preference item's reference and returns early when
 * that yields null, so the item is left untouched then. Otherwise it reinitializes the item from
 * the download service's state, installs a fresh adapter over the new secondary items and restores
 * the stored selection.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.widget.Spinner;

import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService;

import timber.log.Timber;

public final class MilkyWayRefreshTask
  implements Runnable
{
  public final Context context;
  public final SkyViewPreferenceSpinnerItem preferenceItem;
  public final MilkywayDownloadService downloadService;
  
  public MilkyWayRefreshTask(SkyViewPreferenceSpinnerItem preferenceItem, MilkywayDownloadService downloadService, Context paramContext)
  {
    this.preferenceItem = preferenceItem;
    this.downloadService = downloadService;
    context = paramContext;
  }
  
  @Override
  public final void run()
  {
     SkyViewPreferenceSpinnerItem preferenceItem = this.preferenceItem;
     // get() may return null; the task then returns before rebuilding anything.
     Spinner spinner = preferenceItem.spinnerReference.get();
     if (spinner == null) {
       return;
     }
     boolean bool = downloadService.isDownloaded();

     Timber.tag("MilkyWayRefresh").d("Download complete, isDownloaded: %s, refreshing menu", new Object[] { Boolean.valueOf(bool) });
    
     // The items are rebuilt before the adapter is made, so the adapter below wraps the updated
     // secondaryItems array.
     preferenceItem.initialize(SkyViewPreferenceSpinnerItem.getMilkyWayItem(context, downloadService));
    
     Timber.tag("MilkyWayRefresh").d("Items count after initialize: %d", new Object[] { Integer.valueOf(preferenceItem.secondaryItems.length) });
     
     SkyViewPreferenceSecondaryItemsAdapter adapter = new SkyViewPreferenceSecondaryItemsAdapter(context, preferenceItem.secondaryItems);
     
     spinner.setAdapter(adapter);
     adapter.notifyDataSetChanged();
    
     // Reads the saved position under preferenceKey, 0 (the first entry) when none is stored;
     // setSelection follows setAdapter so the index refers to the new list.
     int selectedIndex = preferenceItem.preferences.getInt(preferenceItem.preferenceKey, 0);
     spinner.setSelection(selectedIndex);
    
     Timber.tag("MilkyWayRefresh").d("Menu refresh completed", new Object[0]);
  }
}
