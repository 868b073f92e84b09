/*
 * Single-method callback with no arguments; being a fun interface, a lambda can implement it.
 */
package com.taltatia.zenrorix.ui.adapter

fun interface OnClickListener {
    fun onClick()
}
