/*
 * Binds CloudMessagingRepositoryImpl to the CloudMessagingRepository interface inside the graph.
 * The factory stores the module and a Provider for the Impl. get resolves the Impl, then routes it
 * through the static provideCloudMessagingRepository, which calls the module and null-checks what
 * comes back.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingRepositoryImpl;
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideCloudMessagingRepositoryFactory implements Factory<CloudMessagingRepository> {
  private final CloudMessagingModule module;

  // The Impl is pulled lazily, only when get runs, and the factory keeps no reference to it
  // between calls.
  private final Provider<CloudMessagingRepositoryImpl> repositoryProvider;

  public CloudMessagingModule_ProvideCloudMessagingRepositoryFactory(
      CloudMessagingModule module, Provider<CloudMessagingRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  // If building the Impl fails, the exception propagates out of get before the module is called.
  @Override
  public CloudMessagingRepository get() {
    return provideCloudMessagingRepository(module, repositoryProvider.get());
  }

  public static CloudMessagingModule_ProvideCloudMessagingRepositoryFactory create(
      CloudMessagingModule module, Provider<CloudMessagingRepositoryImpl> repositoryProvider) {
    return new CloudMessagingModule_ProvideCloudMessagingRepositoryFactory(module, repositoryProvider);
  }

  // A null from the module's provideCloudMessagingRepository becomes a NullPointerException.
  public static CloudMessagingRepository provideCloudMessagingRepository(
      CloudMessagingModule instance, CloudMessagingRepositoryImpl repository) {
    // Callers already holding a CloudMessagingRepositoryImpl can use this without any Provider.
    // The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingRepository(repository));
  }
}
