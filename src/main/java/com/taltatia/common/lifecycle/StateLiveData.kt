package com.taltatia.common.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

/**
 * A custom MutableLiveData which will only emit value if it's a different value
 */
class StateLiveData<T : Any?> : MutableLiveData<T>() {

    /**
     * Compared with equals() against the current value; a value posted but not yet applied is not
     * considered.
     */
    override fun postValue(newValue: T) {
        if (newValue != value) {
            super.postValue(newValue)
        }
    }

    @MainThread
    override fun setValue(newValue: T) {
        // Equal values are dropped, so observers are not notified again.
        if (newValue != value) {
            super.setValue(newValue)
        }
    }

}
