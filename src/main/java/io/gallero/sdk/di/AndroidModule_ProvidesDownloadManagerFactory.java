/*
 * Supplies a DownloadManager to the dependency graph by asking AndroidModule.getDownloadManager.
 * The factory instance only keeps the module, and get() forwards to the static
 * provideDownloadManager, so both paths do the same null check.
 */
package io.gallero.sdk.di;

import android.app.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesDownloadManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module);
  }

  public static AndroidModule_ProvidesDownloadManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesDownloadManagerFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null instead of handing null to the
   * consumer.
   */
  public static DownloadManager provideDownloadManager(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getDownloadManager());
  }
}
