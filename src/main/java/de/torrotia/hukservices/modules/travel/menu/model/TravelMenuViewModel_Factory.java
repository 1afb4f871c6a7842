/*
 * Creates TravelMenuViewModel objects through their constructor. get asks the HukFoundation
 * provider for a value and passes it to newInstance, which calls the one-argument constructor.
 */
package de.torrotia.hukservices.modules.travel.menu.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelMenuViewModel_Factory implements Factory<TravelMenuViewModel> {
  private final Provider<HukFoundation> foundationProvider;

  public TravelMenuViewModel_Factory(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  @Override
  public TravelMenuViewModel get() {
    // Nothing is cached here, so every get call builds a new view model.
    return newInstance(foundationProvider.get());
  }

  public static TravelMenuViewModel_Factory create(Provider<HukFoundation> foundationProvider) {
    return new TravelMenuViewModel_Factory(foundationProvider);
  }

  // Lets callers that already hold a HukFoundation build the view model without a provider.
  public static TravelMenuViewModel newInstance(HukFoundation foundation) {
    return new TravelMenuViewModel(foundation);
  }
}
