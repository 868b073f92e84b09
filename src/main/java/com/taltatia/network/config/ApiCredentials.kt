/*
 * Immutable data value pairing a client identifier with its secret.
 */
package com.taltatia.network.config

data class ApiCredentials(
  val clientId: String,
  val secret: String
)
