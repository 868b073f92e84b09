/*
 * Value type pairing an SDK's name and id with its allowed flag.
 */
package com.taltatia.zenrorix.onboarding.gdpr

data class GdprSdkListModel(val name: String, val sdkId: Int, val isAllowed: Boolean)
