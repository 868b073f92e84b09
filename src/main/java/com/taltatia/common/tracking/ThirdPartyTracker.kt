package com.taltatia.common.tracking

interface ThirdPartyTracker {

    /**
     * Values are star-projected, so implementations must accept any value type, including null.
     */
    fun setCustomKeys( customKeys: Map<String, *>)


    /**
     * custom event - event that is not covered by our tracking library or other,
     * third party trackers will log those custom event in their own systems
     */
    fun logCustomEvent(eventName: String, params: Map<String, *> = emptyMap<String, Any>())
}
