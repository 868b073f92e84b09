/*
 * Fetches the Google advertising id from Play services on a background thread that the constructor
 * starts, and caches it in a volatile field. Until that lookup finishes, or if it fails or yields
 * null, getAdvertiserId returns the empty string the constructor sets first. A successful lookup
 * replaces that value exactly once. Callers that read early therefore get "" rather than blocking.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import androidx.annotation.Nullable;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

@ApplicationScope
public final class GoogleAdvertiserIdProviderImpl implements GoogleAdvertiserIdProvider {

    /**
     * Volatile so the id written by the lookup thread becomes visible to threads calling
     * getAdvertiserId without extra locking.
     */
    private volatile String advertiserId;

    public GoogleAdvertiserIdProviderImpl(final Context context) {
        this.advertiserId = "";
        initializeGoogleAdvertisingId(context);
    }

    @Override
    public String getAdvertiserId() {
        return advertiserId;
    }

    /**
     * Returns null on every failure path, so the caller can keep its default. IO errors and
     * missing Play services are swallowed silently; only the repairable case is logged.
     */
    @Nullable
    private String getGoogleAdvertisingId(Context context){
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            return (advertisingIdInfo != null) ? advertisingIdInfo.getId() : null;
        } catch (IOException | GooglePlayServicesNotAvailableException e) {
            return null;
        } catch (GooglePlayServicesRepairableException e) {
            Hipster.e(e);
            return null;
        }
    }

    private void initializeGoogleAdvertisingId(final Context context) {
        // The advertising id lookup blocks, so it runs off the calling thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String id = getGoogleAdvertisingId(context);
                // A null result leaves the empty-string default in place instead of overwriting it
                // with null.
                if (id != null) {
                    advertiserId = id;
                }
            }
        };

        // The thread is started and never joined, so the constructor returns before the id is
        // known.
        new Thread(runnable).start();
    }
}
