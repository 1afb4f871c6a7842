/*
 * Injects a PreparationEditActivity in two steps. First it sets the SharedPreferencesManager field
 * inherited from the base activity through BaseActivity_MembersInjector. Then it sets the
 * activity's own androidInjector field. Both values come from Providers captured in the
 * constructor and are fetched anew on every injectMembers call.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.mobile.core.base.BaseActivity_MembersInjector;
import de.torrotia.mobile.core.preferences.SharedPreferencesManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PreparationEditActivity_MembersInjector implements MembersInjector<PreparationEditActivity> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * In dagger.android, a DispatchingAndroidInjector looks up an injector factory by an object's
   * class and delegates injection to it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PreparationEditActivity_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PreparationEditActivity> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PreparationEditActivity_MembersInjector(sharedPreferencesManagerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(PreparationEditActivity instance) {
    // The superclass field is set before the subclass field. If a provider throws here, the
    // androidInjector step never runs and that field keeps its old value.
    BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity.androidInjector")
  public static void injectAndroidInjector(PreparationEditActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Direct assignment without a null check, so the field must be visible to this package.
    instance.androidInjector = androidInjector;
  }
}
