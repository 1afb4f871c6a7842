package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the module's argument Bundle as the Bundle binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CroppingModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory implements Factory<Bundle> {
  private CroppingModule module;

  @Override
  public Bundle get() {
    return provideArgumentsBundle(module);
  }

  /**
   * Calls getArguments on the given module on every call, so no Bundle is held here.
   */
  public static Bundle provideArgumentsBundle(CroppingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getArguments());
  }
}
