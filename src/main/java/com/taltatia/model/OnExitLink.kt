/*
 * Wraps an href string in its own type, kept apart from OnEnterLink.
 */
package com.taltatia.model

inline class OnExitLink(val href: String)
