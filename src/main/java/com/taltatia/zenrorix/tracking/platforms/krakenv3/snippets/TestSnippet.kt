/*
 * Carries a list of ExperimentKraken entries as a Snippet named "test".
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.taltatia.api.content.model.hal.ExperimentKraken

data class TestSnippet(

    val experiments: List<ExperimentKraken>

): Snippet("test")
