/*
 * Contract for holding a current search id and replacing it on demand.
 */
package com.taltatia.zenrorix.search

interface SearchIdManager {
    val searchId: String
    fun generateAndSetSearchId()
    fun generateAndGetSearchId(): String
}
