package app.animation

import android.view.animation.Animation

/**
 * An [Animation] that applies no transformation.
 */
internal class EmptyAnimation : Animation()
