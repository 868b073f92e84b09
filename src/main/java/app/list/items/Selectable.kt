package app.list.items

/**
 * Row contract: a text label plus whether it is shown checked.
 */
interface Selectable {
    val isChecked: Boolean
    val label: String
}
