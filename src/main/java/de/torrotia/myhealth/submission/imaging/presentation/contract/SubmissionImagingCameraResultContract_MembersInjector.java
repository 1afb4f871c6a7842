/*
 * Supplies SubmissionImagingCameraResultContract with its GalleroConfigurationProvider after the
 * contract has been constructed. injectMembers takes an instance from a Provider and hands it to
 * the static setter, which writes the field. Callers that already hold a configuration provider
 * can call that setter directly and bypass the Provider.
 */
package de.torrotia.myhealth.submission.imaging.presentation.contract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubmissionImagingCameraResultContract_MembersInjector implements MembersInjector<SubmissionImagingCameraResultContract> {
  /**
   * Despite its name, this field holds a Provider wrapped around the configuration provider, not
   * the configuration provider itself; injectMembers unwraps it.
   */
  private final Provider<GalleroConfigurationProvider> galleroConfigurationProvider;

  public SubmissionImagingCameraResultContract_MembersInjector(
      Provider<GalleroConfigurationProvider> galleroConfigurationProvider) {
    this.galleroConfigurationProvider = galleroConfigurationProvider;
  }

  public static MembersInjector<SubmissionImagingCameraResultContract> create(
      Provider<GalleroConfigurationProvider> galleroConfigurationProvider) {
    return new SubmissionImagingCameraResultContract_MembersInjector(galleroConfigurationProvider);
  }

  @Override
  public void injectMembers(SubmissionImagingCameraResultContract instance) {
    // Calls the Provider each time, so repeated injection replaces the field with a fresh lookup
    // instead of keeping the earlier one.
    injectGalleroConfigurationProvider(instance, galleroConfigurationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.contract.SubmissionImagingCameraResultContract.galleroConfigurationProvider")
  public static void injectGalleroConfigurationProvider(
      SubmissionImagingCameraResultContract instance,
      GalleroConfigurationProvider galleroConfigurationProvider) {
    // The assignment requires the contract's field to be non-private, and a null value is written
    // without any check.
    instance.galleroConfigurationProvider = galleroConfigurationProvider;
  }
}
