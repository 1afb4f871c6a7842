/*
 * Fills the injected fields of an already constructed MyHealthApplication from seven providers.
 * The constructor or create stores the providers. injectMembers then resolves each one and hands
 * the value to a matching static inject method, which writes one field directly. These static
 * methods can also be called on their own to set a single field. Because they assign fields
 * directly, those fields must be visible from this package.
 */
package de.torrotia.mobile.presentation.application;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.digscore.DigsCore;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.mobile.core.preferences.SharedPreferencesManager;
import de.torrotia.mobile.domain.usecase.ApplicationInformationRetrieveUseCase;
import de.torrotia.mobile.domain.usecase.ApplicationSettingUseCase;
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyHealthApplication_MembersInjector implements MembersInjector<MyHealthApplication> {
  /**
   * Providers are held instead of values, so each injectMembers call resolves values according to
   * each provider's scope.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyHealthLifecycleCallbacks> lifecycleCallbacksProvider;

  private final Provider<HukFoundation> foundationProvider;

  private final Provider<DigsCore> digsCoreProvider;

  private final Provider<ApplicationInformationRetrieveUseCase> informationRetrieveUseCaseProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<ApplicationSettingUseCase> settingUseCaseProvider;

  public MyHealthApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyHealthLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<HukFoundation> foundationProvider, Provider<DigsCore> digsCoreProvider,
      Provider<ApplicationInformationRetrieveUseCase> informationRetrieveUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ApplicationSettingUseCase> settingUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.foundationProvider = foundationProvider;
    this.digsCoreProvider = digsCoreProvider;
    this.informationRetrieveUseCaseProvider = informationRetrieveUseCaseProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface. The
   * seven providers are forwarded in constructor order.
   */
  public static MembersInjector<MyHealthApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyHealthLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<HukFoundation> foundationProvider, Provider<DigsCore> digsCoreProvider,
      Provider<ApplicationInformationRetrieveUseCase> informationRetrieveUseCaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ApplicationSettingUseCase> settingUseCaseProvider) {
    return new MyHealthApplication_MembersInjector(androidInjectorProvider, lifecycleCallbacksProvider, foundationProvider, digsCoreProvider, informationRetrieveUseCaseProvider, sharedPreferencesManagerProvider, settingUseCaseProvider);
  }

  /**
   * Resolves and assigns the fields in a fixed order, from the Android injector to the setting use
   * case. Each provider is asked once per call, so if one throws, the fields after it stay
   * unassigned. A null instance throws NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(MyHealthApplication instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
    injectFoundation(instance, foundationProvider.get());
    injectDigsCore(instance, digsCoreProvider.get());
    injectInformationRetrieveUseCase(instance, informationRetrieveUseCaseProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSettingUseCase(instance, settingUseCaseProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The method does a plain
   * assignment with no null check, so a null argument sets the field to null.
   */
  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.androidInjector")
  public static void injectAndroidInjector(MyHealthApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.lifecycleCallbacks")
  public static void injectLifecycleCallbacks(MyHealthApplication instance,
      MyHealthLifecycleCallbacks lifecycleCallbacks) {
    instance.lifecycleCallbacks = lifecycleCallbacks;
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.foundation")
  public static void injectFoundation(MyHealthApplication instance, HukFoundation foundation) {
    instance.foundation = foundation;
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.digsCore")
  public static void injectDigsCore(MyHealthApplication instance, DigsCore digsCore) {
    instance.digsCore = digsCore;
  }

  /**
   * Stores the reference the provider returned, so the application shares that use case object
   * with anything else holding it.
   */
  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.informationRetrieveUseCase")
  public static void injectInformationRetrieveUseCase(MyHealthApplication instance,
      ApplicationInformationRetrieveUseCase informationRetrieveUseCase) {
    instance.informationRetrieveUseCase = informationRetrieveUseCase;
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.sharedPreferencesManager")
  public static void injectSharedPreferencesManager(MyHealthApplication instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  /**
   * This is the last field injectMembers writes, so once it is reached every earlier field has
   * already been assigned in that call.
   */
  @InjectedFieldSignature("de.torrotia.mobile.presentation.application.MyHealthApplication.settingUseCase")
  public static void injectSettingUseCase(MyHealthApplication instance,
      ApplicationSettingUseCase settingUseCase) {
    instance.settingUseCase = settingUseCase;
  }
}
