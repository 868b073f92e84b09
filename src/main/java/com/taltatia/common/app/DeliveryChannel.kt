/*
 * Wraps a delivery channel string in a data class, compared by that string.
 */
package com.taltatia.common.app

data class DeliveryChannel(val value: String)
