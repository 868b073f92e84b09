/*
 * Declares a single read-only checked flag for models that can be checked off.
 */
package com.taltatia.zenrorix.shoppinglist.domain.model

interface Checkable {
	val isChecked: Boolean
}
