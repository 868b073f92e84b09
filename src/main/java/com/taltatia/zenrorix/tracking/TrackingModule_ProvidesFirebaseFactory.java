/*
 * Binds FirebaseWrapper to a FirebaseWrapperImpl obtained from its provider, via
 * TrackingModule.providesFirebase. No instance is kept here, so repeated get() calls repeat the
 * provider lookup and the module call.
 */
package com.taltatia.zenrorix.tracking;

import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesFirebaseFactory
    implements Factory<FirebaseWrapper> {
  private final TrackingModule module;

  private final Provider<FirebaseWrapperImpl> firebaseProvider;

  public TrackingModule_ProvidesFirebaseFactory(
      TrackingModule module,
      Provider<FirebaseWrapperImpl> firebaseProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
  }

  public static TrackingModule_ProvidesFirebaseFactory create(
      TrackingModule module,
      Provider<FirebaseWrapperImpl> firebaseProvider) {
    return new TrackingModule_ProvidesFirebaseFactory(module, firebaseProvider);
  }

  /**
   * Returns what the module produces for the given impl. A null throws NullPointerException with
   * the message below.
   */
  public static FirebaseWrapper providesFirebase(TrackingModule module, FirebaseWrapperImpl firebase) {
    return Preconditions.checkNotNull(
        module.providesFirebase(firebase),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseWrapper get() {
    return providesFirebase(module, firebaseProvider.get());
  }
}
