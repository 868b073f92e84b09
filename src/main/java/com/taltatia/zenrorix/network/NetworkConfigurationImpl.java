/*
 * Answers connectivity questions from Android system services. The active network's state and kind
 * come from ConnectivityManager, the carrier name from TelephonyManager, and the radio generation
 * from the first mobile network found among all networks. Each public method looks up its service
 * again on every call and caches nothing, so answers reflect device state at call time. When a
 * service is unavailable or no matching network exists, the methods fall back to null, false or
 * Disconnected.
 */
package com.taltatia.zenrorix.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConfigurationImpl implements NetworkConfiguration {

    private final Context context;

    public NetworkConfigurationImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns the network the system reports as active, or null when the connectivity service
     * cannot be obtained or no network is active.
     */
    private final NetworkInfo getCurrentNetworkInfo() {
        ConnectivityManager connectivityManager = null;
        Object systemService = context.getSystemService("connectivity");
        // The instanceof guard turns an unexpected service object into null, which avoids a
        // ClassCastException at the cast below.
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager manager = (ConnectivityManager) systemService;
        if (manager != null) connectivityManager = manager;
        if (connectivityManager != null) {
            return connectivityManager.getActiveNetworkInfo();
        }
        return null;
    }

    /**
     * Unlike getCurrentNetworkInfo, this scans every network, so a mobile connection is found even
     * when another network is the active one.
     */
    private final NetworkInfo getMobileNetworkInfo() {
        ConnectivityManager connectivityManager = null;
        Object systemService = context.getSystemService("connectivity");
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager manager = (ConnectivityManager) systemService;
        if (manager != null) connectivityManager = manager;
        if (connectivityManager != null) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            Intrinsics.checkNotNullExpressionValue(allNetworks, "connectivityManager.allNetworks");
            // The list keeps the order of allNetworks, so the first mobile entry in that order
            // wins, and null entries are skipped by the loop below.
            ArrayList<NetworkInfo> networkInfos = new ArrayList<>(allNetworks.length);
            for (Network network : allNetworks) {
                networkInfos.add(connectivityManager.getNetworkInfo(network));
            }
            // first network of type TYPE_MOBILE (0)
            Iterator<NetworkInfo> it = networkInfos.iterator();
            while (it.hasNext()) {
                NetworkInfo networkInfo = it.next();
                if (networkInfo != null && networkInfo.getType() == 0) {
                    return networkInfo;
                }
            }
        }
        return null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getMobileNetworkName() {
        // Returns null when the phone service lookup yields nothing or an object that is not a
        // TelephonyManager.
        Object systemService = context.getSystemService("phone");
        if (!(systemService instanceof TelephonyManager)) {
            systemService = null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) systemService;
        return telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public MobileNetworkType getMobileNetworkType() {
        NetworkInfo mobileNetworkInfo = getMobileNetworkInfo();
        NetworkInfo it = mobileNetworkInfo;
        // Only a connected mobile network counts. A mobile network that is present but not
        // connected gives null, the same as having no mobile network at all.
        if (it != null && it.isConnected()) {
            int subtype = mobileNetworkInfo.getSubtype();
            // Subtype codes are sorted into generations by membership. For example, subtype 13
            // matches the last group and yields _4G, while subtype 7 matches no group and yields
            // OTHER.
            return (subtype == 1 || subtype == 2 || subtype == 4 || subtype == 11 || subtype == 16)
                    ? MobileNetworkType._2G
                    : (subtype == 3 || subtype == 5 || subtype == 6 || subtype == 8 || subtype == 9 || subtype == 10 || subtype == 12 || subtype == 15)
                    ? MobileNetworkType._3G
                    : (subtype == 13 || subtype == 18) ? MobileNetworkType._4G : MobileNetworkType.OTHER;
        }
        return null;
    }

    /**
     * @inheritDoc
     */
    @Override
    public Type getType() {
        NetworkInfo currentNetworkInfo = getCurrentNetworkInfo();
        NetworkInfo it = currentNetworkInfo;
        // A missing active network and one that is not connected both map to Disconnected, so
        // getType never returns null.
        if (it == null || !it.isConnected()) {
            return Type.Disconnected;
        }
        // Each listed type code maps to one enum value, and any unlisted code, such as 4, becomes
        // Other.
        switch (currentNetworkInfo.getType()) {
            case 0:
                return Type.Mobile;
            case 1:
                return Type.WiFi;
            case 6:
                return Type.WiMax;
            case 7:
                return Type.Bluetooth;
            case 9:
                return Type.Ethernet;
            case 17:
                return Type.VPN;
            default:
                return Type.Other;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean isConnected() {
        // Uses the same active-network test as getType, so at a given moment it is true exactly
        // when getType would return something other than Disconnected.
        NetworkInfo currentNetworkInfo = getCurrentNetworkInfo();
        return currentNetworkInfo != null && currentNetworkInfo.isConnected();
    }
}
