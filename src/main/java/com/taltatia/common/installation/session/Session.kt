/*
 * Identifies one session, with a freshly generated random UUID string as the default.
 */
package com.taltatia.common.installation.session

import java.util.UUID

data class Session (val sessionId: String = UUID.randomUUID().toString())
