package com.taltatia.ab_test

import com.taltatia.ab_test.data.model.DynamicVariableType

/**
 * AbTest describes one or many variations of change in the app, essentially A/B tests.
 * Each entry is a dynamic variable whose value may differ per experiment variant.
 *
 * [AbTest] is resolved through [AbTestResolver.getAbTestSolution].
 **/
enum class AbTest(
    internal val variableName: String,
    internal val variableType: DynamicVariableType,
    /** Default value of the dynamic variable */
    internal val default: Any,
) {
    /**
     * The default's type must match variableType, since the lookup picks a getter by type; Integer
     * pairs with an Int default such as 0.
     */
    ImageLoader("image_loader", DynamicVariableType.Integer, 0),
    /**
     * Dictionary variables use a String-to-String map, read through getStringMap; this default is
     * empty.
     */
    BrochureDownloads("brochure_downloads", DynamicVariableType.Dictionary, emptyMap<String, String>()),

    /** Examples **/
    TestInt("testInt", DynamicVariableType.Integer, 67),
    TestBoolean("testBoolean", DynamicVariableType.Boolean, true),
    TestString("testString", DynamicVariableType.String, "test value"),
    TestStringMap("testStringMap", DynamicVariableType.Dictionary, mapOf("A" to "B", "c" to "d"));
}
