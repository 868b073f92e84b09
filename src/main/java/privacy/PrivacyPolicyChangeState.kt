/*
 * Holds a privacy policy change notice and grades its action list by size.
 */
package privacy

import app.privacy.PrivacyChange

public data class PrivacyPolicyChangeState(val title: String, val description: String, val actions: List<PrivacyChange.ChangeAction>) {
    /**
     * Recomputed on every read, e.g. three actions give MultipleChanges.
     */
    public val changeCount: ChangeCount
        get() =
            when (actions.size) {
                0 -> ChangeCount.NoAction
                1 -> ChangeCount.OneChange
                else -> ChangeCount.MultipleChanges
            }
}
