/*
 * Delivers each value set on it at most once: setValue raises a pending flag, and the wrapping
 * observer forwards a change only if it can clear that flag, so a value is never redelivered on
 * resubscription.
 */
package com.taltatia.zenrorix.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.taltatia.common.log.Hipster;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    public final void call() {
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Hipster.w("Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T observable) {
                // Only the first wrapper to see the flag raised forwards the value; any other
                // registered observer, or a later redelivery of the same value, finds it already
                // cleared and stays silent.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(observable);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before super.setValue, because LiveData dispatches to active
        // observers synchronously inside that call and they test the flag there.
        mPending.set(true);
        super.setValue(value);
    }
}
