package com.taltatia.zenrorix.repository.scoring

import l.t.f_2

data class ScoringDataModel(private val segments: List<String>) {

    /**
     * Both values are derived once, at construction, from the same segments.
     */
    val scoringModelName: String = f_2.b(segments)

    val scoringModelVersion: String = f_2.a(segments, 1)
}
