/*
 * Creates FeedbackRepository objects for Dagger, with the NetworkDataProvider as the only
 * dependency: get() resolves the stored Provider at call time and forwards the result to
 * newInstance, which calls the constructor.
 */
package de.torrotia.myhealth.customersupport.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.customersupport.data.provider.NetworkDataProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<NetworkDataProvider> networkDataProvider;

  /**
   * Only keeps the Provider; no NetworkDataProvider is obtained until get() runs, so the factory
   * can exist before that dependency is ready.
   */
  public FeedbackRepository_Factory(Provider<NetworkDataProvider> networkDataProvider) {
    this.networkDataProvider = networkDataProvider;
  }

  @Override
  public FeedbackRepository get() {
    return newInstance(networkDataProvider.get());
  }

  public static FeedbackRepository_Factory create(
      Provider<NetworkDataProvider> networkDataProvider) {
    return new FeedbackRepository_Factory(networkDataProvider);
  }

  public static FeedbackRepository newInstance(NetworkDataProvider networkDataProvider) {
    return new FeedbackRepository(networkDataProvider);
  }
}
