/*
 * Calls FirebaseInstanceId only after GoogleApiAvailability reports SUCCESS for the stored
 * context, and checks this again on every call.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

/**
 * A Wrapper for {@link FirebaseInstanceId} that only accesses it
 * when Google Play Services are available.
 */
public class GoogleInstanceIdImpl implements GoogleInstanceId {

    private final Context mContext;
    private final GoogleApiAvailability mGoogleApiAvailability;

    public GoogleInstanceIdImpl(Context context) {
        mContext = context;
        // The availability helper is fetched once here and reused by both methods.
        mGoogleApiAvailability = GoogleApiAvailability.getInstance();
    }

    @Override
    public void deleteToken() throws IOException {
        // Without Play Services nothing is deleted and no error is raised.
        if (mGoogleApiAvailability.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
            // Uses the same sender id and "FCM" scope as getToken, so it acts on the token that
            // getToken returns.
            FirebaseInstanceId.getInstance().deleteToken("YOUR_SENDER_ID", "FCM");
        }
    }

    @Override
    public String getToken() throws IOException {
        // Starts empty, so without Play Services getToken returns "" rather than null.
        // GcmManagerImpl's synchronous getter then turns that into "0000".
        String token = "";
        if (mGoogleApiAvailability.isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
            token = FirebaseInstanceId.getInstance().getToken("YOUR_SENDER_ID", "FCM");
        }
        return token;
    }
}
