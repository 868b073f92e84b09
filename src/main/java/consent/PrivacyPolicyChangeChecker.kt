/*
 * Treats any non-null result of the use case as a privacy policy change.
 */
package consent

import usecase.GetPrivacyPolicyChangeUseCase as PrivacyPolicyChangeUseCase

class PrivacyPolicyChangeChecker(
    private val getPrivacyPolicyChangeUseCase: PrivacyPolicyChangeUseCase,
) {

    suspend fun hasPrivacyPolicyChanged(): Boolean {
        return getPrivacyPolicyChangeUseCase() != null
    }
}
