package di.core

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

/**
 * Utility for creating instance keys.
 */
object KeyFactory {
    /**
     * Creates a key for a class from its full name, its optional type qualifier and its scope qualifier.
     */
    @JvmStatic
    fun createKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String {
        // A null type qualifier leaves the middle empty, e.g. "a.B::" followed by the scope
        // qualifier's string form.
        val qualifierValue = typeQualifier?.value ?: ""
        return "${clazz.getFullName()}:$qualifierValue:$scopeQualifier"
    }
}
