/*
 * Service that gives the collection widget a WidgetRemoteViewsFactory built from the application
 * context and the binding intent.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService
{
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent)
    {
        return new WidgetRemoteViewsFactory(getApplicationContext(), intent);
    }
}
