/*
 * Supplies the FirebaseWrapper binding from TrackingModule.providesFabric: the stored provider
 * yields a FirebaseWrapperImpl on each get(), and the module converts it into the FirebaseWrapper
 * returned to Dagger.
 */
package com.taltatia.zenrorix.tracking;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.firebase.FirebaseWrapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvidesFabricFactory implements Factory<FirebaseWrapper> {
  private final TrackingModule module;

  private final Provider<FirebaseWrapperImpl> fabricProvider;

  public TrackingModule_ProvidesFabricFactory(TrackingModule module,
      Provider<FirebaseWrapperImpl> fabricProvider) {
    this.module = module;
    this.fabricProvider = fabricProvider;
  }

  public static TrackingModule_ProvidesFabricFactory create(TrackingModule module,
      Provider<FirebaseWrapperImpl> fabricProvider) {
    return new TrackingModule_ProvidesFabricFactory(module, fabricProvider);
  }

  public static FirebaseWrapper providesFabric(TrackingModule instance, FirebaseWrapperImpl fabric) {
    // Whatever the module returns is handed back unchanged; the accompanying message states that
    // this non-@Nullable @Provides result must not be null.
    FirebaseWrapper wrapper = instance.providesFabric(fabric);
    MediaSessionCompat.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  @Override
  public FirebaseWrapper get() {
    return providesFabric(module, fabricProvider.get());
  }
}
