/*
 * Supplies a ContourDetector from GalleroSdkModule.provideContourDetector, which takes no
 * dependencies. get() and the static provideContourDetector both call the module method and refuse
 * a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.core.contourdetector.ContourDetector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesContourDetectorFactory implements Factory<ContourDetector> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvidesContourDetectorFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public ContourDetector get() {
    // No providers are involved, so the stored module is the only state used; each call asks the
    // module for a detector again.
    return provideContourDetector(module);
  }

  public static GalleroSdkModule_ProvidesContourDetectorFactory create(GalleroSdkModule module) {
    return new GalleroSdkModule_ProvidesContourDetectorFactory(module);
  }

  public static ContourDetector provideContourDetector(GalleroSdkModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContourDetector());
  }
}
