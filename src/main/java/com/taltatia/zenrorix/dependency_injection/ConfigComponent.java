/*
 * Declares a component type with no members, so it exposes no bindings.
 */
package com.taltatia.zenrorix.dependency_injection;

public interface ConfigComponent {
}
