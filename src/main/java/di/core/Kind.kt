/*
 * Lists the three kinds a definition can have: Singleton, Factory and Scoped.
 */
package di.core

enum class Kind {
    Singleton,
    Factory,
    Scoped,
}
