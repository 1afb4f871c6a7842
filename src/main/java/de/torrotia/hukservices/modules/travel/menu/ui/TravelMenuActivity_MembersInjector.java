/*
 * Sets the injected fields of an existing TravelMenuActivity from three providers: a
 * SharedPreferencesManager, a DispatchingAndroidInjector<Object> and a HukFoundation. The
 * preferences field is set through BaseActivity_MembersInjector. This class's own static methods
 * set the other two fields. Each injectMembers call asks every provider for one value.
 */
package de.torrotia.hukservices.modules.travel.menu.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelMenuActivity_MembersInjector implements MembersInjector<TravelMenuActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  // The provider's type includes the Object type argument, so only a binding for exactly
  // DispatchingAndroidInjector<Object> can supply it.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HukFoundation> foundationProvider;

  public TravelMenuActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HukFoundation> foundationProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.foundationProvider = foundationProvider;
  }

  public static MembersInjector<TravelMenuActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HukFoundation> foundationProvider) {
    return new TravelMenuActivity_MembersInjector(sharedPreferencesManagerProvider, androidInjectorProvider, foundationProvider);
  }

  @Override
  public void injectMembers(TravelMenuActivity instance) {
    // The superclass field is set first, then the fields declared on TravelMenuActivity. If a get
    // call throws, the fields after it are left as they were.
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFoundation(instance, foundationProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity.androidInjector")
  public static void injectAndroidInjector(TravelMenuActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // These are direct field writes, so androidInjector and foundation must not be private and
    // must be visible from this package. A null value is stored without any check.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity.foundation")
  public static void injectFoundation(TravelMenuActivity instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }
}
