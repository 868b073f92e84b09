package com.taltatia.zenrorix.favorites.data;

import androidx.room.j_2;

public final class FavoritesDatabaseImplKt {
	/**
	 * Marks the current transaction as successful and ends it.
	 */
	public static final void endSuccessfulTransaction(j_2 database) {
		l.x.c.j_2.b(database, "$this$endSuccessfulTransaction");
		// Success must be marked before endTransaction, otherwise the transaction rolls back
		// instead of committing.
		database.setTransactionSuccessful();
		database.endTransaction();
	}
}
