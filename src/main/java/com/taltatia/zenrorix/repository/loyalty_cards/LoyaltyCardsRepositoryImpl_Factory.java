/*
 * Dagger factory for LoyaltyCardsRepositoryImpl that holds four Providers and resolves them only
 * when get is called. get asks them in this order: Cognito repository, program repository, JSON
 * serializer, Android Context. It hands the results to newInstance, which calls the constructor in
 * the same order. No instance is cached, so every get call builds a new repository; create and the
 * public constructor build the factory in the same way.
 */
package com.taltatia.zenrorix.repository.loyalty_cards;

import android.content.Context;

import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.zenrorix.repository.login.CognitoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardsRepositoryImpl_Factory implements Factory<LoyaltyCardsRepositoryImpl> {
  private final Provider<CognitoRepository> cognitoRepositoryProvider;

  private final Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * The Context is passed straight through to the repository; which Context it is depends on the
   * Provider handed to create.
   */
  private final Provider<Context> contextProvider;

  public LoyaltyCardsRepositoryImpl_Factory(Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider, Provider<Context> contextProvider) {
    this.cognitoRepositoryProvider = cognitoRepositoryProvider;
    this.loyaltyProgramRepositoryProvider = loyaltyProgramRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyCardsRepositoryImpl get() {
    // Values are fetched on each call, so a Provider that hands out new objects gives each
    // repository its own collaborators.
    return newInstance(cognitoRepositoryProvider.get(), loyaltyProgramRepositoryProvider.get(), jsonSerializerProvider.get(), contextProvider.get());
  }

  public static LoyaltyCardsRepositoryImpl_Factory create(
      Provider<CognitoRepository> cognitoRepositoryProvider,
      Provider<LoyaltyProgramRepository> loyaltyProgramRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider, Provider<Context> contextProvider) {
    return new LoyaltyCardsRepositoryImpl_Factory(cognitoRepositoryProvider, loyaltyProgramRepositoryProvider, jsonSerializerProvider, contextProvider);
  }

  public static LoyaltyCardsRepositoryImpl newInstance(CognitoRepository cognitoRepository,
      LoyaltyProgramRepository loyaltyProgramRepository, JsonSerializer jsonSerializer,
      Context context) {
    return new LoyaltyCardsRepositoryImpl(cognitoRepository, loyaltyProgramRepository, jsonSerializer, context);
  }
}
