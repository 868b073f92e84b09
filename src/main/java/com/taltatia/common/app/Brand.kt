/*
 * Gives a brand string its own type, usually unboxed at runtime.
 */
package com.taltatia.common.app

@JvmInline
value class Brand(val value: String)
