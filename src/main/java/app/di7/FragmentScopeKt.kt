package app.di7

import Lg.b_2
import Xg.c_2
import androidx.fragment.app.Fragment
import ih.a_2

/**
 * Resolved on first access; throws if this fragment has no parent fragment.
 */
fun Fragment.parentFragmentScope(): Lazy<a_2> = lazy {
    b_2.a(this).h(c_2.a(parentFragment!!))
}
