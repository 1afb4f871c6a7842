/*
 * Supplies a Bundle to Dagger by reading getArguments() from a CroppingModule. get() and
 * provideArgumentsBundle both perform this read and reject a null result.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory implements Factory<Bundle> {
  private final CroppingModule module;

  public CroppingModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory(
      CroppingModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideArgumentsBundle(module);
  }

  public static CroppingModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory create(
      CroppingModule module) {
    return new CroppingModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static Bundle provideArgumentsBundle(CroppingModule instance) {
    // Because null is rejected, this binding fails with NullPointerException whenever the module's
    // getArguments() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getArguments());
  }
}
