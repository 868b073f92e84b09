package com.taltatia.zenrorix.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A convenience View Model class to inherit from
 */
open class BaseViewModel : ViewModel() {
    /**
     * A Composite disposable object holds the disposable of any streams that
     * need to be canceled when the view model is destroyed.
     */
    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes every held stream but leaves the container usable, unlike dispose().
        disposables.clear()
    }
}
