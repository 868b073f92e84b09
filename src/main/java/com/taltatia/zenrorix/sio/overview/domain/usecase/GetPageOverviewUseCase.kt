/*
 * Loads a brochure's pages from the repository, turns each one into a grid model for the overview
 * and exposes the result as LiveData.
 */
package com.taltatia.zenrorix.sio.overview.domain.usecase

import androidx.lifecycle.LiveData

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.sio.overview.domain.mapper.BaseBrochurePageToPageModelMapper
import com.taltatia.zenrorix.sio.overview.domain.model.PageModel

@ApplicationScope
class GetPageOverviewUseCase(private val brochureRepository: BrochureRepository) {

    fun run(brochureId: Long, publisherId: Long): LiveData<List<PageModel>> {
        val mapper = BaseBrochurePageToPageModelMapper(brochureId, publisherId)
        // Each emitted page list is mapped whole, so a single page with fewer than six images
        // makes the mapping of that entire list throw.
        return brochureRepository.getBrochurePages(brochureId).map { it.map(mapper::map) }.toLiveData()
    }

}
