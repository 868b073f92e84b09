/*
 * Lists the recognized entity kinds; TAG is the only one.
 */
package com.taltatia.zenrorix.api.destinations.search.model;

public enum RecognizedEntityType {
    TAG
}
