/*
 * Supplies CameraUiSettings by calling GalleroSdkModule.provideCameraUiSettings with no other
 * dependencies, once per get call.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.camera.CameraUiSettings;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideCameraUiSettingsFactory implements Factory<CameraUiSettings> {
  private final GalleroSdkModule module;

  public GalleroSdkModule_ProvideCameraUiSettingsFactory(GalleroSdkModule module) {
    this.module = module;
  }

  @Override
  public CameraUiSettings get() {
    return provideCameraUiSettings(module);
  }

  public static GalleroSdkModule_ProvideCameraUiSettingsFactory create(GalleroSdkModule module) {
    return new GalleroSdkModule_ProvideCameraUiSettingsFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so get never
   * yields null settings.
   */
  public static CameraUiSettings provideCameraUiSettings(GalleroSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraUiSettings());
  }
}
