/*
 * Wraps the basic configuration object that the API returns under the key config.
 */
package com.taltatia.zenrorix.api.portal.response

import com.taltatia.zenrorix.api.portal.model.BasicConfigNetworkModel

data class BasicConfigApiResponse(val config: BasicConfigNetworkModel)
