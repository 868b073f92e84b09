package com.taltatia.zenrorix.network;

public interface NetworkConfiguration {

    /**
     * Network Type
     */
    enum Type {
        WiFi,
        Ethernet,
        Bluetooth,
        WiMax,
        Mobile,
        VPN,
        /**
         * "No network" is expressed as this Type value, so callers can switch on the type instead
         * of testing for null.
         */
        Disconnected,
        Other
    }

    /**
     * Mobile RadioAccess Network Type
     */
    enum MobileNetworkType {
        _2G("2G"),
        _3G("3G"),
        _4G("4G"),
        /**
         * The display label differs from the constant name: OTHER shows "OtherRadioAccess" and _2G
         * shows "2G". Use getUserFriendlyName() for display text.
         */
        OTHER("OtherRadioAccess");

        private final String userFriendlyName;

        MobileNetworkType(String userFriendlyName) {
            this.userFriendlyName = userFriendlyName;
        }

        public final String getUserFriendlyName() {
            return userFriendlyName;
        }
    }

    /**
     * Checks whether the app currently is connected to a network.
     *
     * @return true, if there is some internet connection (Wifi, GSM...)
     */
    boolean isConnected();

    /**
     * Get the currently connected network type.
     */
    NetworkConfiguration.Type getType();

    /**
     * Get the carrier name.
     */
    String getMobileNetworkName();

    /**
     * Get the connected mobile network type.
     */
    NetworkConfiguration.MobileNetworkType getMobileNetworkType();
}
