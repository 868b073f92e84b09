package app.brochure.viewer

/**
 * The one screen the presenter talks to: brochure calls go to the viewer fragment, overlay calls
 * to the fragment that shows the pages.
 */
class BrochureViewDelegate(
    brochureView: BrochureView,
    overlayView: OverlayView,
) : BrochureScreen, BrochureView by brochureView, OverlayView by overlayView
