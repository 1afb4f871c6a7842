/*
 * Sets the one foundation field of an existing EmergencyListViewModel, using a HukFoundation
 * provider stored at construction. On each call, injectMembers asks the provider for a value and
 * passes it to the static injectFoundation. That method can also be called directly to set the
 * field.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyListViewModel_MembersInjector implements MembersInjector<EmergencyListViewModel> {
  private final Provider<HukFoundation> foundationProvider;

  public EmergencyListViewModel_MembersInjector(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  public static MembersInjector<EmergencyListViewModel> create(
      Provider<HukFoundation> foundationProvider) {
    return new EmergencyListViewModel_MembersInjector(foundationProvider);
  }

  @Override
  public void injectMembers(EmergencyListViewModel instance) {
    // If get throws, the field keeps its old value. A null returned by the provider is stored as
    // it is, because nothing checks for it.
    injectFoundation(instance, foundationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel.foundation")
  public static void injectFoundation(EmergencyListViewModel instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }
}
