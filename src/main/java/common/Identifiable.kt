package common

import com.taltatia.zenrorix.ui.adapter.AdapterModel

/**
 * An item of a list that the delegate adapters can tell apart by its id. It spans the full width
 * of a grid unless it says otherwise.
 */
interface Identifiable : AdapterModel {
    override val id: String

    override val columnSpan: Int
        get() = AdapterModel.SPAN_ALL_WIDTH
}
