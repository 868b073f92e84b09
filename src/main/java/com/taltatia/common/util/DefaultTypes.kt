package com.taltatia.common.util

/**
 * Easy typealiases for frequent object types.
 */
typealias DefaultList<T> = List<T?>

/**
 * As with DefaultList, elements may be null, so callers must handle null entries.
 */
typealias DefaultSet<T> = Set<T?>

typealias DefaultIterator<T> = Iterator<T?>
