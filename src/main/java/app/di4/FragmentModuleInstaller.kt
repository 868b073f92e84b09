package app.di4

import androidx.fragment.app.FragmentFactory

object FragmentModuleInstaller {
    /**
     * Built once when the object is first used, so every install call passes this same module
     * instance.
     */
    private val fragmentModule: eh.a_2 = jh.b {
        // singleton definition of the FragmentFactory in the root scope
        val definition = Zg.a_2<FragmentFactory>(
            hh.c_2.e.a(),
            FragmentFactory::class,
            null,
            { Pg.b_2() },
            Zg.d_2.Singleton,
            emptyList(),
        )
        val instanceFactory = ch.e_2(definition)
        f(instanceFactory)
        if (e()) {
            g(instanceFactory)
        }
        Zg.e_2(this, instanceFactory)
    }

    fun install(application: Wg.b_2) {
        application.b().l(listOf(fragmentModule))
    }
}
