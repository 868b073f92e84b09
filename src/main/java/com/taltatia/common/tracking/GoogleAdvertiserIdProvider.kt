/*
 * Supplies the advertiser ID to callers as a non-null String.
 */
package com.taltatia.common.tracking

interface GoogleAdvertiserIdProvider {

    fun getAdvertiserId() : String
}
