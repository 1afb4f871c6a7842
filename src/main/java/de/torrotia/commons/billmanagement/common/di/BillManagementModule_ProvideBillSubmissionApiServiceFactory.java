/*
 * Produces a BillConsentApiService by calling the module's provideBillSubmissionApiService with a
 * HukFoundation taken from a provider. get resolves the foundation and forwards both values to the
 * static method, which rejects a null result from the module. Every get runs the module method
 * again. The bill management component wraps this factory in DoubleCheck, so the service is built
 * only once per component.
 */
package de.torrotia.commons.billmanagement.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.commons.billmanagement.data.endpoint.BillConsentApiService;
import de.torrotia.foundation.HukFoundation;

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
public final class BillManagementModule_ProvideBillSubmissionApiServiceFactory implements Factory<BillConsentApiService> {
  private final BillManagementModule module;

  private final Provider<HukFoundation> foundationProvider;

  public BillManagementModule_ProvideBillSubmissionApiServiceFactory(
      BillManagementModule module, Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public BillConsentApiService get() {
    // The foundation is fetched on each get, not at construction, so creating the factory does not
    // touch the foundation component.
    return provideBillSubmissionApiService(module, foundationProvider.get());
  }

  public static BillManagementModule_ProvideBillSubmissionApiServiceFactory create(
      BillManagementModule module, Provider<HukFoundation> foundationProvider) {
    return new BillManagementModule_ProvideBillSubmissionApiServiceFactory(module, foundationProvider);
  }

  public static BillConsentApiService provideBillSubmissionApiService(BillManagementModule module,
      HukFoundation foundation) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // surfaces here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(module.provideBillSubmissionApiService(foundation));
  }
}
