package de.torrotia.hukservices.modules.travel.preparation.tabholder.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.mobile.core.base.BaseActivity_MembersInjector;
import de.torrotia.mobile.core.preferences.SharedPreferencesManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreparationActivity_MembersInjector implements MembersInjector<PreparationActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<HukFoundation> foundationProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PreparationActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.foundationProvider = foundationProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PreparationActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<HukFoundation> foundationProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PreparationActivity_MembersInjector(sharedPreferencesManagerProvider, foundationProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(PreparationActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectFoundation(instance, foundationProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity.foundation")
  public static void injectFoundation(PreparationActivity instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity.androidInjector")
  public static void injectAndroidInjector(PreparationActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
