package com.taltatia.api.content.domain.repository

/**
 * The ids one store request asks for, as the content repositories key their stores: two keys are
 * equal when they hold the same ids in the same order.
 */
data class Keys<T>(val ids: List<T>) {

    val size: Int
        get() = ids.size

    val first: T
        get() = ids.first()

    companion object {
        fun <T> single(id: T): Keys<T> = Keys(listOf(id))

        fun <T> multiple(ids: List<T>): Keys<T> = Keys(ids)
    }
}
