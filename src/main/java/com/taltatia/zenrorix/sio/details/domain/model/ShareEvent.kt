/*
 * Holds the text passed along by a share action as one immutable value.
 */
package com.taltatia.zenrorix.sio.details.domain.model

data class ShareEvent(val text: String)
