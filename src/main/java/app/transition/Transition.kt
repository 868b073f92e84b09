/*
 * Sealed root of NoneTransition, FloatIntTransition and RangeTransition in this package.
 */
package app.transition

sealed class Transition
