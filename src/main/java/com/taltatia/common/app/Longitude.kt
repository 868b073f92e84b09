/*
 * Keeps a longitude Double apart from Latitude; its range is not checked.
 */
package com.taltatia.common.app

@JvmInline
value class Longitude(val value: Double)
