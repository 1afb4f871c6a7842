/*
 * Dagger factory for FileIOProcessor. get() calls the stored SdkStorageModule's
 * provideFileIOProcessor with no other inputs and throws NullPointerException if it returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideFileIOProcessorFactory implements Factory<FileIOProcessor> {
  private final SdkStorageModule module;

  public SdkStorageModule_ProvideFileIOProcessorFactory(SdkStorageModule module) {
    this.module = module;
  }

  @Override
  public FileIOProcessor get() {
    // Each call goes back to the module and nothing is cached, so repeated calls return whatever
    // the module hands out each time.
    return provideFileIOProcessor(module);
  }

  public static SdkStorageModule_ProvideFileIOProcessorFactory create(SdkStorageModule module) {
    return new SdkStorageModule_ProvideFileIOProcessorFactory(module);
  }

  public static FileIOProcessor provideFileIOProcessor(SdkStorageModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileIOProcessor());
  }
}
