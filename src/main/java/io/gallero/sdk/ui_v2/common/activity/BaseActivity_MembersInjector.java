/*
 * Dagger member injector that fills the cameraUiSettings field of a BaseActivity. create() wraps a
 * provider, and injectMembers asks that provider for a value on every call and passes it to the
 * static injectCameraUiSettings, which a component can also call directly with a value it has
 * already resolved.
 */
package io.gallero.sdk.ui_v2.common.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import javax.inject.Provider;

/**
 * Sets BaseActivity's injected camera UI settings.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity>  {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  public BaseActivity_MembersInjector(Provider<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<CameraUiSettings> cameraUiSettingsProvider) {
    return new BaseActivity_MembersInjector(cameraUiSettingsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui_v2.common.activity.BaseActivity.cameraUiSettings")
  public static void injectCameraUiSettings(BaseActivity instance, CameraUiSettings cameraUiSettings) {
    // Plain field write, so the field must be visible from this package; whatever value arrives is
    // stored as given, null included.
    instance.cameraUiSettings = cameraUiSettings;
  }
}
