package com.taltatia.zenrorix.favorites.data;

import androidx.room.RoomDatabase;

public final class FavoritesDatabaseImplKt {
	/**
	 * Marks the current transaction as successful and ends it.
	 */
	public static final void endSuccessfulTransaction(RoomDatabase database) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "$this$endSuccessfulTransaction");
		// Success must be marked before endTransaction, otherwise the transaction rolls back
		// instead of committing.
		database.setTransactionSuccessful();
		database.endTransaction();
	}
}
