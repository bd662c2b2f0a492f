package com.sollazo.mobileobservatorypro.astronomy;

import android.graphics.Bitmap;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.data.api.ApiConfig;

/**
 * The solar images the Sun views can show: the SDO visible-light image, five SDO passbands, the
 * sunspot-region diagram and the X-ray flux diagram. Each names its preview and full-screen image
 * (address on the app's file server, cache file name and format), its title and subtitle and how
 * many hours a cached copy stays fresh. Serializable (an enum), so it travels in an Intent bundle.
 */
public enum SunSource {
    SDOVisible("sdo_visible", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOVisible, R.string.SunSourceSDOVisibleSubtitle, 1),
    SDOPassband1("sdo_aia_171", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOPassband1, R.string.SunSourceSDOPassbandSubtitle, 1),
    SDOPassband2("sdo_aia_193", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOPassband2, R.string.SunSourceSDOPassbandSubtitle, 1),
    SDOPassband3("sdo_aia_211", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOPassband3, R.string.SunSourceSDOPassbandSubtitle, 1),
    SDOPassband4("sdo_aia_304", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOPassband4, R.string.SunSourceSDOPassbandSubtitle, 1),
    SDOPassband5("sdo_aia_131", Bitmap.CompressFormat.JPEG, R.string.SunSourceSDOPassband5, R.string.SunSourceSDOPassbandSubtitle, 1),
    SunspotDiagram("sunspot_regions", Bitmap.CompressFormat.PNG, R.string.SunSourceSunspotDiagram, R.string.SunSourceSunspotDiagramSubtitle, 6),
    XRayDiagram("goes_xray_flux", Bitmap.CompressFormat.PNG, R.string.XRayFlux, R.string.xray_flux_description, 1);

    public final String imageUrl;
    public final String imageFileName;
    public final String fullScreenImageUrl;
    public final String fullScreenImageFileName;
    public final Bitmap.CompressFormat compressFormat;
    public final Bitmap.CompressFormat fullScreenCompressFormat;
    public final int titleResId;
    public final int subTitleResId;
    /** Hours a cached image is used before it is fetched again. */
    public final int maxAge;

    SunSource(String name, Bitmap.CompressFormat format, int titleResId, int subTitleResId, int maxAge) {
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        this.imageFileName = name + "_512" + extension;
        this.fullScreenImageFileName = name + "_2048" + extension;
        this.imageUrl = ApiConfig.INSTANCE.getBaseUrl() + "/api/files/solar/" + imageFileName;
        this.fullScreenImageUrl = ApiConfig.INSTANCE.getBaseUrl() + "/api/files/solar/" + fullScreenImageFileName;
        this.compressFormat = format;
        this.fullScreenCompressFormat = format;
        this.titleResId = titleResId;
        this.subTitleResId = subTitleResId;
        this.maxAge = maxAge;
    }
}
