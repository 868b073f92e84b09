package com.taltatia.zenrorix.sio.widget

/**
 * Reveals and hides the page number view.
 */
interface PageNumberContainer {
    /**
     * The animated flag chooses between an animated and an immediate change.
     */
    fun revealPageNumber(animated: Boolean)

    fun hidePageNumber(animated: Boolean)
}
