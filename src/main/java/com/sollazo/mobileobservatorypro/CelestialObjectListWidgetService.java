/*
 * Serves a collection widget's rows by returning a new CelestialObjectListProvider built from the
 * application context and the request intent.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class CelestialObjectListWidgetService extends RemoteViewsService {

	@Override
	public final RemoteViewsFactory onGetViewFactory(Intent intent) {
		return(new CelestialObjectListProvider(getApplicationContext(), intent));
	}
}
