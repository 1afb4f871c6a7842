/*
 * Supplies a BackTrainingApiService to the dependency graph by delegating to
 * BackTrainingModule.provideBackTrainingApiService, which needs a HukFoundation. Each get call
 * pulls the foundation from the injected provider and then passes the module's result through a
 * null check. A null return therefore fails at once instead of spreading.
 */
package de.torrotia.myhealth.backtraining.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.backtraining.data.endpoint.BackTrainingApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingModule_ProvideBackTrainingApiServiceFactory implements Factory<BackTrainingApiService> {
  private final BackTrainingModule module;

  private final Provider<HukFoundation> foundationProvider;

  public BackTrainingModule_ProvideBackTrainingApiServiceFactory(BackTrainingModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public BackTrainingApiService get() {
    // The foundation is fetched at call time, not at construction, so each get uses whatever the
    // foundation provider returns at that moment.
    return provideBackTrainingApiService(module, foundationProvider.get());
  }

  public static BackTrainingModule_ProvideBackTrainingApiServiceFactory create(
      BackTrainingModule module, Provider<HukFoundation> foundationProvider) {
    return new BackTrainingModule_ProvideBackTrainingApiServiceFactory(module, foundationProvider);
  }

  public static BackTrainingApiService provideBackTrainingApiService(BackTrainingModule instance,
      HukFoundation foundation) {
    // Throws NullPointerException when the module method returns null, because this binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideBackTrainingApiService(foundation));
  }
}
