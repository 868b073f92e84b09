/*
 * Binder callback for the fused location provider. A status result has its Status passed to r_2.b
 * together with the ResultTaskSource given at construction. A flush-complete signal is forwarded
 * to the stored FlushListener.
 */
package location.fused;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.r_2;

import md.FlushListener;
import sd.ResultTaskSource;

final class FlushCallback extends FusedLocationProviderCallbackStub {
    final ResultTaskSource taskCompletionSource;
    final FlushListener flushListener;

    FlushCallback(ResultTaskSource taskCompletionSource, FlushListener flushListener) {
        this.taskCompletionSource = taskCompletionSource;
        this.flushListener = flushListener;
        super();
    }

    @Override
    public final void onResult(LocationStatusResult locationStatusResult) {
        // Only the Status inside the result is used. The wrapper object itself goes no further.
        r_2.b(locationStatusResult.getStatus(), this.taskCompletionSource);
    }

    @Override
    public final void onFlushComplete() throws RemoteException {
        this.flushListener.onFlushComplete();
    }
}
