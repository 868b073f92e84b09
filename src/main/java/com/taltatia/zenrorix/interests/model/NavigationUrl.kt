/*
 * Holds a URL together with a separate post data string; both are required.
 */
package com.taltatia.zenrorix.interests.model

data class NavigationUrl(val url: String, val postData: String)
