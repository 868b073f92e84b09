package net.pelletix

import Ze.a_2
import af.d_2
import uf.c_2
import vf.g_2

/**
 * Handles the execution of HTTP requests using Ktorfit.
 *
 * - A request whose return type is [g_2] is returned without being executed.
 * - Any other request is executed, and its response, or the exception thrown while executing it,
 *   is handed to the matching suspend response converter of [ktorfit].
 * - If anything fails and the return type is nullable, `null` is returned instead of throwing.
 *
 * @property ktorfit The Ktorfit instance containing converter factories and client
 * @property client The underlying client used for making requests
 */
internal class KtorfitRequestExecutor(private val ktorfit: a_2) {

    private val client = ktorfit.b()

    suspend fun <ReturnType> execute(
        typeData: d_2,
        requestBuilder: c_2.() -> Unit,
    ): ReturnType {
        return try {
            // A g_2 return type gets the unexecuted request, so no converter is needed.
            if (typeData.a().c() == g_2::class) {
                @Suppress("UNCHECKED_CAST")
                return g_2(c_2().apply { requestBuilder() }, client) as ReturnType
            }

            // A missing converter throws here, and the outer catch can still turn that into null.
            val converter = ktorfit.c(null, typeData)
                ?: throw IllegalStateException("No SuspendResponseConverter found to convert ${typeData.a()}")
            // Execution failures become a failure result, which the converter then handles.
            val result = try {
                af.c_2.b_2(g_2(c_2().apply { requestBuilder() }, client).c())
            } catch (exception: Exception) {
                af.c_2.a_2(exception)
            }
            @Suppress("UNCHECKED_CAST")
            converter.a(result) as ReturnType
        } catch (error: Exception) {
            val type = typeData.a().a()
            // Without type information the return type counts as non-nullable, so the error is
            // rethrown.
            if (type == null || !type.isMarkedNullable) throw error
            @Suppress("UNCHECKED_CAST")
            null as ReturnType
        }
    }
}
