package app.nextbutton

/** The next-brochure button state of the viewer comes from brochure2.NextBrochureUseCase. */
internal typealias NextBrochureButtonStateUseCase = brochure2.NextBrochureUseCase
