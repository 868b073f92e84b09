/*
 * Wraps an href string in its own type, kept apart from OnExitLink.
 */
package com.taltatia.model

inline class OnEnterLink(val href: String)
