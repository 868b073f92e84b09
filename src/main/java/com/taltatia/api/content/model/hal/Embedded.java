/*
 * Holds the list it is given and returns that same list, uncopied.
 */
package com.taltatia.api.content.model.hal;

import java.util.List;

public class Embedded<T> {
    private final List<T> elements;

    public Embedded(List<T> elements) {
        this.elements = elements;
    }

    public List<T> getElements() {
        return this.elements;
    }
}
