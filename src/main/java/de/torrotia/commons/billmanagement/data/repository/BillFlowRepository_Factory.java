/*
 * Builds BillFlowRepository objects on request, resolving the DisclosureSharedPreferencesProvider
 * provider when get is called rather than when the factory is created. create only captures the
 * provider, and newInstance is the direct constructor path used by get and by callers that already
 * hold the dependency.
 */
package de.torrotia.commons.billmanagement.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.commons.billmanagement.data.provider.DisclosureSharedPreferencesProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillFlowRepository_Factory implements Factory<BillFlowRepository> {
  private final Provider<DisclosureSharedPreferencesProvider> disclosureSharedPreferencesProvider;

  public BillFlowRepository_Factory(
      Provider<DisclosureSharedPreferencesProvider> disclosureSharedPreferencesProvider) {
    this.disclosureSharedPreferencesProvider = disclosureSharedPreferencesProvider;
  }

  @Override
  public BillFlowRepository get() {
    // Resolving here means each repository receives whatever instance the upstream provider
    // returns for this particular call.
    return newInstance(disclosureSharedPreferencesProvider.get());
  }

  public static BillFlowRepository_Factory create(
      Provider<DisclosureSharedPreferencesProvider> disclosureSharedPreferencesProvider) {
    return new BillFlowRepository_Factory(disclosureSharedPreferencesProvider);
  }

  public static BillFlowRepository newInstance(
      DisclosureSharedPreferencesProvider disclosureSharedPreferencesProvider) {
    return new BillFlowRepository(disclosureSharedPreferencesProvider);
  }
}
