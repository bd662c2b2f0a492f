/*
 * Holds a JDPosition for observers in lazily created LiveData, along with loading and error flags,
 * and fills them once through loadPosition.
 */
package com.sollazo.mobileobservatorypro.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.JDPosition
import kotlin.Lazy

class JDPositionViewModel : ViewModel() {
    val positionLiveData: Lazy<MutableLiveData<JDPosition>> = lazy {
        MutableLiveData()
    }
    private val loadingLiveData: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData()
    }
    private val errorLiveData: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData()
    }

    var positionLoaded = false

    /**
     * Reading the Lazy's value creates the MutableLiveData on first access and returns that same
     * instance afterwards.
     */
    fun getPositionLiveData(): MutableLiveData<JDPosition> {
            return positionLiveData.value
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {

            return loadingLiveData.value
    }

    /**
     * Only the first call acts: it clears the loading and error flags and posts a new JDPosition.
     * Later calls do nothing unless positionLoaded is set back to false from outside.
     */
    fun loadPosition() {
        if (!positionLoaded) {
            getLoadingLiveData().value = false
            errorLiveData.value.value = false

            positionLiveData.value.value =
                    JDPosition()

            positionLoaded = true
        }
    }
}
