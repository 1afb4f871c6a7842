package io.gallero.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.draft.MultipleDocumentsDraftExtractor;

import javax.inject.Provider;

/**
 * Factory for MultipleDocumentsDraftExtractor. The SharedPreferences provider is read only inside
 * get(), so nothing is resolved when the factory is built.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideMultipleDocumentsDraftExtractorFactory implements Factory<MultipleDocumentsDraftExtractor> {
  private GalleroSdkModule module;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public MultipleDocumentsDraftExtractor get() {
    return provideMultipleDocumentsDraftExtractor(module, sharedPreferencesProvider.get());
  }

  public static MultipleDocumentsDraftExtractor provideMultipleDocumentsDraftExtractor(
      GalleroSdkModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultipleDocumentsDraftExtractor(sharedPreferences));
  }
}
