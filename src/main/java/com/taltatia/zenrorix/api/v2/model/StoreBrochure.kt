/*
 * Links a brochure id to a publisher id and a publisher type held as a plain String.
 */
package com.taltatia.zenrorix.api.v2.model

data class StoreBrochure(val brochureId: Long,
                         val publisherId: Long,
                         val publisherType: String )
