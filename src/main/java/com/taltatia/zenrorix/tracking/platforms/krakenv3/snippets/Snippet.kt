package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

/**
 * Snippets represent a building block for tracking events.
 * [objectFieldName] is the name of the field the snippet stands for.
 */
abstract class Snippet(val objectFieldName: String)
