/*
 * Creates GalleroStorageProvider objects, which need no dependencies, so one shared factory is
 * enough.
 */
package de.torrotia.myhealth.submission.imaging.data.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroStorageProvider_Factory implements Factory<GalleroStorageProvider> {
  @Override
  public GalleroStorageProvider get() {
    return newInstance();
  }

  public static GalleroStorageProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalleroStorageProvider newInstance() {
    return new GalleroStorageProvider();
  }

  /**
   * Class initialization runs this holder only on the first create() call and only once, so even
   * concurrent first calls see a single factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GalleroStorageProvider_Factory INSTANCE = new GalleroStorageProvider_Factory();
  }
}
