/*
 * An SDK with consent control that can also receive a location.
 */
package com.taltatia.zenrorix.appnexus

import com.taltatia.common.gdpr.BaseSdk

interface Appnexus : BaseSdk {
    suspend fun setLocation()
}
