/*
 * Wraps the object that the API returns under the key result.
 */
package com.taltatia.zenrorix.api.portal.response

data class ResultApiResponse(val result: ResultNetworkModel)
