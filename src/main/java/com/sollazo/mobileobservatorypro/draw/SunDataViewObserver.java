/*
 * Observer for loaded sun physical data whose callback takes the data and does nothing with it.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.tools.SunDataLoader;

class SunDataViewObserver implements SunDataLoader.SunPhysicalDataObserver {
    @Override
    public void onSunDataLoaded(SunDataLoader.SunPhysicalData sunPhysicalData) {
    }
}
