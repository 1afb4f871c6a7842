package de.torrotia.hukservices.modules.travel.preparation.tabholder.model;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.digscore.DigsCore;
import de.torrotia.mobile.core.preferences.UserSharedPreferencesManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("de.torrotia.mobile.common.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class PreparationViewModel_Factory implements Factory<PreparationViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<DigsCore> digsCoreProvider;

  private final Provider<UserSharedPreferencesManager> userSharedPreferencesManagerProvider;

  public PreparationViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<DigsCore> digsCoreProvider,
      Provider<UserSharedPreferencesManager> userSharedPreferencesManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.digsCoreProvider = digsCoreProvider;
    this.userSharedPreferencesManagerProvider = userSharedPreferencesManagerProvider;
  }

  @Override
  public PreparationViewModel get() {
    return newInstance(applicationContextProvider.get(), digsCoreProvider.get(), userSharedPreferencesManagerProvider.get());
  }

  public static PreparationViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<DigsCore> digsCoreProvider,
      Provider<UserSharedPreferencesManager> userSharedPreferencesManagerProvider) {
    return new PreparationViewModel_Factory(applicationContextProvider, digsCoreProvider, userSharedPreferencesManagerProvider);
  }

  public static PreparationViewModel newInstance(Context applicationContext, DigsCore digsCore,
      UserSharedPreferencesManager userSharedPreferencesManager) {
    return new PreparationViewModel(applicationContext, digsCore, userSharedPreferencesManager);
  }
}
