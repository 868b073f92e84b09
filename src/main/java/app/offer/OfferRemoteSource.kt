package app.offer

import app.brochure9.Publisher

/**
 * Remote source of the offers that OfferViewModel (app.sytelor) shows; app.di7.AppModule resolves
 * it for that view model. The publishers suggested for the user's location (sytelor.SyteLorLoader).
 */
interface OfferRemoteSource {
    suspend fun loadSyteLor(inboundInstallInterests: String? = null): Result<List<Publisher>>
}
