/*
 * Wraps an href string in an inline value class, distinct from plain strings.
 */
package com.taltatia.model

@JvmInline
value class OnPageTurnLink(val href : String)
