/*
 * Reports whether a request succeeded through its single success boolean flag.
 */
package com.taltatia.zenrorix.api.portal.response

data class ResultNetworkModel(val success: Boolean)
