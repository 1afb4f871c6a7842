/*
 * Provides the module's arguments Bundle: get returns getArguments from the stored module and
 * fails with an exception if that is null, so anything injected with the Bundle always gets a
 * non-null one.
 */
package io.gallero.sdk.ui_v2.di.modules;

import android.os.Bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@code android.os.Bundle}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory implements Factory<Bundle> {
  private final DocumentModule module;

  public DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory(
      DocumentModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return proxyProvideArgumentsBundle(module);
  }

  public static DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory create(
      DocumentModule module) {
    return new DocumentModule_ProvideArgumentsBundle$rtu_ui_v2_bundle_releaseFactory(module);
  }

  public static Bundle proxyProvideArgumentsBundle(DocumentModule instance) {
    // A module whose arguments are null makes every get throw NullPointerException rather than
    // inject null.
    return Preconditions.checkNotNullFromProvides(instance.getArguments());
  }
}
