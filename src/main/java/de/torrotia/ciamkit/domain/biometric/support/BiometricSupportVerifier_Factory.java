/*
 * Builds a BiometricSupportVerifier from an Android Context that the provider supplies at the
 * moment get() runs.
 */
package de.torrotia.ciamkit.domain.biometric.support;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricSupportVerifier_Factory implements Factory<BiometricSupportVerifier> {
  private final Provider<Context> contextProvider;

  public BiometricSupportVerifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricSupportVerifier get() {
    // A new verifier is made on each call, and which Context object it receives is decided by the
    // injected provider, not by this factory.
    return newInstance(contextProvider.get());
  }

  public static BiometricSupportVerifier_Factory create(Provider<Context> contextProvider) {
    return new BiometricSupportVerifier_Factory(contextProvider);
  }

  public static BiometricSupportVerifier newInstance(Context context) {
    return new BiometricSupportVerifier(context);
  }
}
