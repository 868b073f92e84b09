/*
 * Keeps a random UUID string as the search id, set at construction and replaced on each generate
 * call; the get variant returns the new value.
 */
package com.taltatia.zenrorix.search

import java.util.UUID

class SearchIdManagerImpl : SearchIdManager {
    override var searchId : String = UUID.randomUUID().toString()
        private set

    override fun generateAndGetSearchId(): String {
        generateAndSetSearchId()
        return searchId
    }

    override fun generateAndSetSearchId() {
        searchId = UUID.randomUUID().toString()
    }
}
