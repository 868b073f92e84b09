/*
 * Contract for a component that reports an opt-in flag and switches it on or off.
 */
package com.taltatia.common.gdpr

interface BaseSdk {
    fun isOptedIn(): Boolean
    fun optIn()
    fun optOut()
}
