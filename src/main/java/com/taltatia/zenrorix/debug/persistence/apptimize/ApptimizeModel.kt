/*
 * Holds one flag's key and whether it is on, off unless set.
 */
package com.taltatia.zenrorix.debug.persistence.apptimize

data class ApptimizeModel(
    val key: String,
    val enable: Boolean = false
)
