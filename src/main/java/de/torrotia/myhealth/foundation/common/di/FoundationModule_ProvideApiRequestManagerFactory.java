/*
 * Adapts FoundationModule.provideApiRequestManager into a provider. get resolves the HukFoundation
 * and passes it with the module to the static provide method, which calls the module and rejects a
 * null result. DaggerFoundationComponent wraps this factory in DoubleCheck, so there the module
 * method runs once per component.
 */
package de.torrotia.myhealth.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FoundationModule_ProvideApiRequestManagerFactory implements Factory<ApiRequestManager> {
  private final FoundationModule module;

  private final Provider<HukFoundation> foundationProvider;

  public FoundationModule_ProvideApiRequestManagerFactory(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    // The module is held as an instance, so the provide method is called on that specific module
    // object.
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiRequestManager get() {
    // No caching at this level; each get calls the module method again.
    return provideApiRequestManager(module, foundationProvider.get());
  }

  public static FoundationModule_ProvideApiRequestManagerFactory create(FoundationModule module,
      Provider<HukFoundation> foundationProvider) {
    return new FoundationModule_ProvideApiRequestManagerFactory(module, foundationProvider);
  }

  public static ApiRequestManager provideApiRequestManager(FoundationModule instance,
      HukFoundation foundation) {
    // Throws a NullPointerException if the module returns null, so a null ApiRequestManager never
    // reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRequestManager(foundation));
  }
}
