package app.offer

/**
 * Remote source of the offers that OfferViewModel (app.sytelor) shows; app.di7.AppModule resolves
 * it for that view model.
 */
interface OfferRemoteSource
