/*
 * Builds StatefulNotificationGenerator objects from providers of a Context, a payload parser and a
 * notification builder. get asks each provider for a value and passes the three values to
 * newInstance, which calls the constructor directly.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatefulNotificationGenerator_Factory implements Factory<StatefulNotificationGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationPayloadParser> payloadParserProvider;

  private final Provider<NotificationBuilder> notificationBuilderProvider;

  public StatefulNotificationGenerator_Factory(Provider<Context> contextProvider,
      Provider<NotificationPayloadParser> payloadParserProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.payloadParserProvider = payloadParserProvider;
    this.notificationBuilderProvider = notificationBuilderProvider;
  }

  @Override
  public StatefulNotificationGenerator get() {
    // Every call yields a new generator, and each generator creates its own NotificationMapper, so
    // accumulated notifications are not shared between generators from separate calls.
    return newInstance(contextProvider.get(), payloadParserProvider.get(), notificationBuilderProvider.get());
  }

  /**
   * create only stores the providers; nothing is built until get is called.
   */
  public static StatefulNotificationGenerator_Factory create(Provider<Context> contextProvider,
      Provider<NotificationPayloadParser> payloadParserProvider,
      Provider<NotificationBuilder> notificationBuilderProvider) {
    return new StatefulNotificationGenerator_Factory(contextProvider, payloadParserProvider, notificationBuilderProvider);
  }

  public static StatefulNotificationGenerator newInstance(Context context,
      NotificationPayloadParser notificationPayloadParser,
      NotificationBuilder notificationBuilder) {
    return new StatefulNotificationGenerator(context, notificationPayloadParser, notificationBuilder);
  }
}
