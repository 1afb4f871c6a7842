/*
 * Fills the application and billFlowRepository fields of a BillAcquisitionFlowViewModel that
 * already exists, rather than constructing one. injectMembers resolves each provider and writes
 * the value through a static setter, application first, then the repository. The static setters
 * assign the fields directly, so they can also be called alone with a value obtained elsewhere.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.commons.billmanagement.data.repository.BillFlowRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillAcquisitionFlowViewModel_MembersInjector implements MembersInjector<BillAcquisitionFlowViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillFlowRepository> billFlowRepositoryProvider;

  public BillAcquisitionFlowViewModel_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BillFlowRepository> billFlowRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.billFlowRepositoryProvider = billFlowRepositoryProvider;
  }

  public static MembersInjector<BillAcquisitionFlowViewModel> create(
      Provider<Application> applicationProvider,
      Provider<BillFlowRepository> billFlowRepositoryProvider) {
    return new BillAcquisitionFlowViewModel_MembersInjector(applicationProvider, billFlowRepositoryProvider);
  }

  @Override
  public void injectMembers(BillAcquisitionFlowViewModel instance) {
    // Order matters if a provider fails: an exception from the repository provider leaves
    // application already set but billFlowRepository untouched.
    injectApplication(instance, applicationProvider.get());
    injectBillFlowRepository(instance, billFlowRepositoryProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel.application")
  public static void injectApplication(BillAcquisitionFlowViewModel instance,
      Application application) {
    // A direct field write with no checks; a null argument leaves the field null.
    instance.application = application;
  }

  @InjectedFieldSignature("de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel.billFlowRepository")
  public static void injectBillFlowRepository(BillAcquisitionFlowViewModel instance,
      BillFlowRepository billFlowRepository) {
    instance.billFlowRepository = billFlowRepository;
  }
}
