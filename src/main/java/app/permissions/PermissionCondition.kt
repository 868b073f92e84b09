package app.permissions

/**
 * A condition on granted permissions: a single permission, or any / all of nested conditions.
 */
sealed class PermissionCondition {
    class PermissionConditionSingle(val partialPermission: AppPermission) : PermissionCondition()
    /**
     * An empty AnyOf is never met; an empty AllOf is always met.
     */
    class AnyOf(vararg val conditions: PermissionCondition) : PermissionCondition()
    class AllOf(vararg val conditions: PermissionCondition) : PermissionCondition()
}
