/*
 * Builds NetworkDataProviderImpl objects for Dagger's Factory contract from four injected
 * providers: a foundation object and three request providers for register, unregister and
 * registration-status calls. The constructor and create only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and hands them to newInstance,
 * which calls the NetworkDataProviderImpl constructor. Each get() therefore builds a new
 * NetworkDataProviderImpl, and whether its dependencies are shared depends on the providers passed
 * in.
 */
package de.torrotia.myhealth.cloudmessaging.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegisterRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.RegistrationStatusRequestProvider;
import de.torrotia.myhealth.cloudmessaging.data.provider.support.UnregisterRequestProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkDataProviderImpl_Factory implements Factory<NetworkDataProviderImpl> {
  /**
   * The providers are kept rather than their values, so each dependency is resolved again at every
   * get() instead of once here.
   */
  private final Provider<HukFoundation> foundationProvider;

  private final Provider<RegisterRequestProvider> registerRequestProvider;

  private final Provider<UnregisterRequestProvider> unregisterRequestProvider;

  private final Provider<RegistrationStatusRequestProvider> statusRequestProvider;

  public NetworkDataProviderImpl_Factory(
      Provider<HukFoundation> foundationProvider,
      Provider<RegisterRequestProvider> registerRequestProvider,
      Provider<UnregisterRequestProvider> unregisterRequestProvider,
      Provider<RegistrationStatusRequestProvider> statusRequestProvider) {
    // No null check is made here, so a null provider only fails, with a NullPointerException, when
    // get() calls it.
    this.foundationProvider = foundationProvider;
    this.registerRequestProvider = registerRequestProvider;
    this.unregisterRequestProvider = unregisterRequestProvider;
    this.statusRequestProvider = statusRequestProvider;
  }

  @Override
  public NetworkDataProviderImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // foundation, register, unregister, status. A provider that throws stops the build before the
    // constructor runs.
    return newInstance(
        foundationProvider.get(),
        registerRequestProvider.get(),
        unregisterRequestProvider.get(),
        statusRequestProvider.get());
  }

  public static NetworkDataProviderImpl_Factory create(
      Provider<HukFoundation> foundationProvider,
      Provider<RegisterRequestProvider> registerRequestProvider,
      Provider<UnregisterRequestProvider> unregisterRequestProvider,
      Provider<RegistrationStatusRequestProvider> statusRequestProvider) {
    return new NetworkDataProviderImpl_Factory(
        foundationProvider,
        registerRequestProvider,
        unregisterRequestProvider,
        statusRequestProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build the implementation without Provider
   * wrappers; it passes them to the constructor in the same order.
   */
  public static NetworkDataProviderImpl newInstance(
      HukFoundation foundation,
      RegisterRequestProvider registerRequestProvider,
      UnregisterRequestProvider unregisterRequestProvider,
      RegistrationStatusRequestProvider statusRequestProvider) {
    return new NetworkDataProviderImpl(
        foundation,
        registerRequestProvider,
        unregisterRequestProvider,
        statusRequestProvider);
  }
}
