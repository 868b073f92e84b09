/*
 * Describes a store choice: either one store by id, or several stores matched by a filter.
 */
package app.map.state

import app.brochure9.StoreExtra
import app.brochure9.StoreId

internal sealed class StoreSelection {

    internal data class SingleStore(val storeId: StoreId) : StoreSelection()

    internal data class MultipleStores(val storeFilter: StoreExtra) : StoreSelection()
}
