/*
 * Registers the content API client and its four repositories as singletons in the global Koin
 * container when constructed, then exposes the repositories through injected properties. Koin must
 * already be started before this class is instantiated.
 */
package com.taltatia.api.content

import com.taltatia.api.content.data.ContentApi
import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.BrochureRepositoryImpl
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.api.content.domain.repository.OfferRepositoryImpl
import com.taltatia.api.content.domain.repository.OpeningHoursRepository
import com.taltatia.api.content.domain.repository.OpeningHoursRepositoryImpl
import com.taltatia.api.content.domain.repository.PublisherRepository
import com.taltatia.api.content.domain.repository.PublisherRepositoryImpl
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class ContentApiModule : KoinComponent {

    /**
     * inject resolves lazily on first read, so the definitions loaded by init below are in place
     * before any lookup.
     */
    val brochureRepository: BrochureRepository by inject()
    val publisherRepository: PublisherRepository by inject()
    val offerRepository: OfferRepository by inject()
    val openingHoursRepository: OpeningHoursRepository by inject()

    init {
        loadKoinModules(module {

            single {
                // Each get() is resolved by type from the Koin graph when this singleton is first
                // requested.
                ContentApi(get(), get(), get())
            }

            single<BrochureRepository> {
                // Schedulers.io() is passed in here; the opening hours repository receives no
                // scheduler.
                BrochureRepositoryImpl(get(), Schedulers.io())
            }

            single<PublisherRepository> {
                PublisherRepositoryImpl(get(), Schedulers.io())
            }

            single<OfferRepository> {
                OfferRepositoryImpl(get(), get(), Schedulers.io())
            }

            single<OpeningHoursRepository> {
                OpeningHoursRepositoryImpl(get())
            }

        })
    }

}
