package ui.base

/**
 * A screen that a [ViewBinder] binds its presenter to, and lets go of again on destroy.
 */
interface BaseView
