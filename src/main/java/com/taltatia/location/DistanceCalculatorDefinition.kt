/*
 * Builds a DistanceCalculator for Koin's dependency graph by calling its no-argument constructor,
 * ignoring both the scope and any passed parameters.
 */
package com.taltatia.location

import com.taltatia.location.domain.DistanceCalculator
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DistanceCalculatorDefinition : Lambda<DistanceCalculator>(2), Function2<Scope, ParametersHolder, DistanceCalculator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DistanceCalculator {
    return DistanceCalculator()
  }
}
