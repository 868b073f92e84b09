/*
 * Transition whose four animation resources are all 0.
 */
package com.taltatia.navigation

object NoTransition : Transition(enterRes = 0, exitRes = 0, popEnterRes = 0, popExitRes = 0)
