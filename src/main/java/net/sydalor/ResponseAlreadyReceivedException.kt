/*
 * An exception for a call whose response was already received, naming the call in its message.
 */
package net.sydalor

internal class ResponseAlreadyReceivedException(call: HttpCall) : IllegalStateException() {
    override val message: String = "Response already received: $call"
}
