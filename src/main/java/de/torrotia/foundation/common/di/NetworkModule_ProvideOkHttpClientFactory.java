/*
 * Builds the OkHttpClient by passing an InternalStorageManager to
 * NetworkModule.provideOkHttpClient. get() resolves the storage manager before it calls the
 * module, so the first client request also creates the storage manager and, through it, the
 * Context. The component caches the client, so the same client reaches both Retrofit and
 * HukFoundationImpl.
 */
package de.torrotia.foundation.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<InternalStorageManager> internalStorageManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<InternalStorageManager> internalStorageManagerProvider) {
    this.module = module;
    this.internalStorageManagerProvider = internalStorageManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, internalStorageManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<InternalStorageManager> internalStorageManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, internalStorageManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      InternalStorageManager internalStorageManager) {
    // A null client from the module is rejected with an exception, not handed to Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(internalStorageManager));
  }
}
