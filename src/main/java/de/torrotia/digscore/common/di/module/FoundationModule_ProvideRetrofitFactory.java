/*
 * Supplies the Retrofit instance by calling provideRetrofit on the stored FoundationModule,
 * rejecting a null result with NullPointerException. DaggerDigsCoreComponent wraps this factory in
 * DoubleCheck, so the emergency API service there always receives one shared Retrofit.
 */
package de.torrotia.digscore.common.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final FoundationModule module;

  /**
   * No null check; a null module fails on the first get().
   */
  public FoundationModule_ProvideRetrofitFactory(FoundationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static FoundationModule_ProvideRetrofitFactory create(FoundationModule module) {
    return new FoundationModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(FoundationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
