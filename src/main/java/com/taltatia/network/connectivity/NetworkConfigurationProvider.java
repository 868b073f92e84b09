package com.taltatia.network.connectivity;

/**
 * Gives a snapshot of the device's current connection.
 */
public interface NetworkConfigurationProvider {

    NetworkConfiguration getNetworkConfiguration();
}
