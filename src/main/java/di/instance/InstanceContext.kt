/*
 * Groups what factory calls receive; parameters default to null when none are supplied.
 */
package di.instance

class InstanceContext(
    val logger: dh.c_2,
    val scope: ih.a_2,
    val parameters: fh.a_2? = null,
)
