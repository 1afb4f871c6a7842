/*
 * Sets the preferencesManager field on a TravelLocationInformationViewModel that was already built
 * elsewhere, following Dagger's MembersInjector contract. A Provider stored at construction is
 * asked for a SharedPreferencesManager on each injectMembers call. The static
 * injectPreferencesManager then does the assignment, and other code can call it directly with a
 * manager it already holds.
 */
package de.torrotia.hukservices.modules.travel.menu.viewodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.mobile.core.preferences.SharedPreferencesManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TravelLocationInformationViewModel_MembersInjector implements MembersInjector<TravelLocationInformationViewModel> {
  /**
   * Queried once per injectMembers call; whether it hands back a shared or a fresh manager depends
   * on how that binding is scoped, not on this class.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public TravelLocationInformationViewModel_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<TravelLocationInformationViewModel> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new TravelLocationInformationViewModel_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(TravelLocationInformationViewModel instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel.preferencesManager")
  public static void injectPreferencesManager(TravelLocationInformationViewModel instance,
      SharedPreferencesManager preferencesManager) {
    // Plain field write with no check, so a null from the provider is stored as is; the field must
    // not be private for this package-level access to compile.
    instance.preferencesManager = preferencesManager;
  }
}
