/*
 * Presents the scanner screen: it keeps the view and a StateModel from onCreate, starts the camera
 * on resume, and times a tooltip to appear and then disappear. Each resume schedules two delayed
 * completions on the io scheduler, delivered on the ui scheduler, and pause disposes both. Scan
 * results pass straight to the view's finish. onCreate must come before onResume, since stateModel
 * has no value until it is set there.
 */
package com.taltatia.zenrorix.loyaltycards.scanner

import com.taltatia.zenrorix.rx.SchedulersProvider
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ScannerPresenter(private val schedulersProvider: SchedulersProvider) : ScannerContract.Presenter {

    companion object {
        private const val hideLatencySeconds = 25
        private const val showLatencySeconds = 5
    }

    private var toolTipHideDisposable: Disposable? = null
    private var toolTipShowDisposable: Disposable? = null
    private var view: ScannerContract.View? = null
    override var stateModel: StateModel by Delegates.notNull()

    private fun initToolTipCounterToHide() {
        val safeView = view ?: return
        toolTipHideDisposable = getTooltipObservable()
            .delay(hideLatencySeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({}, {}, {
                safeView.hideTooltip()
            })
    }

    private fun initToolTipCounterToShow() {
        val safeView = view ?: return
        toolTipShowDisposable = getTooltipObservable()
            .delay(showLatencySeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)
            .subscribe({}, {}, {
                safeView.showTooltip()
            })
    }

    /**
     * An empty flowable emits only completion, which delay postpones, so the completion callback
     * works as a one-shot timer.
     */
    private fun getTooltipObservable(): Flowable<Void> {
        return Flowable.empty()
    }

    override fun handleResult(text: String, barcodeFormat: String) {
        view?.finish(text, barcodeFormat)
    }

    override fun onCreate(view: ScannerContract.View, stateModel: StateModel?) {
        this.view = view
        // With no saved state, the defaults are flash off, autofocus on and camera 0.
        this.stateModel = stateModel ?: StateModel(false, true, 0)
    }

    override fun onPause() {
        // Cancels timers that have not fired yet, so no tooltip call reaches a paused view.
        toolTipHideDisposable?.dispose()
        toolTipShowDisposable?.dispose()
    }

    override fun onResume() {
        view?.apply {
            startCamera(stateModel.cameraId)
            initToolTipCounterToShow()
            initToolTipCounterToHide()
        }
    }
}
