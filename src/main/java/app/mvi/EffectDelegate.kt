/*
 * A delegate view model with its own effect channel, rendezvous by default.
 */
package app.mvi

import kotlinx.coroutines.channels.Channel

abstract class EffectDelegate<E, A, Effect>
constructor(val effectChannel: Channel<Effect> = Channel()) : BaseViewModel<E, A>()
