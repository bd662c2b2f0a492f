package com.sollazo.mobileobservatorypro.database;

// Marker interface shared by the sky view save helpers.
public interface DataBaseSkyViewSaveInterface {
}
