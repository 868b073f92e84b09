/*
 * The account kinds a login can go through, with no further data.
 */
package com.taltatia.zenrorix.tracking

enum class LoginAccountType constructor() {
    GOOGLE, FACEBOOK
}
