/*
 * Supplies a network configuration snapshot without exposing how it is gathered.
 */
package app.network2

interface NetworkConfigSource {
    val configuration: NetworkConfiguration
}
