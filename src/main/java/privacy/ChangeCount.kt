/*
 * Sorts a count of privacy change actions into none, one or several.
 */
package privacy

public enum class ChangeCount {
    NoAction,
    OneChange,
    MultipleChanges,
}
