/*
 * Turns content ids from saved navigation state into a list of advertising-info items for the UI.
 * On creation it reads a title format, fetches a result page through ContentLookup, then sets a
 * starting index and a load state. contentsFlow combines those two flows, so any index or load
 * change rebuilds the list. Each rebuild also records the selected entry that formatTitle reads.
 */
package app.ui.state

import advertising.AdvertisingListItem
import advertising.AdvertisingListItem.AboutAdvertiserItem
import advertising.AdvertisingListItem.AdvertisementCarousel
import advertising.AdvertisingListItem.ErrorPage
import advertising.AdvertisingListItem.LoadingPage
import advertising.AdvertisingListItem.RankingCriteria
import advertising.AdvertisingListItem.ReportAd
import advertising.AdvertisingListItem.WhySeeingAdItem
import advertising.LoadState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.AdvertisementInfo
import app.brochure9.ResultPage
import app.navigation.params.InformationCenterParams
import content.lookup.ContentLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import resources.ResourceProvider
import strings.StringRes

internal class InformationCenterViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val getInformationCenterUseCase: ContentLookup,
) : ViewModel() {

    /**
     * Set only inside buildItems, so it stays null until a Loaded state with at least one item has
     * been built.
     */
    private var selectedContent: AdvertisementInfo? = null
    private val loadState = MutableStateFlow<LoadState>(LoadState.Loading)
    /**
     * Starts at 0 and is overwritten by loadInitialData with the position of the first visible id.
     */
    private val _selectedIndexState = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = _selectedIndexState.asStateFlow()
    /**
     * Both source flows start with a value, so a Loading page is emitted as soon as collection
     * begins.
     */
    val contentsFlow: Flow<List<AdvertisingListItem>> = _selectedIndexState
        .combine(loadState.asStateFlow()) { one, other -> Pair(one, other) }
        .mapNotNull { (visibleItemIndex, loadState) ->
            when (loadState) {
                LoadState.Loading -> listOf(LoadingPage)
                is LoadState.Loaded -> buildItems(
                    visibleItemIndex,
                    loadState.data
                ).takeIf { it.isNotEmpty() }

                LoadState.Error -> listOf(ErrorPage)
            }
        }
    /**
     * Stays empty until loadInitialData reads the resource, so an earlier formatTitle call formats
     * an empty pattern.
     */
    private var titleFormat: String = ""
    private val firstVisibleItemId =
        savedStateHandle.get<String>("PARAM_FIRST_COMPLETELY_VISIBLE_ITEM") ?: ""

    // Falls back to the typed navigation arguments when no ids were passed directly.
    private val contentIds: List<String> by lazy {
        val ids = savedStateHandle.get<List<String>>("PARAM_CONTENT_IDS")
        val params = savedStateHandle.get<InformationCenterParams>("navController_typedArguments")
        // Directly passed ids take precedence; if both sources are absent, the fetch is made with
        // an empty list.
        ids ?: params?.contentIds ?: emptyList()
    }
    fun selectIndex(index: Int) {
        _selectedIndexState.value = index
    }

    fun formatTitle(): String {
        return String.format(
            titleFormat,
            selectedContent?.contentType,
            selectedContent?.contentId
        )
    }

    private fun findVisibleIndex(
        firstCompletelyVisibleItemContentId: String,
        contents: List<AdvertisementInfo>
    ): Int {
        val index = contents
            .map(AdvertisementInfo::contentId)
            .indexOf(firstCompletelyVisibleItemContentId)
        // An id that is not found selects the first item instead of returning -1.
        return if (index == -1) 0 else index
    }

    // Also remembers the selected content for formatTitle().
    private fun buildItems(
        selectedIndex: Int,
        informationCenter: ResultPage
    ): List<AdvertisingListItem> {
        informationCenter.items.let { adInfos ->
            if (adInfos.isEmpty()) return emptyList()
            // Clamps any index into range, e.g. index 7 with 3 items selects item 2.
            val index = selectedIndex.coerceIn(0, adInfos.size - 1)
            val items = mutableListOf<AdvertisingListItem>()
            selectedContent = adInfos[index]
            // The carousel is added only when there is more than one ad to switch between.
            if (adInfos.size > 1)
                items.add(AdvertisementCarousel(adInfos))
            items += listOf(
                AboutAdvertiserItem(adInfos[index]),
                WhySeeingAdItem,
                RankingCriteria,
                ReportAd,
            )
            return items
        }
    }

    fun loadInitialData() {
        viewModelScope.launch {
            // The format is read before the fetch, so it is set by the time a Loaded state reaches
            // the UI.
            titleFormat = resourceProvider.getString(StringRes.TITLE_FORMAT)
            val resultPageResult = getInformationCenterUseCase.fetchByIds(contentIds)
            resultPageResult
                .takeIf(Result<*>::isSuccess)
                ?.getOrThrow()
                ?.let { informationCenter ->
                    val contents = informationCenter.items
                    // The index is emitted before Loaded so the first built list already uses the
                    // visible item rather than index 0.
                    _selectedIndexState.emit(
                        findVisibleIndex(
                            firstVisibleItemId,
                            contents
                        )
                    )
                    // A failed result skips this block, and the elvis below emits Error instead.
                    loadState.emit(LoadState.Loaded(informationCenter))
                }
                ?: loadState.emit(LoadState.Error)
        }
    }
    /**
     * Placed after every property so they are all initialized before loading starts.
     */
    init {
        loadInitialData()
    }
}
