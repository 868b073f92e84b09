package app.logging

/**
 * Top-level entry point that passes the name through unchanged.
 */
fun logger(name: String): th.a_2 = th.b_2.j(name)
