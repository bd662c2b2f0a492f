package com.sollazo.mobileobservatorypro.managers

import android.os.Looper
import androidx.lifecycle.MutableLiveData

// Sets the value directly on the main thread and posts it from any other thread.
private fun <T> MutableLiveData<T>.setLiveDataValue(value: T) {
    // setValue throws off the main thread; postValue instead delivers later and may merge rapid
    // updates.
    val isMainThread = try {
        Looper.myLooper() == Looper.getMainLooper()
    } catch (re: RuntimeException) {
        // If the thread cannot be determined, the value is set directly.
        true
    }

    if (isMainThread) {
        setValue(value)
    } else {
        postValue(value)
    }
}
