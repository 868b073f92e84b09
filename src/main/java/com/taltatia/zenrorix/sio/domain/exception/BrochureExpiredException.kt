/*
 * Signals that the brochure with the given id has expired.
 */
package com.taltatia.zenrorix.sio.domain.exception

class BrochureExpiredException(brochureId: Long) :
    Exception("Brochure with id $brochureId has expired")
