/*
 * Gives implementers a koin property resolved from the default context on every read.
 */
package app.di5

import app.di.KoinDefaults
import session.Koin

interface KoinComponent {
    val koin: Koin get() = KoinDefaults.koinContext().get()
}
