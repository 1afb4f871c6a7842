/*
 * Supplies a CroppingHostViewModel to Dagger by reading getBaseViewModel() from a CroppingModule.
 * get() and provideBaseViewModel both perform this read and reject a null result.
 */
package io.gallero.sdk.ui_v2.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui_v2.document.screen.CroppingHostViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory implements Factory<CroppingHostViewModel> {
  private final CroppingModule module;

  public CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory(
      CroppingModule module) {
    this.module = module;
  }

  @Override
  public CroppingHostViewModel get() {
    return provideBaseViewModel(module);
  }

  public static CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory create(
      CroppingModule module) {
    return new CroppingModule_ProvideBaseViewModel$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static CroppingHostViewModel provideBaseViewModel(CroppingModule instance) {
    // The module's object is passed through unchanged, so the factory creates no new host
    // ViewModel; a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getBaseViewModel());
  }
}
