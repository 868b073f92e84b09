/*
 * A paged HAL response: elements come from '_embedded' and the counters from the 'page' object.
 */
package com.taltatia.api.content.model.hal;

import java.util.ArrayList;
import java.util.List;

public class Page<T> extends HasMetadata {
    private Embedded<T> _embedded;
    private _Page page;

    public List<T> getElements() {
        if (_embedded != null && _embedded.getElements() != null) {
            return _embedded.getElements();
        }

        // Returns a fresh empty list when nothing is embedded, so callers need not check for null.
        return new ArrayList<>();
    }

    public int getNumber() {
        // These getters read page directly, so a response without a 'page' object throws
        // NullPointerException.
        return page.number;
    }

    public int getSize() {
        return page.size;
    }

    public int getTotalElements() {
        return page.totalElements;
    }

    public int getTotalPages() {
        return page.totalPages;
    }

    class _Page {
        private int size;
        private int totalElements;
        private int totalPages;
        private int number;
    }
}
