/*
 * createScope opens a scope named after the component, has its closing make the owner release its
 * scope, and binds it to the owner's lifecycle so onDestroy closes it; getActivityScope looks up a
 * scope by that same name.
 */
package app.scope

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di5.describeObject
import app.di5.toTypeInfo
import app.di.scope.KoinScope
import app.di.scope.ScopeCallback
import app.di.context.FragmentScopeProvider2
import app.di.component.AndroidScopeComponent

fun ComponentCallbacks.createScope(owner: LifecycleOwner): KoinScope =
        FragmentScopeProvider2.getContainer(this).newScope(
                scopeId = describeObject(this),
                qualifier = toTypeInfo(),
                source = this).also { scope ->
            scope.registerCallback(object: ScopeCallback{
                // An owner that is not an AndroidScopeComponent makes this throw
                // ClassCastException when the scope closes.
                override fun onScopeClose(scope: KoinScope) {
                    (owner as AndroidScopeComponent).releaseScope()
                }
            })
            // Binding after the callback is registered lets a close from onDestroy reach that
            // callback.
            owner.bindScopeToLifecycle(scope)
        }

/**
 * Uses the same describeObject id that createScope uses.
 */
fun ComponentActivity.getActivityScope() =
        FragmentScopeProvider2.getContainer(this).getScope(describeObject(this))

// Closes the scope when the owner's lifecycle is destroyed.
fun LifecycleOwner.bindScopeToLifecycle(scope: KoinScope) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            scope.close()
        }
    })
}
