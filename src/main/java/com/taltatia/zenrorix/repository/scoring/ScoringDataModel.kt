/*
 * Takes the model name and version from the first two segments; fewer than two segments throws.
 */
package com.taltatia.zenrorix.repository.scoring



data class ScoringDataModel(private val segments: List<String>) {

    val scoringModelName: String = segments.first()

    val scoringModelVersion: String = segments.elementAt(1)
}
