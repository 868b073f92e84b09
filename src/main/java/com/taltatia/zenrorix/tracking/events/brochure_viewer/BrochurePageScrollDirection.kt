/*
 * Gives the horizontal scroll direction carried by BrochurePagesEnter events.
 */
package com.taltatia.zenrorix.tracking.events.brochure_viewer

enum class BrochurePageScrollDirection {
    LEFT,
    RIGHT,
}
