package com.taltatia.zenrorix.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The README's start command: starts the backend stand-in on this machine and points the app's
 * environment URL settings at it, then starts the app from its launcher intent under Robolectric, follows
 * the activities it starts, prints the screen it ends on and writes a PNG of it
 * (target/start/screen.png). Not a test of its own: surefire runs it only when asked by name
 * (mvn -q test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {
    @Test
    fun start() {
        println("backend stand-in at ${AppHost.startBackend()}")
        val steps = AppHost.follow(AppHost.launcherIntent())
        steps.forEach { println("started ${it.get().javaClass.name}") }
        val screen = steps.last().get()
        println(AppHost.describe(screen))
        val png = File("target/start/screen.png")
        AppHost.screenshot(screen, png)
        println("screen written to ${png.absolutePath}")
    }
}
