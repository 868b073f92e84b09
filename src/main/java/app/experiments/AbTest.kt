package app.experiments

import app.abtest.AbTestValueType

/**
 * An A/B test: a dynamic variable, read under [key], whose value may differ per experiment variant.
 * The default's type must match [valueType]; it is used while neither a debug override nor the
 * experiment provider gives a value.
 */
enum class AbTest(
    val key: String,
    val valueType: AbTestValueType,
    val default: Any,
) {
    CashbackConfigurableCta("cashback_configurable_cta", AbTestValueType.String, ""),
    DorneTecTest("dornetec_test", AbTestValueType.Integer, 0),
    InfiniteBrochureScroll("infinite_brochure_scroll", AbTestValueType.Integer, 0),
    NotificationOptInPushScreen("notification_opt_in_push_screen", AbTestValueType.Integer, 0),
}
