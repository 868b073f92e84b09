package com.taltatia.zenrorix.rx;

import io.reactivex.disposables.Disposable;

/**
 * An implementation of {@link Disposable} that does nothing.
 */
public class NullSubscription implements Disposable {
    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // Reports itself as already disposed, and dispose() does nothing.
        return true;
    }
}
