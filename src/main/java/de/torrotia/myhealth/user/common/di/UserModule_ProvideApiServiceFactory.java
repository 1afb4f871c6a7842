/*
 * Adapts UserModule.provideApiService to the Factory interface: get() pulls the foundation object
 * from its provider and passes it to the module. The static create and provideApiService let
 * callers wire the factory or call the module method directly with a foundation object they
 * already hold.
 */
package de.torrotia.myhealth.user.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.user.data.endpoint.UserApiService;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserModule_ProvideApiServiceFactory implements Factory<UserApiService> {
  private final UserModule module;

  private final Provider<HukFoundation> foundationProvider;

  public UserModule_ProvideApiServiceFactory(UserModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public UserApiService get() {
    // Nothing is cached here; each call asks the provider and the module again, so a caller
    // wanting one instance wraps this factory, as DaggerUserComponent does with DoubleCheck.
    return provideApiService(module, foundationProvider.get());
  }

  public static UserModule_ProvideApiServiceFactory create(UserModule module,
      Provider<HukFoundation> foundationProvider) {
    return new UserModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static UserApiService provideApiService(UserModule instance, HukFoundation foundation) {
    // A null return from the module throws instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
