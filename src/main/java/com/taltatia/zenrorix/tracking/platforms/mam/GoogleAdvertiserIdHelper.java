/*
 * Fetches the Google Play advertising id and keeps it in one shared instance.
 * initializeGoogleAdvertisingId starts the fetch on a new thread, and getAdvertiserId reads
 * whatever that fetch has stored. Until an id has been stored, callers get an empty string.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;

import com.taltatia.common.log.Hipster;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GoogleAdvertiserIdHelper {

    private static final GoogleAdvertiserIdHelper ourInstance = new GoogleAdvertiserIdHelper();

    private String mAdvertiserId;

    public static GoogleAdvertiserIdHelper getInstance() {
        return ourInstance;
    }

    private GoogleAdvertiserIdHelper() {
    }

    public String getAdvertiserId() {
        if (mAdvertiserId != null) {
            return mAdvertiserId;
        }
        return "";
    }

    private void setAdvertiserId(String mAdvertiserId) {
        this.mAdvertiserId = mAdvertiserId;
    }

    public void initializeGoogleAdvertisingId(final Context context) {
        // The lookup blocks, so it runs off the caller's thread. If it returns null, the stored
        // value becomes null and getAdvertiserId keeps answering "".
        new Thread(() -> setAdvertiserId(getGoogleAdvertisingId(context))).start();
    }

    public String getGoogleAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException e) {
            // Without Google Play services there is no advertising id.
            return null;
        } catch (GooglePlayServicesRepairableException e) {
            // Log the exception and go on without an advertising id.
            Hipster.e(e);
            return null;
        }
        // A null Info is treated the same as the failure cases: the caller gets null rather than
        // an exception.
        if(adInfo != null) {
            return adInfo.getId();
        } else {
            return null;
        }
    }
}
