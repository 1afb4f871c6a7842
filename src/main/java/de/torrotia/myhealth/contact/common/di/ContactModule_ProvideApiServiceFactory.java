/*
 * Implements Dagger's Factory for ContactApiService by passing a HukFoundation to
 * ContactModule.provideApiService. Each get call fetches the foundation from its provider and
 * hands both to the static provideApiService helper, which makes the module call and checks the
 * result. The static create method is how a component builds this factory.
 */
package de.torrotia.myhealth.contact.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.contact.data.endpoint.ContactApiService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactModule_ProvideApiServiceFactory implements Factory<ContactApiService> {
  private final ContactModule module;

  private final Provider<HukFoundation> foundationProvider;

  public ContactModule_ProvideApiServiceFactory(ContactModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  @Override
  public ContactApiService get() {
    // The foundation provider is asked again on every call, and no service is cached here; any
    // reuse comes from a wrapper such as DoubleCheck.
    return provideApiService(module, foundationProvider.get());
  }

  public static ContactModule_ProvideApiServiceFactory create(ContactModule module,
      Provider<HukFoundation> foundationProvider) {
    return new ContactModule_ProvideApiServiceFactory(module, foundationProvider);
  }

  public static ContactApiService provideApiService(ContactModule instance,
      HukFoundation foundation) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(foundation));
  }
}
