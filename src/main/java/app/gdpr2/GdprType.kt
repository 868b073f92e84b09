/*
 * Three constants that GdprSettingAllow and GdprSettingDeny events carry to tag where they came
 * from.
 */
package app.gdpr2

enum class GdprType {
    Onboarding,
    PersonalizeAfterUpdate,
    MoreMenu
}
