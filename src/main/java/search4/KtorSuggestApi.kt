package search4

import Ze.a_2
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import model.ContentItemDto
import uf.c
import yf.U_2
import yf.j

/**
 * Implementation of [SuggestApi] using Ktorfit
 */
internal class KtorSuggestApi(private val _ktorfit: a_2) : SuggestApi {
    private val requestExecutor = cf.a_2(_ktorfit)

    override suspend fun suggest(query: String): ContentItemDto {
        val requestBuilder: uf.c_2.() -> Unit = {
            n(U_2.h("GET"))
            q {
                j(_ktorfit.a() + "suggest")
                c("query", query)
            }
        }
        // typeOf is reified, so the full Kotlin type of ContentItemDto is captured here.
        val type = typeOf<ContentItemDto>()
        val typeData = af.d_2.b(typeInfo = Kf.c(type.javaType, ContentItemDto::class, type))
        // A null result throws NullPointerException instead of being returned to callers.
        return requestExecutor.a(typeData, requestBuilder)!!
    }
}
