/*
 * Produces SharedPreferences by handing a Context to CiamKitModule.provideSharedPreferences. get
 * fetches the Context from contextProvider on every call and forwards it with the stored module to
 * the static helper. The helper returns the module's result and rejects null with
 * Preconditions.checkNotNullFromProvides, so consumers never receive a null SharedPreferences from
 * this factory.
 */
package de.torrotia.ciamkit.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CiamKitModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CiamKitModule module;

  /**
   * The Context is fetched per call; the factory keeps no reference to a Context between calls.
   */
  private final Provider<Context> contextProvider;

  public CiamKitModule_ProvideSharedPreferencesFactory(CiamKitModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static CiamKitModule_ProvideSharedPreferencesFactory create(CiamKitModule module,
      Provider<Context> contextProvider) {
    return new CiamKitModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(CiamKitModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
