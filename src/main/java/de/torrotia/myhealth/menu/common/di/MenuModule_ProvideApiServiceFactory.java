/*
 * Adapts MenuModule.provideApiService to Dagger's Factory interface. get resolves a HukFoundation
 * from its provider and passes it, with the stored module, to the static provideApiService. That
 * method calls the module and rejects a null result. The factory caches nothing, so a single
 * shared ApiService depends on a wrapper such as the DoubleCheck in the menu component.
 */
package de.torrotia.myhealth.menu.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.menu.data.endpoint.ApiService;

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
public final class MenuModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final MenuModule module;

  private final Provider<HukFoundation> foundationProvider;

  public MenuModule_ProvideApiServiceFactory(MenuModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    // The foundation is resolved on every call, before the module method runs.
    return provideApiService(module, foundationProvider.get());
  }

  public static MenuModule_ProvideApiServiceFactory create(MenuModule module,
      Provider<HukFoundation> foundationProvider) {
    return new MenuModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ApiService provideApiService(MenuModule instance, HukFoundation foundation) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null ApiService from here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
