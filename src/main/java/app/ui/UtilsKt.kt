package app.ui

import java.net.URLEncoder

/**
 * Encodes toString() as form data in UTF-8, so "a b&c" becomes "a+b%26c".
 */
fun Any.urlEncode(): String = URLEncoder.encode(toString(), "UTF-8")
