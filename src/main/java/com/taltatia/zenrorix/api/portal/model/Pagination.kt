package com.taltatia.zenrorix.api.portal.model

// TODO Improve naming
data class Pagination(val absoluteCount: Int,
                      val offest: Int,
                      val limit: Int)
