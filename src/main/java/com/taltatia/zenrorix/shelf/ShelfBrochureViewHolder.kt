/*
 * Gives a view holder a mutable slot for its shelf brochure model.
 */
package com.taltatia.zenrorix.shelf

interface ShelfBrochureViewHolder {
    var shelfBrochureViewModel: ShelfBrochureViewModel?
}
