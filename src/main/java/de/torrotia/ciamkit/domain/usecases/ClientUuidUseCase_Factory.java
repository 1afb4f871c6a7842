/*
 * Builds a ClientUuidUseCase around a ClientUuidRepository obtained from its provider each time
 * get() runs.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientUuidUseCase_Factory implements Factory<ClientUuidUseCase> {
  // The same repository type is also handed to the access-token, authorization-code and authorize
  // use-case factories. Whether they all share one instance depends on how this provider is
  // scoped.
  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  public ClientUuidUseCase_Factory(Provider<ClientUuidRepository> clientUuidRepositoryProvider) {
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
  }

  @Override
  public ClientUuidUseCase get() {
    return newInstance(clientUuidRepositoryProvider.get());
  }

  public static ClientUuidUseCase_Factory create(
      Provider<ClientUuidRepository> clientUuidRepositoryProvider) {
    return new ClientUuidUseCase_Factory(clientUuidRepositoryProvider);
  }

  public static ClientUuidUseCase newInstance(ClientUuidRepository clientUuidRepository) {
    // Each call constructs a new use case.
    return new ClientUuidUseCase(clientUuidRepository);
  }
}
