/*
 * Sets the googleSignInRepository field on a HeadlessLoginGoogleActivity instance that was created
 * elsewhere. injectMembers asks the held Provider for a value on each call and passes it to the
 * static injectGoogleSignInRepository, which assigns the field directly. Because of that direct
 * assignment, the field cannot be private and must stay reachable from this package.
 */
package com.taltatia.zenrorix.repository.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HeadlessLoginGoogleActivity_MembersInjector implements MembersInjector<HeadlessLoginGoogleActivity> {
  private final Provider<GoogleSignInRepository> googleSignInRepositoryProvider;

  public HeadlessLoginGoogleActivity_MembersInjector(
      Provider<GoogleSignInRepository> googleSignInRepositoryProvider) {
    this.googleSignInRepositoryProvider = googleSignInRepositoryProvider;
  }

  public static MembersInjector<HeadlessLoginGoogleActivity> create(
      Provider<GoogleSignInRepository> googleSignInRepositoryProvider) {
    return new HeadlessLoginGoogleActivity_MembersInjector(googleSignInRepositoryProvider);
  }

  @Override
  public void injectMembers(HeadlessLoginGoogleActivity instance) {
    injectGoogleSignInRepository(instance, googleSignInRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.repository.login.HeadlessLoginGoogleActivity.googleSignInRepository")
  public static void injectGoogleSignInRepository(
      HeadlessLoginGoogleActivity instance, GoogleSignInRepository googleSignInRepository) {
    instance.googleSignInRepository = googleSignInRepository;
  }
}
