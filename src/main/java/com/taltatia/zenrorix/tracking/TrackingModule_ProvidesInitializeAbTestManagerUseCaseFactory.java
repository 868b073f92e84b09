/*
 * Assembles an InitializeAbTestManagerUseCase from three inputs: an Android Context, an
 * AbTestManager and a TestParticipationChangedListener. All three are held as providers and
 * resolved only inside get(). They are then passed, in that fixed order, to
 * TrackingModule.providesInitializeAbTestManagerUseCase. The module's result is checked for null
 * before it is returned, and nothing is cached, so every get() resolves all three dependencies and
 * calls the module again.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;

import com.taltatia.ab_test.AbTestManager;
import com.taltatia.zenrorix.abtest.TestParticipationChangedListener;
import com.taltatia.zenrorix.abtest.domain.usecase.InitializeAbTestManagerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory
    implements Factory<InitializeAbTestManagerUseCase> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AbTestManager> abTestManagerProvider;

  private final Provider<TestParticipationChangedListener> testParticipationChangedListenerProvider;

  public TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<TestParticipationChangedListener> testParticipationChangedListenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.testParticipationChangedListenerProvider = testParticipationChangedListenerProvider;
  }

  public static TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory create(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<AbTestManager> abTestManagerProvider,
      Provider<TestParticipationChangedListener> testParticipationChangedListenerProvider) {
    return new TrackingModule_ProvidesInitializeAbTestManagerUseCaseFactory(
        module, contextProvider, abTestManagerProvider, testParticipationChangedListenerProvider);
  }

  /**
   * Argument order must match the module method's parameters: context, then abTestManager, then
   * the listener. A null use case from the module throws NullPointerException with the message
   * below.
   */
  public static InitializeAbTestManagerUseCase providesInitializeAbTestManagerUseCase(
      TrackingModule module,
      Context context,
      AbTestManager abTestManager,
      TestParticipationChangedListener testParticipationChangedListener) {
    return Preconditions.checkNotNull(
        module.providesInitializeAbTestManagerUseCase(
            context, abTestManager, testParticipationChangedListener),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InitializeAbTestManagerUseCase get() {
    // Java evaluates the three provider calls left to right: context, then AbTestManager, then the
    // listener. If one throws, the later providers are never called and the module is not reached.
    return providesInitializeAbTestManagerUseCase(
        module,
        contextProvider.get(),
        abTestManagerProvider.get(),
        testParticipationChangedListenerProvider.get());
  }
}
