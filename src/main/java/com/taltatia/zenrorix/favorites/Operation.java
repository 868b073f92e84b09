/*
 * Two constants, ADD and DELETE, telling an add apart from a delete.
 */
package com.taltatia.zenrorix.favorites;

public enum Operation {
    ADD,
    DELETE
}
