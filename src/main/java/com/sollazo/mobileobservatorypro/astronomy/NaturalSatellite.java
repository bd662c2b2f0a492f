/*
 * Describes a moon for the catalog, with an id built from its physical data index. Its icons are
 * looked up at run time from drawables named by imageName, with a "small_image_" prefix for the
 * small one. The copy constructor shares the same PhysicalData object with its source.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;

public class NaturalSatellite extends BasisCelestialObject {
    public final PhysicalData physicalData;
    public String imageName;
    public String summary;
    public String label5;

    public NaturalSatellite(final PhysicalData physicalData) {
        super("ID80Moon" + physicalData.index);
        this.physicalData = physicalData;
    }

    public NaturalSatellite(final NaturalSatellite source) {
        super(source);
        physicalData = source.physicalData;
        imageName = source.imageName;
        summary = source.summary;
        label5 = source.label5;
    }

    @Override
    public final int getIconId(final Context context) {
        final String packageName = context.getPackageName();
        // getIdentifier returns 0 when no drawable has that name, so imageName has to match an
        // existing resource.
        return context.getResources().getIdentifier(imageName, "drawable", packageName);
    }

    public final int getSmallImageResId(final Context context) {
        final String packageName = context.getPackageName();
        return context.getResources().getIdentifier("small_image_" + imageName, "drawable", packageName);
    }

    @Override
    public final int getLargeIconId() {
        return 0;
    }

    @Override
    public final String getSubtitle() {
        return physicalData.name;
    }

    @Override
    public final String getTypeName(final Context context) {
        return context.getString(R.string.NaturalSatellites);
    }
}
