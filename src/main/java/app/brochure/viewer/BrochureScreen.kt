/*
 * Joins the overlay, brochure and base view contracts into one screen type.
 */
package app.brochure.viewer

import ui.base.BaseView

interface BrochureScreen : OverlayView, BrochureView, BaseView
