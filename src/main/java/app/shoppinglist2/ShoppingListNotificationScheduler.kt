/*
 * Flips the expiry-notification flag on a clipped shopping list item and reports each outcome as a
 * Result. The scheduler first makes sure notification permission is held, then loads the item,
 * checks that it has an expiry date and is not already expired or about to expire, and writes back
 * a copied clipping. Only after a successful save does it send a tracking event and ask the
 * notification sync use case to resync. All of this runs on the injected dispatcher.
 */
package app.shoppinglist2

import app.permissions.EventUnsubscriber
import app.notifications.HasNotificationPermissionUseCase
import app.brochure9.ShoppingListItemId
import app.shoppinglist.domain.BrochureOffer
import app.shoppinglist.domain.ClippedItem
import app.shoppinglist.domain.ListItem
import app.shoppinglist.domain.withClipping
import app.tracking.events4.ShoppingListNotificationChanged
import app.tracking2.TrackingEventProcessor
import landenor.MessageException
import datetime.Clock
import kotlinx.coroutines.withContext
import shoppinglist.sync.ShoppingListRepository
import kotlin.coroutines.CoroutineContext

class ShoppingListNotificationScheduler(
	private val shoppingListRepository: ShoppingListRepository,
	private val timeProvider: Clock,
	private val trackingEventNotifier: TrackingEventProcessor,
	private val modifyNotificationWorkerUseCase: SyncNotificationsUseCase,
	private val hasNotificationPermissionUseCase: HasNotificationPermissionUseCase,
	private val requestNotificationPermissionUseCase: EventUnsubscriber,
	private val dispatcher: CoroutineContext,
) {
	/**
	 * Runs on the clipping after it has been toggled, so the change type reports the new flag
	 * state. The offer id is sent only for priced offers and is null otherwise. The page number is
	 * sent one higher than stored: a stored 0 is tracked as 1.
	 */
	private fun BrochureOffer.sendClippingEvent() {
		val offerId = (this as? BrochureOffer.PricedOffer)?.offerId
		val changeType = if (expireNotificationEnabled) {
			ShoppingListNotificationChanged.ChangeType.Enabled
		} else {
			ShoppingListNotificationChanged.ChangeType.Disabled
		}

		trackingEventNotifier.track(
			ShoppingListNotificationChanged(
				offerId = offerId,
				brochureId = brochureId,
				publisherId = publisherId,
				pageNumber = pageNumber + 1,
				changeType = changeType,
			)
		)
	}

	class NotificationPermissionDeniedException : Exception()
	class MissingExpirationException(private val id: ShoppingListItemId, name: String) : Exception("No expiration date for $name")
	class ItemExpiredException(private val id: ShoppingListItemId, name: String) : Exception("Item $name expired")
	class ItemExpiringSoonException(private val id: ShoppingListItemId, name: String) : Exception("Item $name will expire soon")

	/**
	 * Returns success(true) only once the update has been saved. Exceptions from updateItem become
	 * failures, while anything thrown by findItem or the permission calls propagates to the
	 * caller.
	 */
	suspend fun scheduleExpiryNotification(itemId: ShoppingListItemId, permissionRequestDisabled: Boolean): Result<Boolean> = withContext(dispatcher) {

		/**
		 * When permission is missing and prompting is disabled, it fails without asking. Otherwise
		 * it prompts and fails if the user refuses.
		 */
		if (!hasNotificationPermissionUseCase.hasPermission()) {
			if (permissionRequestDisabled) {
				return@withContext Result.failure(NotificationPermissionDeniedException())
			}
			if (!requestNotificationPermissionUseCase.requestPermission()) {
				return@withContext Result.failure(NotificationPermissionDeniedException())
			}
		}

		val item = shoppingListRepository.findItem(itemId)
			?: return@withContext Result.failure(MessageException())

		/**
		 * The current time plus 32 hours serves as a look-ahead window for the "expiring soon"
		 * check below.
		 */
		val now = timeProvider.currentZonedDateTime().plusHours(32)

		if (item !is ClippedItem) {
			return@withContext Result.failure(MissingExpirationException(item.id, item.title))
		}
		/**
		 * The expiry checks run only when the flag is currently off, that is, when enabling.
		 * Disabling is always allowed, even for an item that has already expired.
		 */
		if (!item.clipping.expireNotificationEnabled) {
			if (timeProvider.currentZonedDateTime().isAfter(item.clipping.expireDate)) {
				return@withContext Result.failure(ItemExpiredException(item.id, item.title))
			}
		}

		/**
		 * For example, with an expiry 20 hours away, the date is not past now but is past now plus
		 * 32 hours, so enabling fails with ItemExpiringSoonException.
		 */
		if (!item.clipping.expireNotificationEnabled) {
			if (now.isAfter(item.clipping.expireDate)) {
				return@withContext Result.failure(ItemExpiringSoonException(item.id, item.title))
			}
		}

		val updatedClipping: BrochureOffer

		/**
		 * Each branch copies its own clipping type so the typed copy call is available.
		 */
		when (item) {
			is ListItem.Offer -> {
				var offerClipping = item.clipping.copy(
					expireNotificationEnabled = !item.clipping.expireNotificationEnabled
				)

				// Whenever the flag ends up off, expireNotificationShown is reset to false.
				if (!offerClipping.expireNotificationEnabled) {
					offerClipping = offerClipping.copy(
						expireNotificationShown = false
					)
				}

				updatedClipping = offerClipping

			}
			is ListItem.Bookmark -> {
				var brochureClipping = item.clipping.copy(
					expireNotificationEnabled = !item.clipping.expireNotificationEnabled
				)

				if (!brochureClipping.expireNotificationEnabled) {
					brochureClipping = brochureClipping.copy(
						expireNotificationShown = false
					)
				}

				updatedClipping = brochureClipping

			}
			else -> return@withContext Result.failure(IllegalStateException("Should not reach here"))
		}
		/**
		 * Returning early on a save failure means no tracking event or notification sync happens
		 * for an update that was not persisted.
		 */
		try {
			shoppingListRepository.updateItem(item.withClipping(updatedClipping))
		} catch (e: Throwable) {
			return@withContext Result.failure(e)
		}

		updatedClipping.sendClippingEvent()
		modifyNotificationWorkerUseCase.syncNotifications()

		return@withContext Result.success(true)
	}
}
