/*
 * Creates BackTrainingLogRepository objects for Dagger from two providers, a NetworkDataProvider
 * and a plain String. On get() both are read in constructor order and passed to newInstance, which
 * calls the constructor. The static create wraps given providers in a new factory.
 */
package de.torrotia.myhealth.backtraining.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.backtraining.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingLogRepository_Factory implements Factory<BackTrainingLogRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  /**
   * A bare Provider of String, so the value is whatever String binding the graph supplies for this
   * parameter.
   */
  private final Provider<String> serviceLogUserIdentifierProvider;

  public BackTrainingLogRepository_Factory(Provider<NetworkDataProvider> networkDataProvider,
      Provider<String> serviceLogUserIdentifierProvider) {
    this.networkDataProvider = networkDataProvider;
    this.serviceLogUserIdentifierProvider = serviceLogUserIdentifierProvider;
  }

  @Override
  public BackTrainingLogRepository get() {
    // The network provider comes first and the string second, matching the constructor; a new
    // repository is built on every call.
    return newInstance(networkDataProvider.get(), serviceLogUserIdentifierProvider.get());
  }

  public static BackTrainingLogRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider,
      Provider<String> serviceLogUserIdentifierProvider) {
    return new BackTrainingLogRepository_Factory(networkDataProvider, serviceLogUserIdentifierProvider);
  }

  public static BackTrainingLogRepository newInstance(NetworkDataProvider networkDataProvider,
      String serviceLogUserIdentifier) {
    return new BackTrainingLogRepository(networkDataProvider, serviceLogUserIdentifier);
  }
}
