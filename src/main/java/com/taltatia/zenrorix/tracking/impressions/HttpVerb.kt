/*
 * Request methods a queued third-party tracking event can use.
 */
package com.taltatia.zenrorix.tracking.impressions

enum class HttpVerb {
    GET,
    POST
}
