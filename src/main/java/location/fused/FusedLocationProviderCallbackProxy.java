package location.fused;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BinderProxy implements FusedLocationProviderCallback {
    /**
     * This descriptor must match the one FusedLocationProviderCallbackStub passes to its
     * superclass.
     */
    FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
