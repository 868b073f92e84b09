/*
 * Contract with three entry points for initializing third-party SDKs.
 */
package com.taltatia.zenrorix.onboarding.gdpr

interface ThirdPartyManager {
    fun initializeForFirstTime()
    fun initializeThirdParties(allowAllSdk: Boolean)
    fun initThirdParties()
}
