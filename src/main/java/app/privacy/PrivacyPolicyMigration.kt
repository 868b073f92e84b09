/*
 * Holds a target version, Int title and description, and processor actions.
 */
package app.privacy

data class PrivacyPolicyMigration(
    val newVersion: Int,
    val title: Int,
    val description: Int,
    val changes: List<ProcessorAction>
)
