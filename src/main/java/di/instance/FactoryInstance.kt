/*
 * Each b call invokes a anew; nothing is cached between calls.
 */
package di.instance

import Zg.a_2
import di.instance.c_2

class FactoryInstance<T>(
    beanDefinition: a_2<T>,
) : c_2<T>(beanDefinition) {

    override fun b(context: InstanceContext): T = a(context)
}
