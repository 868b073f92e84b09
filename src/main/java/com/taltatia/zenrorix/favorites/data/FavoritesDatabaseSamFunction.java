/*
 * Adapts a Kotlin Function1 to RxJava's Function: apply passes its argument to invoke and returns
 * that result.
 */
package com.taltatia.zenrorix.favorites.data;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FavoritesDatabaseSamFunction implements Function {
	private final Function1 function;
	FavoritesDatabaseSamFunction(Function1 function)
	{
		this.function = function;
	}

	@Override
	public final Object apply(@NonNull Object p) {
		return function.invoke(p);
	}
}
