package com.taltatia.location

import com.taltatia.location.domain.DistanceCalculator
import kotlin.jvm.internal.Lambda
import m.a.b.l.a

internal object LocationModule_locationModule_1_22 : Lambda<DistanceCalculator>(2), Function2<a, m.a.b.i.a, DistanceCalculator> {
  override fun invoke(scope: a, parameters: m.a.b.i.a): DistanceCalculator {
    // A new DistanceCalculator on every invocation; neither argument is read.
    return DistanceCalculator()
  }
}
