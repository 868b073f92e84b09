/*
 * Shelf location view model that passes the shelf geo-consent tracking use case to
 * BaseLocationViewModel and adds nothing else.
 */
package com.taltatia.zenrorix.shelf.gdpr

import com.taltatia.zenrorix.commongdpr.domain.usecase.TrackShelfGeoConsentUseCase
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseLocationViewModel

class GdprShelfLocationViewModel(trackShelfGeoConsentUseCase: TrackShelfGeoConsentUseCase) :
    BaseLocationViewModel(trackShelfGeoConsentUseCase)
