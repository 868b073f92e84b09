package app.transition

/**
 * There is exactly one instance, so match it with is or by identity.
 */
object NoneTransition : Transition() {
    // single static instance that represents the no transition case
}
