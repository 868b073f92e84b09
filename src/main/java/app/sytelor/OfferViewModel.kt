package app.sytelor

import androidx.lifecycle.ViewModel
import app.favorites2.FavoriteAdder
import app.offer.OfferRemoteSource
import app.offer.OfferRepository
import feedback.FeedbackDisplay

/**
 * View model of the suggested publisher carousel (SyteLorFragment), registered by app.di7.AppModule
 * with the source it loads from, the favourite adder a click follows, the offer repository and
 * the feedback display.
 */
class OfferViewModel(
    private val remoteSource: OfferRemoteSource,
    private val favoriteAdder: FavoriteAdder,
    private val offerRepository: OfferRepository,
    private val feedbackDisplay: FeedbackDisplay,
) : ViewModel()
