/*
 * A checkbox that shows whether an offer exists by collecting the observed offer flow for offerId
 * on the main dispatcher. Setting offerId restarts collection, and setting it to null stops it.
 * Detaching from the window also stops it, and it resumes only when offerId is assigned again.
 */
package com.taltatia.feature.search.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox as g_2
import androidx.compose.runtime.internal.StabilityInferred
import app.shoppinglist2.ObserveOffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A button whose checked state follows whether the offer item with [offerId] is observed as present.
 */
@StabilityInferred(parameters = 0)
class FavoriteOfferButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : g_2(context, attrs, defStyleAttr), KoinComponent, CoroutineScope {

    private val observeOfferItemUseCase: ObserveOffer by inject()
    /**
     * The coroutineContext getter builds a new SupervisorJob on every access, so this scope keeps
     * the one captured at construction.
     */
    private val scope = CoroutineScope(coroutineContext)
    private var collectJob: Job? = null
    internal var offerId: String? = null
        set(value) {
            when {
                value == null -> {
                    field = value
                    collectJob?.cancel()
                }
                else -> {
                    field = value
                    observeOffer(value)
                }
            }

        }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        collectJob?.cancel()
    }

    private fun observeOffer(id: String) {
        // Cancelling first ensures that only one flow writes isChecked when the id changes.
        collectJob?.cancel()
        collectJob = scope.launch {
            observeOfferItemUseCase.observeOffer(id).collect { offer ->
                isChecked = offer != null
            }
        }
    }
}
