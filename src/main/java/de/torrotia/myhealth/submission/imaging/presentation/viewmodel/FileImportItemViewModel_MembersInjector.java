/*
 * Sets the foundation field on an already-built FileImportItemViewModel. injectMembers takes one
 * HukFoundation from the provider and writes it through the static injectFoundation, which other
 * code can also call directly with a value it already holds.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FileImportItemViewModel_MembersInjector implements MembersInjector<FileImportItemViewModel> {
  private final Provider<HukFoundation> foundationProvider;

  public FileImportItemViewModel_MembersInjector(Provider<HukFoundation> foundationProvider) {
    this.foundationProvider = foundationProvider;
  }

  public static MembersInjector<FileImportItemViewModel> create(
      Provider<HukFoundation> foundationProvider) {
    return new FileImportItemViewModel_MembersInjector(foundationProvider);
  }

  @Override
  public void injectMembers(FileImportItemViewModel instance) {
    injectFoundation(instance, foundationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportItemViewModel.foundation")
  public static void injectFoundation(FileImportItemViewModel instance,
      HukFoundation foundation) {
    // This is a plain field write from the same package, so the field can't be private; injecting
    // a second time overwrites the first value.
    instance.foundation = foundation;
  }
}
