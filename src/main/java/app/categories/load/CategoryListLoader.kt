/*
 * Builds the flat category list from three steps in a fixed order. It first resolves a location
 * with fallback, then fetches destinations for this installation within the configured distance,
 * and then turns each category into a header row followed by its brochure rows. All steps run
 * inside one try, so the caller gets a Result.
 */
package app.categories.load

import app.brochure9.CategoryBrochure
import app.brochure9.Category
import app.categories.CategoryItem
import app.language4.AppConfig
import app.validity.ValidityFormatter
import destinations.cache.DestinationCache
import domain.GetUserLocationWithFallbackUseCase
import identity.IdentityProvider
import kotlin.coroutines.cancellation.CancellationException

class CategoryListLoader(
    private val categoryRepository: DestinationCache,
    private val appConfig: AppConfig,
    private val installationIdProvider: IdentityProvider,
    private val getUserLocationUseCase: GetUserLocationWithFallbackUseCase,
    private val validityFormatter: ValidityFormatter
) {

    /**
     * Never throws, except that cancellation propagates. Errors from the location lookup, the fetch or the item mapping all come back
     * as Result.failure. isRefresh is only passed through to fetchDestinations.
     */
    suspend fun loadCategories(isRefresh: Boolean): Result<List<CategoryItem>> {
        return try {
            val location = getUserLocationUseCase.getUserLocationWithFallback()

            val categories = categoryRepository.fetchDestinations(
                installationIdProvider.identifier().value,
                location.latitude,
                location.longitude,
                appConfig.maxDistanceKm,
                isRefresh
            )

            // A failed fetch Result is returned unchanged, and only a success is mapped. If the
            // mapping throws, the exception leaves the lambda and is caught below.
            categories.fold(
                onSuccess = { list -> Result.success(list.toItems()) },
                onFailure = { Result.failure(it) }
            )
        } catch (e: CancellationException) {
            // This catch comes before the Throwable catch, so cancellation keeps propagating
            // instead of becoming a Result.failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Keeps the order of the categories and places each header directly before its brochures. For
     * example, A with two brochures and B with none gives [header A, A1, A2, header B]. An empty
     * input gives an empty list.
     */
    private fun List<Category>.toItems(): List<CategoryItem> {
        val items = mutableListOf<CategoryItem>()
        forEach { category ->
            val categoryHeader = createCategoryHeader(category)
            val brochureItems = createBrochureItems(category.brochures, category)

            items.add(categoryHeader)
            items.addAll(brochureItems)
        }
        return items
    }

    private fun createCategoryHeader(category: Category): CategoryItem.CategoryHeaderState {
        return CategoryItem.CategoryHeaderState.create(
            from = category
        )
    }

    private fun createBrochureItems(
        brochures: List<CategoryBrochure>,
        category: Category
    ): List<CategoryItem.CategoryBrochureState> {
        // Each brochure row also gets its parent category and the shared validityFormatter.
        return brochures.map { brochure ->
            CategoryItem.CategoryBrochureState.create(
                from = brochure,
                category = category,
                validityFormatter = validityFormatter
            )
        }
    }
}
