/*
 * Base list view holder that keeps only a reference to the data list it was built with, as
 * adapterList; the Context and ObservationStateModel arguments are accepted but not stored.
 */
package com.sollazo.mobileobservatorypro.mylistview;

import android.content.Context;

import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

import java.util.List;

abstract class AbstractObjectListViewHolder {

    public final List adapterList;

    public AbstractObjectListViewHolder(Context mContext, List data, ObservationStateModel myModel) {
        adapterList = data;
    }
}
