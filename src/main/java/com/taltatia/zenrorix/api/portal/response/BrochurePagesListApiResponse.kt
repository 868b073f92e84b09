/*
 * Holds one page of brochure results: paging data, a main list of brochures with their pages, and
 * an optional extra list.
 */
package com.taltatia.zenrorix.api.portal.response

import com.taltatia.zenrorix.api.portal.model.BrochureAndPageNetworkModel
import com.taltatia.zenrorix.api.portal.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Gson maps resultBrochures and additionalResultBrochures onto these properties;
 * additionalBrochures is nullable, so callers must handle that key being absent.
 */
data class BrochurePagesListApiResponse(val pagination: Pagination,
                                        @SerializedName("resultBrochures") val brochures: List<BrochureAndPageNetworkModel>,
                                        @SerializedName("additionalResultBrochures") val additionalBrochures: List<BrochureAndPageNetworkModel>?)
