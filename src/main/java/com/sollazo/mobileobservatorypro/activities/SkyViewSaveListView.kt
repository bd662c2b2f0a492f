/*
 * A ListView subclass that can be inflated from XML through its (Context, AttributeSet)
 * constructor. Both private helpers build an OnResumeAction whose onResume is empty, and neither
 * stores or registers it, so calling them has no effect.
 */
package com.sollazo.mobileobservatorypro.activities

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.sollazo.mobileobservatorypro.SkyViewSave
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.interfaces.OnResumeAction
import com.sollazo.mobileobservatorypro.tools.SkyViewSaveAdapter

class SkyViewSaveListView(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {
    private fun setSkyViewSaveDate(save: SkyViewSave?) {
        object : OnResumeAction {
            override fun onResume(om: ObservationStateModel) {
            }
        }
    }

    private fun setSkyViewSaveLocationDate(save: SkyViewSave?) {
        object : OnResumeAction {
            override fun onResume(om: ObservationStateModel) {
            }
        }
    }

    /**
     * The getter returns null on every call, so callers must handle a missing adapter.
     */
    val arrayAdapter: SkyViewSaveAdapter?
        get() = null

    companion object
}
