/*
 * Pairs each dornetec kind with a fixed string value.
 */
package com.taltatia.zenrorix.shelfv2.dornetec

enum class DornetecType(val value: String) {
    APPNEXUS("banner_appnexus"),
    NATIVE("banner_native")
}
