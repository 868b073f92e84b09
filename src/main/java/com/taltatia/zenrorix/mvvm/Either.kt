/*
 * Holds one of two values: a Left A or a Right B.
 */
package com.taltatia.zenrorix.mvvm

sealed class Either<out A, out B> {
    class Left<out A>(val value: A) : Either<A, Nothing>()
    class Right<out B>(val value: B) : Either<Nothing, B>()
}
