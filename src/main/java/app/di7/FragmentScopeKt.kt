/*
 * Lazily looks up the Koin scope of this fragment's parent fragment.
 */
package app.di7

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.scope.Scope

fun Fragment.parentFragmentScope(): Lazy<Scope> = lazy {
    // Throws when first read if the fragment has no parent fragment.
    getKoin().getScope(parentFragment!!.getScopeId())
}
