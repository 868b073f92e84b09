/*
 * Maps each next-brochure mode to the ad placement passed to the brochure loaders.
 */
package app.brochure.viewer

import app.brochure9.AdPlacement

fun BrochureViewModel2.NextBrochureMode.toPlacement(): AdPlacement = when (this) {
    BrochureViewModel2.NextBrochureMode.LastPage -> AdPlacement.lastPageDisplay
    BrochureViewModel2.NextBrochureMode.Button -> AdPlacement.nextBrochure
}
