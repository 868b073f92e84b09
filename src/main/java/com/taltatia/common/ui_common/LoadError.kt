/*
 * An open LoadingState subclass holding three Int fields: message, buttonText and image.
 */
package com.taltatia.common.ui_common

open class LoadError(val message: Int, val buttonText: Int, val image: Int) : LoadingState()
