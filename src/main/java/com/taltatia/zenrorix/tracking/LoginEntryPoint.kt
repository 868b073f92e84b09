/*
 * Login entry points, each paired with a fixed label in entryPointString.
 */
package com.taltatia.zenrorix.tracking

enum class LoginEntryPoint(val entryPointString: String) {
    ONBOARDING("Onboarding"),
    MENU("Menu"),
    LOYALTY_CARDS("LoyaltyCards"),
    CLIP_COUPON("ClipCoupon")
}
