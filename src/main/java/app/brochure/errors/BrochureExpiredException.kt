package app.brochure.errors

/**
 * The brochure was loaded, but its publication ended before now, so it can't be shown any more.
 */
class BrochureExpiredException(val brochureId: String) :
    IllegalStateException("Brochure $brochureId has expired")
