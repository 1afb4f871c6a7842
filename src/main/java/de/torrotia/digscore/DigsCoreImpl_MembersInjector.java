/*
 * Sets the travel proxy field on a DigsCoreImpl instance. injectMembers draws one TravelProxy from
 * the stored provider and hands it to the static injectTravelProxy, which writes the field
 * directly. DaggerDigsCoreComponent calls that static method itself, without building an instance
 * of this class.
 */
package de.torrotia.digscore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.digscore.modules.travel.TravelProxy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DigsCoreImpl_MembersInjector implements MembersInjector<DigsCoreImpl> {
  private final Provider<TravelProxy> travelProxyProvider;

  public DigsCoreImpl_MembersInjector(Provider<TravelProxy> travelProxyProvider) {
    this.travelProxyProvider = travelProxyProvider;
  }

  public static MembersInjector<DigsCoreImpl> create(Provider<TravelProxy> travelProxyProvider) {
    return new DigsCoreImpl_MembersInjector(travelProxyProvider);
  }

  @Override
  public void injectMembers(DigsCoreImpl instance) {
    // Each call asks the provider again, so whether two instances share one proxy depends on the
    // provider passed to create.
    injectTravelProxy(instance, travelProxyProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.digscore.DigsCoreImpl.travelProxy")
  public static void injectTravelProxy(DigsCoreImpl instance, TravelProxy travelProxy) {
    // The field is assigned as given, with no null check; a null proxy is stored silently.
    instance.travelProxy = travelProxy;
  }
}
