/*
 * Supplies StateUseCase objects built from one RefreshTokenRepository. The provider is stored at
 * construction or by create(), and get() resolves it and delegates to newInstance(), which calls
 * the constructor.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StateUseCase_Factory implements Factory<StateUseCase> {
  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  public StateUseCase_Factory(Provider<RefreshTokenRepository> refreshTokenRepositoryProvider) {
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
  }

  // Asks the provider anew on each call and returns a new StateUseCase every time; any exception
  // from the provider propagates unchanged.
  @Override
  public StateUseCase get() {
    return newInstance(refreshTokenRepositoryProvider.get());
  }

  public static StateUseCase_Factory create(
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider) {
    return new StateUseCase_Factory(refreshTokenRepositoryProvider);
  }

  public static StateUseCase newInstance(RefreshTokenRepository refreshTokenRepository) {
    return new StateUseCase(refreshTokenRepository);
  }
}
