/*
 * Types a latitude Double; no range check is applied to its value.
 */
package com.taltatia.common.app

@JvmInline
value class Latitude(val value: Double)
