/*
 * These are callbacks a tour fragment's host provides for an empty publisher list, location
 * requests, SDK start and local-deals clicks.
 */
package com.taltatia.zenrorix.onboarding

interface TourFragmentContainer {
    fun onEmptyPublisherList()

    fun requestDeviceLocation()

    fun requestManualLocation()

    fun startSdk()

    fun onFindLocalDealsClicked()
}
