package com.taltatia.common.tracking;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.zenrorix.tracking.TrackingUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

/**
 * Subscribes to tracking event stream and dispatches the events to the registered event handlers.
 */
public class TrackingHandlerRegistry<T extends Consumer<TrackingEvent>> {

	/**
	 * A set keeps one copy of each equal handler. Handlers run in no defined order.
	 */
	private final Set<T> handlerRegistry = new HashSet<>();

	private Disposable subscription;

	/**
	 * Only runs when the stream itself errors, and that ends the subscription.
	 */
	final Consumer<Throwable> onError = throwable -> Hipster.e(throwable,
		"Issue in handling tracking event. ").send();

	final Consumer<TrackingEvent> onNext = trackingEvent -> dispatchEvent(trackingEvent);

	private void dispatchEvent(final TrackingEvent event) throws Exception {
		for (T eventsHandler : handlerRegistry) {
			// Catching per handler lets one failing handler leave the others, and the stream,
			// running. Only Exception is caught.
			try {
				eventsHandler.accept(event);
			} catch (Exception exc) {
				Hipster.e(exc).send();
			}
		}
	}

	/**
	 * Registers the handler to receive tracking events.
	 *
	 * @param eventHandler instance of the event handler
	 */
	public void registerHandler(T eventHandler) {
		// Dispatch iterates this set on every event, so handlers added after subscribeTo still get
		// later events.
		handlerRegistry.add(eventHandler);
	}

	/**
	 * Subscribes to the provided tracking event stream, disposing any previous subscription,
	 * and caches the disposable object so the subscription can be disposed later.
	 *
	 * @param trackingEventStream tracking events stream
	 */
	public void subscribeTo(final Observable<TrackingEvent> trackingEventStream) {
		TrackingUtils.checkDuplicateEventHandlers(handlerRegistry);

		if (subscription != null) {
			// Disposing the old subscription first keeps events from being delivered twice.
			subscription.dispose();
		}

		subscription = trackingEventStream.subscribe(onNext, onError);
	}
}
