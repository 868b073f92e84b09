package app.brochure13

import app.R
import android.webkit.JavascriptInterface
import app.shoppinglist.domain.ListItem
import app.shoppinglist2.DeleteShoppingListItemUseCase
import app.shoppinglist2.GetBrochureItems
import app.shoppinglist2.ShoppingListSyncUseCase
import app.brochure9.BrochureId
import app.brochure9.OfferContext
import app.brochure9.OfferId
import app.tracking.events4.OfferPlacement
import feedback.FeedbackDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.logging.Logger

/**
 * This class provides access to the user's shopping list from the weblink Javascript.
 * This is done by injecting a Javascript to the webpage after it has finished loading.
 * The injected Javascript will add and remove offers from the user's shopping list using this interface.
 */
class ShoppingListJsInterface(
    private val getClippingsForBrochureUseCase: GetBrochureItems,
    private val addShoppingListItemByOfferIdUseCase: ShoppingListSyncUseCase,
    private val deleteShoppingListItemUseCase: DeleteShoppingListItemUseCase,
    private val feedback: FeedbackDisplay,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The current url is kept track of.
     * In order to add an offer to the shopping list a brochure url is required.
     */
    var currentUrl: String? = null

    /**
     * Builds the script that loads the injected script once the document is ready.
     */
    fun buildInjectionScript(objectName: String): String {
        // The page may have finished loading before this runs, so the script injects immediately
        // in that case and otherwise waits for DOMContentLoaded. objectName must be the name this
        // interface is registered under in the WebView, because the injected class calls back
        // through it.
        return """
            if (document.readyState === "complete" || document.readyState === "loaded") {
                injectMobileShoppingList();
            } else {
                document.addEventListener('DOMContentLoaded', function() {
                    injectMobileShoppingList();
                });
            }
            
            function injectMobileShoppingList() {
                var parent = document.getElementsByTagName('head').item(0);
                var script = document.createElement('script');
                script.type = 'text/javascript';
                script.innerHTML = $objectName.getInjectedScript('$objectName');
                parent.appendChild(script);
            }
        """.trimIndent()
    }

    /**
     * Get the injected script.
     * Exposes functionality to the webpage through the [ShoppingListJsInterface].
     */
    @Suppress("unused")
    @JavascriptInterface
    fun getInjectedScript(objectName: String): String {
        // There's no point in injecting the script when the current URL is unknown
        val currentUrl = currentUrl ?: return ""

        // Retrieve all offer IDs currently in the Shopping List for this brochure
        val addedOffersIds = runBlocking {
            // JavascriptInterface methods must return synchronously, so the bridge thread blocks
            // until the brochure's items are read. Only ListItem.Offer entries carry an offer ID.
            getClippingsForBrochureUseCase
                .getItemsForBrochure(currentUrl)
                .filterIsInstance<ListItem.Offer>()
                .map { it.clipping.offerId }
        }

        // Offer IDs are emitted as quoted JS strings, e.g. IDs a and b give ["a","b"]. An empty
        // list gives [].
        return """
            class MobileShoppingList {
                getAddedOfferIds() { return [${addedOffersIds.joinToString(separator = ",") { "\"${it.stringId}\"" }}]; }
                
                addOffer(offerId, pageNumber, source) {
                    $objectName.addOffer(offerId, pageNumber, source);
                }

                removeOffer(offerId, source) {
                    $objectName.removeOffer(offerId, source);
                }
                
                getVersion() { return $objectName.getVersion(); }
            };
            window.taltatiaShoppingListManager = new MobileShoppingList();
        """.trimIndent()
    }

    /**
     * Version of the injected script's structure.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun getVersion(): Int = 1

    /**
     * Add an offer to the shopping list for the brochure that's on the webpage.
     * @param offerId The offer ID.
     * @param pageNumber The brochure page number of the offer.
     * @param source The offer's ad placement.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun addOffer(offerId: String, pageNumber: String, source: String) {
        // There's no point in adding the offer if the current URL is unknown
        val currentUrl = currentUrl ?: return

        // currentUrl was captured before launching, so a URL change after this call does not
        // affect the item being added. The bridge call returns at once, and the work runs in the
        // coroutine.
        coroutineScope.launch {
            runCatching {
                // pageNumber arrives from JS as text, e.g. "3" becomes 3. A non-numeric value
                // throws and is only logged.
                val offerContext = OfferContext(OfferId(offerId), BrochureId(currentUrl), pageNumber.toInt())
                val adPlacement = OfferPlacement.fromValue(source)
                // Feedback is shown only when the use case reports success.
                addShoppingListItemByOfferIdUseCase.addItem(offerContext, placement = adPlacement)
                    .onSuccess { showAddedFeedback() }
            }.onFailure {
                Logger.error(it, "Could not add offer to the shopping list from dyco")
            }
        }
    }

    /**
     * Remove an offer from the shopping list for the brochure that's on the webpage.
     * @param offerId The offer ID.
     * @param source The offer's ad placement.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun removeOffer(offerId: String, source: String) {
        // There's no point in removing the offer if the current URL is unknown
        val currentUrl = currentUrl ?: return

        // first throws when the offer is not in this brochure's list. runCatching turns that into
        // a logged failure, and nothing is deleted.
        coroutineScope.launch {
            runCatching {
                // Get the shopping list item ID for the OfferId
                val offerContext = getClippingsForBrochureUseCase
                    .getItemsForBrochure(currentUrl)
                    .filterIsInstance<ListItem.Offer>()
                    .first { it.clipping.offerId == OfferId(offerId) }

                val adPlacement = OfferPlacement.fromValue(source)
                // Deletion takes the shopping list item's own id, not the offer ID.
                deleteShoppingListItemUseCase.deleteItem(offerContext.id, adPlacement)
                    .onSuccess { deletedItem -> showRemovedFeedback(deletedItem) }
            }.onFailure {
                Logger.error(it, "Could not remove offer from dyco")
            }
        }
    }

    private fun showAddedFeedback() {
        feedback.showFeedback(
            stringResource = R.string.brochure_feedback_item_added,
        )
    }

    private fun showRemovedFeedback(deletedItem: ListItem) {
        feedback.showFeedback(
            stringResource = R.string.brochure_feedback_item_removed,
            publisherName = deletedItem.title,
        )
    }
}
