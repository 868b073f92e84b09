/*
 * Wraps a list of StoreBrochure entries, and equality compares the lists element by element.
 */
package com.taltatia.zenrorix.api.v2.model

data class StoreBrochuresResponse(val brochures: List<StoreBrochure>)
