/*
 * Builds ImageRepository objects from four storage and device-information providers. The factory
 * holds a Provider for each dependency and calls all four on every get(). It passes the results to
 * newInstance, which calls the repository constructor, while create() and the constructor only
 * store the Providers.
 */
package de.torrotia.myhealth.submission.imaging.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.submission.imaging.data.provider.DeviceMetaInformationProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.ExternalStorageDataProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.LocalStorageDataProvider;
import de.torrotia.myhealth.submission.imaging.data.provider.GalleroStorageProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageRepository_Factory implements Factory<ImageRepository> {
  /**
   * The four Provider fields are set once in the constructor and are only read by get(). Their
   * order matches the constructor argument order.
   */
  private final Provider<ExternalStorageDataProvider> externalStorageDataProvider;

  private final Provider<LocalStorageDataProvider> localStorageDataProvider;

  private final Provider<DeviceMetaInformationProvider> metaInformationProvider;

  private final Provider<GalleroStorageProvider> galleroStorageProvider;

  public ImageRepository_Factory(Provider<ExternalStorageDataProvider> externalStorageDataProvider,
      Provider<LocalStorageDataProvider> localStorageDataProvider,
      Provider<DeviceMetaInformationProvider> metaInformationProvider,
      Provider<GalleroStorageProvider> galleroStorageProvider) {
    this.externalStorageDataProvider = externalStorageDataProvider;
    this.localStorageDataProvider = localStorageDataProvider;
    this.metaInformationProvider = metaInformationProvider;
    this.galleroStorageProvider = galleroStorageProvider;
  }

  @Override
  public ImageRepository get() {
    // Arguments are evaluated left to right, so the Providers run in the order external, local,
    // meta information, Gallero. If one throws, the later ones are not called and no repository is
    // built; otherwise each call yields a new repository.
    return newInstance(externalStorageDataProvider.get(), localStorageDataProvider.get(), metaInformationProvider.get(), galleroStorageProvider.get());
  }

  /**
   * Static counterpart to the constructor. It calls none of the Providers, so nothing is resolved
   * until get().
   */
  public static ImageRepository_Factory create(
      Provider<ExternalStorageDataProvider> externalStorageDataProvider,
      Provider<LocalStorageDataProvider> localStorageDataProvider,
      Provider<DeviceMetaInformationProvider> metaInformationProvider,
      Provider<GalleroStorageProvider> galleroStorageProvider) {
    return new ImageRepository_Factory(externalStorageDataProvider, localStorageDataProvider, metaInformationProvider, galleroStorageProvider);
  }

  /**
   * The constructor order is external storage, local storage, meta information, Gallero. Keep it
   * in step with ImageRepository. Since the four types differ, a mismatch fails to compile rather
   * than silently swapping dependencies.
   */
  public static ImageRepository newInstance(
      ExternalStorageDataProvider externalStorageDataProvider,
      LocalStorageDataProvider localStorageDataProvider,
      DeviceMetaInformationProvider metaInformationProvider,
      GalleroStorageProvider galleroStorageProvider) {
    return new ImageRepository(externalStorageDataProvider, localStorageDataProvider, metaInformationProvider, galleroStorageProvider);
  }
}
