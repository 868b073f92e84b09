/*
 * Resolves an A/B test variant by casting it to a map of strings.
 */
package com.taltatia.zenrorix.sio

import com.taltatia.ab_test.AbTestSolutionMapper

class BrochureDownloadSolution : AbTestSolutionMapper<Map<String, String>> {
    override fun resolve(variant: Any) = variant as Map<String, String>
}
