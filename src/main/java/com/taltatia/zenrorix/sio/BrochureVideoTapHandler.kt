/*
 * A function adapter that hands each tapped video model to the presenter's onTapVideo.
 */
package com.taltatia.zenrorix.sio

import com.taltatia.zenrorix.sio.model.VideoViewModel

class BrochureVideoTapHandler(
    private val presenter: BrochureContract.Presenter
) : (VideoViewModel) -> Unit {
    override fun invoke(viewModel: VideoViewModel) {
        presenter.onTapVideo(viewModel)
    }
}
