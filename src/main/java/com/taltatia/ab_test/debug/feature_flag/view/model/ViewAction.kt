/*
 * One-off commands for the debug screen: open an editor for an AB test variable, or show an error.
 */
package com.taltatia.ab_test.debug.feature_flag.view.model

import com.taltatia.ab_test.AbTest

internal sealed class ViewAction {
    class ShowEditDynamicVariableDialog(
        val abTest: AbTest,
        val name: String,
        val value: String,
        val hint: String
    ) : ViewAction()

    class ShowError(val text: String) : ViewAction()
}
