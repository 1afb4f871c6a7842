/*
 * Fills four fields of an already-built FileImportViewModel: an ImageRepository, a HukFoundation,
 * a DocumentApi and a GalleroConfigurationProvider. injectMembers calls each provider once per
 * call and passes the value to a static setter, which writes the field directly. The static
 * setters also let other code inject a single field when it already holds the value. Any code that
 * reads these fields has to run after injectMembers returns.
 */
package de.torrotia.myhealth.submission.imaging.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.submission.imaging.data.repository.ImageRepository;
import de.torrotia.myhealth.submission.imaging.presentation.provider.GalleroConfigurationProvider;

import io.gallero.sdk.docprocessing.DocumentApi;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FileImportViewModel_MembersInjector implements MembersInjector<FileImportViewModel> {
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<HukFoundation> foundationProvider;

  private final Provider<DocumentApi> documentApiProvider;

  /**
   * This field holds a Provider; its get() is what yields the GalleroConfigurationProvider.
   */
  private final Provider<GalleroConfigurationProvider> galleroConfigurationProvider;

  public FileImportViewModel_MembersInjector(Provider<ImageRepository> repositoryProvider,
      Provider<HukFoundation> foundationProvider, Provider<DocumentApi> documentApiProvider,
      Provider<GalleroConfigurationProvider> galleroConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.foundationProvider = foundationProvider;
    this.documentApiProvider = documentApiProvider;
    this.galleroConfigurationProvider = galleroConfigurationProvider;
  }

  /**
   * The providers are only stored here; none of them is called until injectMembers runs.
   */
  public static MembersInjector<FileImportViewModel> create(
      Provider<ImageRepository> repositoryProvider, Provider<HukFoundation> foundationProvider,
      Provider<DocumentApi> documentApiProvider,
      Provider<GalleroConfigurationProvider> galleroConfigurationProvider) {
    return new FileImportViewModel_MembersInjector(repositoryProvider, foundationProvider, documentApiProvider, galleroConfigurationProvider);
  }

  @Override
  public void injectMembers(FileImportViewModel instance) {
    // Fields are written in this order, so if a provider throws, the fields written before it stay
    // set and the rest are left unchanged.
    injectRepository(instance, repositoryProvider.get());
    injectFoundation(instance, foundationProvider.get());
    injectDocumentApi(instance, documentApiProvider.get());
    // Each injection calls get() again, so two view models share one object only if this provider
    // caches.
    injectGalleroConfigurationProvider(instance, galleroConfigurationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel.repository")
  public static void injectRepository(FileImportViewModel instance, ImageRepository repository) {
    // Each static setter writes its field directly, so none of these fields can be private, and
    // calling a setter again replaces the previous value.
    instance.repository = repository;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel.foundation")
  public static void injectFoundation(FileImportViewModel instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel.documentApi")
  public static void injectDocumentApi(FileImportViewModel instance, DocumentApi documentApi) {
    instance.documentApi = documentApi;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.submission.imaging.presentation.viewmodel.FileImportViewModel.galleroConfigurationProvider")
  public static void injectGalleroConfigurationProvider(FileImportViewModel instance,
      GalleroConfigurationProvider galleroConfigurationProvider) {
    instance.galleroConfigurationProvider = galleroConfigurationProvider;
  }
}
