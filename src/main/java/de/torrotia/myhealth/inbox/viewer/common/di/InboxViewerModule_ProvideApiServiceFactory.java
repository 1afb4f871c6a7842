/*
 * Adapts the viewer module's provideApiService method to the Factory interface. get() reads a
 * HukFoundation from its provider on each call and hands it to the module, with no caching of its
 * own. The static provideApiService serves callers that already hold a HukFoundation and throws if
 * the module yields null; the viewer component gets reuse by wrapping this factory in DoubleCheck.
 */
package de.torrotia.myhealth.inbox.viewer.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.inbox.viewer.data.endpoint.ApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxViewerModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final InboxViewerModule module;

  private final Provider<HukFoundation> foundationProvider;

  public InboxViewerModule_ProvideApiServiceFactory(InboxViewerModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, foundationProvider.get());
  }

  public static InboxViewerModule_ProvideApiServiceFactory create(InboxViewerModule module,
      Provider<HukFoundation> foundationProvider) {
    return new InboxViewerModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ApiService provideApiService(InboxViewerModule instance,
      HukFoundation foundation) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
