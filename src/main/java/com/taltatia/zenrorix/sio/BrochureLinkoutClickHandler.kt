/*
 * A function adapter that passes each clicked linkout straight to the presenter's
 * onLinkoutClicked.
 */
package com.taltatia.zenrorix.sio

import com.taltatia.zenrorix.sio.model.LinkoutViewModel

class BrochureLinkoutClickHandler(
    private val presenter: BrochureContract.Presenter
) : (LinkoutViewModel) -> Unit {
    override fun invoke(linkout: LinkoutViewModel) {
        presenter.onLinkoutClicked(linkout)
    }
}
