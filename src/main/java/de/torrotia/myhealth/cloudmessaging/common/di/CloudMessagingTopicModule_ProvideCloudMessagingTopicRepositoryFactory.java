/*
 * Binds CloudMessagingTopicRepositoryImpl to CloudMessagingTopicRepository within
 * CloudMessagingTopicModule. The factory keeps the module and a Provider for the Impl. get
 * resolves the Impl and hands it to the static provideCloudMessagingTopicRepository, which asks
 * the module for the interface view and null-checks it.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.data.repository.CloudMessagingTopicRepositoryImpl;
import de.torrotia.myhealth.cloudmessaging.domain.repository.CloudMessagingTopicRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicModule_ProvideCloudMessagingTopicRepositoryFactory implements Factory<CloudMessagingTopicRepository> {
  private final CloudMessagingTopicModule module;

  // This Provider is queried on every get call; the factory holds no repository between calls.
  private final Provider<CloudMessagingTopicRepositoryImpl> repositoryProvider;

  // The constructor only stores both references and neither resolves nor checks them, so a null
  // module fails later, when get is called.
  public CloudMessagingTopicModule_ProvideCloudMessagingTopicRepositoryFactory(
      CloudMessagingTopicModule module,
      Provider<CloudMessagingTopicRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudMessagingTopicRepository get() {
    return provideCloudMessagingTopicRepository(module, repositoryProvider.get());
  }

  // Equivalent to the constructor and takes the same arguments in the same order.
  public static CloudMessagingTopicModule_ProvideCloudMessagingTopicRepositoryFactory create(
      CloudMessagingTopicModule module,
      Provider<CloudMessagingTopicRepositoryImpl> repositoryProvider) {
    return new CloudMessagingTopicModule_ProvideCloudMessagingTopicRepositoryFactory(module, repositoryProvider);
  }

  // If the module returns a null repository, a NullPointerException is thrown here instead of the
  // null reaching the graph.
  public static CloudMessagingTopicRepository provideCloudMessagingTopicRepository(
      CloudMessagingTopicModule instance, CloudMessagingTopicRepositoryImpl repository) {
    // Static form taking the concrete repository directly. Its interface view passes through
    // Preconditions.checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingTopicRepository(repository));
  }
}
