/*
 * Supplies the AssetManager from AndroidModule.getAssetManager, refusing a null result.
 * DaggerSdkComponent wraps create(...) in DoubleCheck.provider, so the blob factory and blob
 * manager receive the same AssetManager instance.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidesAssetManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module);
  }

  public static AndroidModule_ProvidesAssetManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesAssetManagerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static AssetManager provideAssetManager(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAssetManager());
  }
}
