/*
 * Injects a BillSubmissionRepository into the billSubmissionRepository field of a
 * BillConsentViewModel that has already been constructed. injectMembers resolves the single
 * provider on each call and passes the value to the static setter, which writes the field
 * directly.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.commons.billmanagement.data.repository.BillSubmissionRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillConsentViewModel_MembersInjector implements MembersInjector<BillConsentViewModel> {
  private final Provider<BillSubmissionRepository> billSubmissionRepositoryProvider;

  public BillConsentViewModel_MembersInjector(
      Provider<BillSubmissionRepository> billSubmissionRepositoryProvider) {
    this.billSubmissionRepositoryProvider = billSubmissionRepositoryProvider;
  }

  public static MembersInjector<BillConsentViewModel> create(
      Provider<BillSubmissionRepository> billSubmissionRepositoryProvider) {
    return new BillConsentViewModel_MembersInjector(billSubmissionRepositoryProvider);
  }

  @Override
  public void injectMembers(BillConsentViewModel instance) {
    // Calling injectMembers again on the same instance asks the provider again and overwrites the
    // field.
    injectBillSubmissionRepository(instance, billSubmissionRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel.billSubmissionRepository")
  public static void injectBillSubmissionRepository(BillConsentViewModel instance,
      BillSubmissionRepository billSubmissionRepository) {
    // There is no null check; the field takes exactly what the caller passes.
    instance.billSubmissionRepository = billSubmissionRepository;
  }
}
