/*
 * Extends KoinComponent with a scope property that each implementer must supply.
 */
package app.di5

interface KoinScopeHolder : KoinComponent {
    val scope: KoinScope
}
