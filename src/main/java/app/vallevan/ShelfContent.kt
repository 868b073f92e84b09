package app.vallevan

/**
 * Marks the decoded content of one shelf entry, whatever its type.
 */
interface ShelfContent
