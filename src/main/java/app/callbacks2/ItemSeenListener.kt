package app.callbacks2

/**
 * Observer is supposed to check the visibility of given item type.
 *
 * Example:
 * ```
 *  { item: Item, position: Int, isSeen: Boolean ->
 *      {WHAT IS HAPPENING WITH ITEM AT THIS POSITION}
 *  }
 *```
 */
public fun interface ItemSeenListener<T> {

    /**
     * isSeen is a plain Boolean, so implementations must handle both true and false.
     */
    public fun onItemSeen(model: T, position: Int, isSeen: Boolean)
}
