/*
 * Adapts a (View) -> Unit function to a click listener; a null view throws.
 */
package com.taltatia.zenrorix.sio

import android.view.View

class FunctionClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke(v!!)
    }
}
