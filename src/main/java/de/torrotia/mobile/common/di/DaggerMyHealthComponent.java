/*
 * Builds and holds the application's object graph with Dagger. A builder collects the application
 * and a MyHealthModule, and build() creates the root component. The root's initialize() sets up
 * one provider per binding, in dependency order; scoped bindings are wrapped so that each resolves
 * once per root. The Android framework reaches a screen through a class-keyed map of subcomponent
 * factories. Each factory creates a subcomponent that keeps a reference to the root and fills the
 * screen's fields from the root's providers. View models get their dependencies either through the
 * root's own inject methods or through per-fragment ViewModelFactory instances.
 */
package de.torrotia.mobile.common.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.digscore.DigsCore;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di.EmergencyContactBuilderModule_BindEmergencyContactActivity;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.common.di.EmergencyContactBuilderModule_BindEmergencyContactFragment;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactActivity;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.EmergencyContactFragment;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.ui.support.Validator;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel;
import de.torrotia.hukservices.modules.travel.emergency.detail.contact.viewmodel.EmergencyContactViewModel_MembersInjector;
import de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di.EmergencyMapBuilderModule_BindEmergencyMapActivity;
import de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di.EmergencyMapBuilderModule_BindEmergencyMapFragment;
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapActivity;
import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapFragment;
import de.torrotia.hukservices.modules.travel.emergency.list.common.di.EmergencyListBuilderModule_BindEmergencyActivity;
import de.torrotia.hukservices.modules.travel.emergency.list.common.di.EmergencyListBuilderModule_BindEmergencyFragment;
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyActivity;
import de.torrotia.hukservices.modules.travel.emergency.list.ui.EmergencyFragment;
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel;
import de.torrotia.hukservices.modules.travel.emergency.list.viewmodel.EmergencyListViewModel_MembersInjector;
import de.torrotia.hukservices.modules.travel.menu.common.di.TravelMenuBuilderModule_BindTravelMenuActivity;
import de.torrotia.hukservices.modules.travel.menu.common.di.TravelMenuBuilderModule_BindTravelMenuFragment;
import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuViewModel;
import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuViewModel_Factory;
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity;
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity_MembersInjector;
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuFragment;
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuFragment_MembersInjector;
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel;
import de.torrotia.hukservices.modules.travel.menu.viewodel.TravelLocationInformationViewModel_MembersInjector;
import de.torrotia.hukservices.modules.travel.preparation.detail.common.di.PreparationEditBuilderModule_BindPreparationEditActivity;
import de.torrotia.hukservices.modules.travel.preparation.detail.common.di.PreparationEditBuilderModule_BindPreparationEditFragment;
import de.torrotia.hukservices.modules.travel.preparation.detail.model.PreparationEditViewModel;
import de.torrotia.hukservices.modules.travel.preparation.detail.model.PreparationEditViewModel_Factory;
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity;
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity_MembersInjector;
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditFragment;
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditFragment_MembersInjector;
import de.torrotia.hukservices.modules.travel.preparation.tab.common.di.PreparationTabBuilderModule_BuildPreparationTabFragment;
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewModel;
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewModel_Factory;
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment;
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment_MembersInjector;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di.PreparationTabHolderBuilderModule_BindPreparationActivity;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.common.di.PreparationTabHolderBuilderModule_BindPreparationFragment;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationViewModel;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationViewModel_Factory;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity_MembersInjector;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment;
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment_MembersInjector;
import de.torrotia.mobile.core.base.BaseActivity;
import de.torrotia.mobile.core.base.BaseActivity_MembersInjector;
import de.torrotia.mobile.core.preferences.SharedPreferencesManager;
import de.torrotia.mobile.core.preferences.UserSharedPreferencesManager;
import de.torrotia.mobile.core.preferences.UserSharedPreferencesManager_Factory;
import de.torrotia.mobile.core.viewmodel.ViewModelFactory;
import de.torrotia.mobile.data.provider.SharedPreferencesProvider;
import de.torrotia.mobile.data.provider.SharedPreferencesProvider_Factory;
import de.torrotia.mobile.data.repository.ApplicationInformationRepositoryImpl;
import de.torrotia.mobile.data.repository.ApplicationInformationRepositoryImpl_Factory;
import de.torrotia.mobile.data.repository.ApplicationSettingRepositoryImpl;
import de.torrotia.mobile.data.repository.ApplicationSettingRepositoryImpl_Factory;
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration;
import de.torrotia.mobile.domain.configuration.MyHealthConfiguration_Factory;
import de.torrotia.mobile.domain.repository.ApplicationInformationRepository;
import de.torrotia.mobile.domain.repository.ApplicationSettingRepository;
import de.torrotia.mobile.domain.usecase.ApplicationInformationRetrieveUseCase;
import de.torrotia.mobile.domain.usecase.ApplicationSettingUseCase;
import de.torrotia.mobile.domain.usecase.ApplicationVersionPersistUseCase;
import de.torrotia.mobile.modules.authentication.model.AuthorizationPreprocessor_Factory;
import de.torrotia.mobile.presentation.application.MyHealthApplication;
import de.torrotia.mobile.presentation.application.MyHealthApplication_MembersInjector;
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks;
import de.torrotia.mobile.presentation.viewmodel.InitializationViewModel;
import de.torrotia.mobile.presentation.viewmodel.InitializationViewModel_MembersInjector;
import de.torrotia.mobile.presentation.viewmodel.MainViewModel;
import de.torrotia.mobile.presentation.viewmodel.MainViewModel_MembersInjector;

import java.util.Collections;
import java.util.Map;

/**
 * Holder for the component's nested types, with no state of its own; the only way in is the static
 * builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMyHealthComponent {
  // The private constructor stops anyone from creating an instance, so builder() is the sole entry
  // point.
  private DaggerMyHealthComponent() {
  }

  // Each call returns a fresh Builder with no shared state, so two builds produce two independent
  // roots, each with its own set of scoped singletons.
  public static MyHealthComponent.Builder builder() {
    return new Builder();
  }

  // Both the application and the module are required. The setters may be called in either order; a
  // repeated call replaces the earlier value.
  private static final class Builder implements MyHealthComponent.Builder {
    /**
     * Stays null until module() is called; build() refuses to continue while it is null.
     */
    private MyHealthModule myHealthModule;

    /**
     * Stored only so build() can check that it was supplied and pass it to the root.
     */
    private MyHealthApplication application;

    @Override
    public Builder application(MyHealthApplication application) {
      // A null argument fails here with a NullPointerException rather than later inside build(),
      // so the faulty call site is the one reported.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MyHealthComponent build() {
      // If both values are missing, this check runs first, so the IllegalStateException names
      // MyHealthApplication rather than the module.
      Preconditions.checkBuilderRequirement(application, MyHealthApplication.class);
      // A missing module fails with an IllegalStateException before any provider is created, so a
      // half-built graph never exists.
      Preconditions.checkBuilderRequirement(myHealthModule, MyHealthModule.class);
      // Every provider is created inside the root constructor, so the returned component is fully
      // wired. Objects are built lazily, on their first get().
      return new MyHealthComponentImpl(myHealthModule, application);
    }

    @Override
    public Builder module(MyHealthModule module) {
      // As with application(), a null module is rejected at once with a NullPointerException.
      this.myHealthModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  // Creates the subcomponent that the dispatching injector uses for instances keyed by
  // BaseActivity; it holds only the root, so every subcomponent it creates shares the root's
  // singletons.
  private static final class BaseActivitySubcomponentFactory implements ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private BaseActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent create(BaseActivity activity) {
      // A null activity throws a NullPointerException here; the subcomponent then receives the
      // activity but does not store it.
      Preconditions.checkNotNull(activity);
      return new BaseActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for EmergencyContactActivity. The subcomponent's inject method has an
  // empty body, so it sets no fields on the activity.
  private static final class EmergencyContactActivitySubcomponentFactory implements EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyContactActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent create(
        EmergencyContactActivity activity) {
      // Fails with a NullPointerException on a null activity before any subcomponent is allocated.
      Preconditions.checkNotNull(activity);
      return new EmergencyContactActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for EmergencyContactFragment, whose inject method has an empty body and
  // so sets no fields on the fragment.
  private static final class EmergencyContactFragmentSubcomponentFactory implements EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyContactFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent create(
        EmergencyContactFragment fragment) {
      // The fragment is checked for null, then handed to the subcomponent constructor, which does
      // not keep it.
      Preconditions.checkNotNull(fragment);
      return new EmergencyContactFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents for EmergencyMapActivity; as with the other emergency screens, the
  // resulting inject call leaves the activity untouched.
  private static final class EmergencyMapActivitySubcomponentFactory implements EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyMapActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent create(
        EmergencyMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmergencyMapActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for EmergencyMapFragment, whose inject method has an empty body.
  private static final class EmergencyMapFragmentSubcomponentFactory implements EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyMapFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent create(
        EmergencyMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmergencyMapFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents for EmergencyActivity, whose inject method has an empty body.
  private static final class EmergencyActivitySubcomponentFactory implements EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent create(
        EmergencyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EmergencyActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for EmergencyFragment, whose inject method has an empty body.
  private static final class EmergencyFragmentSubcomponentFactory implements EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private EmergencyFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent create(
        EmergencyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EmergencyFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents that give PreparationActivity its shared preferences manager, a
  // dispatching injector and the shared HukFoundation.
  private static final class PreparationActivitySubcomponentFactory implements PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent create(
        PreparationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PreparationActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for PreparationFragment. Each one builds its own view-model provider in
  // its constructor, so every fragment gets a fresh subcomponent with fresh providers.
  private static final class PreparationFragmentSubcomponentFactory implements PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent create(
        PreparationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PreparationFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents for PreparationEditActivity, which receives the base-activity
  // preferences manager and a dispatching injector but no HukFoundation.
  private static final class PreparationEditActivitySubcomponentFactory implements PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationEditActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent create(
        PreparationEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PreparationEditActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for PreparationEditFragment, each with its own PreparationEditViewModel
  // provider backed by the root's DigsCore.
  private static final class PreparationEditFragmentSubcomponentFactory implements PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationEditFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent create(
        PreparationEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PreparationEditFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents for PreparationTabFragment, each with its own PreparationTabViewModel
  // provider backed by the root's DigsCore.
  private static final class PreparationTabFragmentSubcomponentFactory implements PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationTabFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent create(
        PreparationTabFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PreparationTabFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Creates subcomponents for TravelMenuActivity, which receives the preferences manager, a
  // dispatching injector and the shared HukFoundation.
  private static final class TravelMenuActivitySubcomponentFactory implements TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private TravelMenuActivitySubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent create(
        TravelMenuActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TravelMenuActivitySubcomponentImpl(myHealthComponentImpl, activity);
    }
  }

  // Creates subcomponents for TravelMenuFragment, each with its own TravelMenuViewModel provider
  // backed by the root's HukFoundation.
  private static final class TravelMenuFragmentSubcomponentFactory implements TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent.Factory {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private TravelMenuFragmentSubcomponentFactory(MyHealthComponentImpl myHealthComponentImpl) {
      this.myHealthComponentImpl = myHealthComponentImpl;
    }

    @Override
    public TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent create(
        TravelMenuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TravelMenuFragmentSubcomponentImpl(myHealthComponentImpl, fragment);
    }
  }

  // Root of the graph. Its provider fields are assigned once, in initialize(), during construction
  // and are never reassigned. Subcomponents read them through the static accessors below, so any
  // binding wrapped in DoubleCheck here is shared by every screen.
  private static final class MyHealthComponentImpl implements MyHealthComponent {
    /**
     * The self-reference lets the anonymous providers in initialize() pass the root to the
     * factories they create. Field initialisers run before the constructor body, so this value is
     * already set when initialize() runs.
     */
    private final MyHealthComponentImpl myHealthComponentImpl = this;

    private Provider<TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent.Factory> travelMenuActivitySubcomponentFactoryProvider;

    private Provider<TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent.Factory> travelMenuFragmentSubcomponentFactoryProvider;

    private Provider<PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent.Factory> preparationActivitySubcomponentFactoryProvider;

    private Provider<PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent.Factory> preparationFragmentSubcomponentFactoryProvider;

    private Provider<PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent.Factory> preparationEditActivitySubcomponentFactoryProvider;

    private Provider<PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent.Factory> preparationEditFragmentSubcomponentFactoryProvider;

    private Provider<PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent.Factory> preparationTabFragmentSubcomponentFactoryProvider;

    private Provider<EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent.Factory> emergencyActivitySubcomponentFactoryProvider;

    private Provider<EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent.Factory> emergencyFragmentSubcomponentFactoryProvider;

    private Provider<EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent.Factory> emergencyMapActivitySubcomponentFactoryProvider;

    private Provider<EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent.Factory> emergencyMapFragmentSubcomponentFactoryProvider;

    private Provider<EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent.Factory> emergencyContactActivitySubcomponentFactoryProvider;

    private Provider<EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent.Factory> emergencyContactFragmentSubcomponentFactoryProvider;

    private Provider<ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent.Factory> baseActivitySubcomponentFactoryProvider;

    /**
     * Scoped: the first get() asks the module for the Context, and later calls return that same
     * object.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Scoped, so the application receives one callbacks object no matter how often
     * inject(MyHealthApplication) is called on this root.
     */
    private Provider<MyHealthLifecycleCallbacks> provideActivityLifecycleCallbacksProvider;

    /**
     * Scoped Application supplied by the module. Both MyHealthConfiguration and SharedPreferences
     * are built from it.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Unscoped, as the existing note in initialize() explains; each consumer's get() creates its
     * own configuration.
     */
    private Provider<MyHealthConfiguration> myHealthConfigurationProvider;

    /**
     * Scoped. Every SharedPreferencesProvider, UserSharedPreferencesManager and
     * SharedPreferencesManager built by this graph wraps this one SharedPreferences object.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Unscoped: each get() builds a new wrapper from the scoped SharedPreferences and a fresh
     * MyHealthConfiguration.
     */
    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    /**
     * Scoped. Its first get() fixes the configuration and preferences wrapper that HukFoundation
     * keeps for the life of the root.
     */
    private Provider<HukFoundation> provideHukFoundationProvider;

    /**
     * Scoped and built from HukFoundation, so its first get() also forces HukFoundation to be
     * created if nothing else has requested it yet.
     */
    private Provider<DigsCore> provideDigsCoreProvider;

    /**
     * Unscoped impl factory. It is read only through the scoped interface provider below, so in
     * practice it runs once.
     */
    private Provider<ApplicationInformationRepositoryImpl> applicationInformationRepositoryImplProvider;

    /**
     * Scoped binding of the repository interface. It calls the impl factory on its first get()
     * only, so every use case shares one repository.
     */
    private Provider<ApplicationInformationRepository> provideApplicationInformationRepositoryProvider;

    /**
     * Unscoped impl factory, used only by the scoped setting-repository provider below.
     */
    private Provider<ApplicationSettingRepositoryImpl> applicationSettingRepositoryImplProvider;

    /**
     * Scoped binding of the setting repository. ApplicationInformationRetrieveUseCase and
     * ApplicationSettingUseCase both receive this same instance.
     */
    private Provider<ApplicationSettingRepository> provideApplicationSettingRepositoryProvider;

    /**
     * All wiring takes place in initialize(); no object is created until a provider's get() is
     * called.
     */
    private MyHealthComponentImpl(MyHealthModule myHealthModuleParam,
        MyHealthApplication applicationParam) {

      initialize(myHealthModuleParam, applicationParam);

    }

    /**
     * Returns the scoped provider itself rather than its value, so a subcomponent can defer the
     * get() call and still receive the shared Context.
     */
    static Provider<Context> getProvideApplicationContextProvider(MyHealthComponentImpl impl) {
      return impl.provideApplicationContextProvider;
    }

    /**
     * Returns the scoped DigsCore provider, which the Preparation fragment subcomponents pass to
     * their view-model factories.
     */
    static Provider<DigsCore> getProvideDigsCoreProvider(MyHealthComponentImpl impl) {
      return impl.provideDigsCoreProvider;
    }

    /**
     * Returns the scoped HukFoundation provider. Subcomponents call get() on it at injection time,
     * or pass it to TravelMenuViewModel_Factory.
     */
    static Provider<HukFoundation> getProvideHukFoundationProvider(MyHealthComponentImpl impl) {
      return impl.provideHukFoundationProvider;
    }

    /**
     * Returns the scoped SharedPreferences provider, which UserSharedPreferencesManager_Factory
     * wraps in PreparationFragmentSubcomponentImpl.
     */
    static Provider<SharedPreferences> getProvideSharedPreferencesProvider(MyHealthComponentImpl impl) {
      return impl.provideSharedPreferencesProvider;
    }

    /**
     * Builds a new DispatchingAndroidInjector, with a freshly built map, on each call, so each
     * injected activity receives its own injector instance.
     */
    static DispatchingAndroidInjector<Object> getDispatchingAndroidInjector(MyHealthComponentImpl impl) {
      return impl.dispatchingAndroidInjectorOfObject();
    }

    /**
     * Returns a new SharedPreferencesManager on each call. Every instance wraps the same scoped
     * Context and SharedPreferences, so they all read and write one store.
     */
    static SharedPreferencesManager getSharedPreferencesManager(MyHealthComponentImpl impl) {
      return impl.sharedPreferencesManager();
    }

    /**
     * Builds a new use case on each call from the two scoped repositories. Holding on to one use
     * case or building another therefore makes no difference to which data it sees.
     */
    private ApplicationInformationRetrieveUseCase applicationInformationRetrieveUseCase() {
      return new ApplicationInformationRetrieveUseCase(provideApplicationInformationRepositoryProvider.get(), provideApplicationSettingRepositoryProvider.get());
    }

    /**
     * New instance per call, backed by the shared setting repository.
     */
    private ApplicationSettingUseCase applicationSettingUseCase() {
      return new ApplicationSettingUseCase(provideApplicationSettingRepositoryProvider.get());
    }

    /**
     * New instance per call, backed by the shared information repository, the same one the
     * retrieve use case reads from.
     */
    private ApplicationVersionPersistUseCase applicationVersionPersistUseCase() {
      return new ApplicationVersionPersistUseCase(provideApplicationInformationRepositoryProvider.get());
    }

    /**
     * Combines the scoped Context and SharedPreferences. The pair is read anew on each call, but
     * both values are fixed after their first resolution.
     */
    private SharedPreferencesManager sharedPreferencesManager() {
      return new SharedPreferencesManager(provideApplicationContextProvider.get(), provideSharedPreferencesProvider.get());
    }

    /**
     * Maps each screen class to the provider of its subcomponent factory. The capacity of 14
     * matches the fourteen put calls. Each provider is cast to the raw Provider type to fit the
     * wildcard value type. A class missing from this map has no factory here, so the dispatching
     * injector cannot inject it through this graph.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(14).put(TravelMenuActivity.class, (Provider) travelMenuActivitySubcomponentFactoryProvider).put(TravelMenuFragment.class, (Provider) travelMenuFragmentSubcomponentFactoryProvider).put(PreparationActivity.class, (Provider) preparationActivitySubcomponentFactoryProvider).put(PreparationFragment.class, (Provider) preparationFragmentSubcomponentFactoryProvider).put(PreparationEditActivity.class, (Provider) preparationEditActivitySubcomponentFactoryProvider).put(PreparationEditFragment.class, (Provider) preparationEditFragmentSubcomponentFactoryProvider).put(PreparationTabFragment.class, (Provider) preparationTabFragmentSubcomponentFactoryProvider).put(EmergencyActivity.class, (Provider) emergencyActivitySubcomponentFactoryProvider).put(EmergencyFragment.class, (Provider) emergencyFragmentSubcomponentFactoryProvider).put(EmergencyMapActivity.class, (Provider) emergencyMapActivitySubcomponentFactoryProvider).put(EmergencyMapFragment.class, (Provider) emergencyMapFragmentSubcomponentFactoryProvider).put(EmergencyContactActivity.class, (Provider) emergencyContactActivitySubcomponentFactoryProvider).put(EmergencyContactFragment.class, (Provider) emergencyContactFragmentSubcomponentFactoryProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is an empty map, so only the class-keyed entries above are available
      // for lookup.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters: each DoubleCheck or factory call captures the current value of the fields
     * passed to it. If a line ran before the provider it depends on had been assigned, it would
     * capture null and fail on the first get(). The factory providers depend on nothing but the
     * root, so they come first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyHealthModule myHealthModuleParam,
        final MyHealthApplication applicationParam) {
      // The anonymous providers do no work when created. Only a later get(), made through the map
      // during dispatch, allocates a factory.
      this.travelMenuActivitySubcomponentFactoryProvider = new Provider<TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent.Factory>() {
        @Override
        public TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent.Factory get() {
          return new TravelMenuActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.travelMenuFragmentSubcomponentFactoryProvider = new Provider<TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent.Factory>() {
        @Override
        public TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent.Factory get() {
          return new TravelMenuFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.preparationActivitySubcomponentFactoryProvider = new Provider<PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent.Factory>() {
        @Override
        public PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent.Factory get() {
          return new PreparationActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.preparationFragmentSubcomponentFactoryProvider = new Provider<PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent.Factory>() {
        @Override
        public PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent.Factory get() {
          return new PreparationFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.preparationEditActivitySubcomponentFactoryProvider = new Provider<PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent.Factory>() {
        @Override
        public PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent.Factory get() {
          return new PreparationEditActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.preparationEditFragmentSubcomponentFactoryProvider = new Provider<PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent.Factory>() {
        @Override
        public PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent.Factory get() {
          return new PreparationEditFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.preparationTabFragmentSubcomponentFactoryProvider = new Provider<PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent.Factory>() {
        @Override
        public PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent.Factory get() {
          return new PreparationTabFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyActivitySubcomponentFactoryProvider = new Provider<EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent.Factory>() {
        @Override
        public EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent.Factory get() {
          return new EmergencyActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyFragmentSubcomponentFactoryProvider = new Provider<EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent.Factory>() {
        @Override
        public EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent.Factory get() {
          return new EmergencyFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyMapActivitySubcomponentFactoryProvider = new Provider<EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent.Factory>() {
        @Override
        public EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent.Factory get() {
          return new EmergencyMapActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyMapFragmentSubcomponentFactoryProvider = new Provider<EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent.Factory>() {
        @Override
        public EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent.Factory get() {
          return new EmergencyMapFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyContactActivitySubcomponentFactoryProvider = new Provider<EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent.Factory>() {
        @Override
        public EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent.Factory get() {
          return new EmergencyContactActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.emergencyContactFragmentSubcomponentFactoryProvider = new Provider<EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent.Factory>() {
        @Override
        public EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent.Factory get() {
          return new EmergencyContactFragmentSubcomponentFactory(myHealthComponentImpl);
        }
      };
      this.baseActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent.Factory get() {
          return new BaseActivitySubcomponentFactory(myHealthComponentImpl);
        }
      };
      // DoubleCheck.provider caches the first result under a lock and then returns it without
      // locking. This makes the Context a single instance per root even with concurrent first
      // calls.
      this.provideApplicationContextProvider = DoubleCheck.provider(MyHealthModule_ProvideApplicationContextFactory.create(myHealthModuleParam));
      // Needs the context provider from the line above, which is why it comes after it.
      // AuthorizationPreprocessor_Factory.create() is passed as a plain factory, not wrapped here.
      this.provideActivityLifecycleCallbacksProvider = DoubleCheck.provider(MyHealthModule_ProvideActivityLifecycleCallbacksFactory.create(myHealthModuleParam, provideApplicationContextProvider, AuthorizationPreprocessor_Factory.create()));
      // Independent of the two lines above; it must come before the configuration and
      // SharedPreferences lines, which capture it.
      this.provideApplicationProvider = DoubleCheck.provider(MyHealthModule_ProvideApplicationFactory.create(myHealthModuleParam));
      // Unlike its neighbours, this binding is not wrapped by DoubleCheck.provider. Each get() of a plain
      // _Factory builds a new MyHealthConfiguration, so each consumer receives its own instance.
      this.myHealthConfigurationProvider = MyHealthConfiguration_Factory.create(provideApplicationProvider);
      // Takes the scoped Application provider, so the preferences object is obtained once, on the
      // first get().
      this.provideSharedPreferencesProvider = DoubleCheck.provider(MyHealthModule_ProvideSharedPreferencesFactory.create(myHealthModuleParam, provideApplicationProvider));
      // Both of its inputs are assigned just above. For example, resolving HukFoundation for the
      // first time calls get() on the configuration provider once directly and once more through
      // this wrapper, creating two MyHealthConfiguration objects.
      this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(provideSharedPreferencesProvider, myHealthConfigurationProvider);
      // Scoped over unscoped inputs. The configuration and wrapper it receives on its first get()
      // are the only ones HukFoundation ever sees.
      this.provideHukFoundationProvider = DoubleCheck.provider(MyHealthModule_ProvideHukFoundationFactory.create(myHealthModuleParam, myHealthConfigurationProvider, sharedPreferencesProvider));
      // Must follow the HukFoundation line, because the field it captures has to be non-null.
      this.provideDigsCoreProvider = DoubleCheck.provider(MyHealthModule_ProvideDigsCoreFactory.create(myHealthModuleParam, provideHukFoundationProvider));
      // A repository impl built through this factory gets a new SharedPreferencesProvider, and
      // therefore its own configuration, rather than sharing the one used by HukFoundation.
      this.applicationInformationRepositoryImplProvider = ApplicationInformationRepositoryImpl_Factory.create(sharedPreferencesProvider);
      // The scoped wrapper ensures that this impl factory runs only once per root.
      this.provideApplicationInformationRepositoryProvider = DoubleCheck.provider(MyHealthModule_ProvideApplicationInformationRepositoryFactory.create(myHealthModuleParam, applicationInformationRepositoryImplProvider));
      // Built the same way as the information repository impl, from a new preferences wrapper on
      // each get().
      this.applicationSettingRepositoryImplProvider = ApplicationSettingRepositoryImpl_Factory.create(sharedPreferencesProvider);
      // This is the last assignment; it depends on the impl factory assigned on the line above.
      this.provideApplicationSettingRepositoryProvider = DoubleCheck.provider(MyHealthModule_ProvideApplicationSettingRepositoryFactory.create(myHealthModuleParam, applicationSettingRepositoryImplProvider));
    }

    /**
     * Public entry for view models built outside the graph; it fills their fields after
     * construction.
     */
    @Override
    public void inject(EmergencyContactViewModel model) {
      injectEmergencyContactViewModel(model);
    }

    /**
     * Fills only the HukFoundation field.
     */
    @Override
    public void inject(EmergencyListViewModel model) {
      injectEmergencyListViewModel(model);
    }

    /**
     * Fills only the preferences manager field, using a new SharedPreferencesManager.
     */
    @Override
    public void inject(TravelLocationInformationViewModel model) {
      injectTravelLocationInformationViewModel(model);
    }

    /**
     * Meant to run on the application before any activity or fragment is dispatched, since this
     * call gives the application its DispatchingAndroidInjector.
     */
    @Override
    public void inject(MyHealthApplication app) {
      injectMyHealthApplication(app);
    }

    /**
     * Fills the DigsCore and HukFoundation fields from the scoped providers.
     */
    @Override
    public void inject(InitializationViewModel model) {
      injectInitializationViewModel(model);
    }

    /**
     * Fills the two use case fields, each built anew for this call.
     */
    @Override
    public void inject(MainViewModel model) {
      injectMainViewModel(model);
    }

    /**
     * DigsCore is shared, while the SharedPreferencesManager and Validator are new for each call.
     * Two view models injected this way share DigsCore but not their manager or validator objects.
     */
    private EmergencyContactViewModel injectEmergencyContactViewModel(EmergencyContactViewModel instance) {
      EmergencyContactViewModel_MembersInjector.injectDigsCore(instance, provideDigsCoreProvider.get());
      EmergencyContactViewModel_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager());
      EmergencyContactViewModel_MembersInjector.injectValidator(instance, new Validator());
      return instance;
    }

    /**
     * The only dependency set is the shared HukFoundation.
     */
    private EmergencyListViewModel injectEmergencyListViewModel(EmergencyListViewModel instance) {
      EmergencyListViewModel_MembersInjector.injectFoundation(instance, provideHukFoundationProvider.get());
      return instance;
    }

    /**
     * DigsCore is requested first, and its first resolution also creates HukFoundation. The get()
     * on the next line then returns that cached foundation.
     */
    private InitializationViewModel injectInitializationViewModel(InitializationViewModel instance) {
      InitializationViewModel_MembersInjector.injectDigsCore(instance, provideDigsCoreProvider.get());
      InitializationViewModel_MembersInjector.injectFoundation(instance, provideHukFoundationProvider.get());
      return instance;
    }

    /**
     * The persist use case is set before the retrieve use case. Both are new objects over the same
     * scoped information repository.
     */
    private MainViewModel injectMainViewModel(MainViewModel instance) {
      MainViewModel_MembersInjector.injectApplicationVersionPersistUseCase(instance, applicationVersionPersistUseCase());
      MainViewModel_MembersInjector.injectApplicationInformationRetrieveUseCase(instance, applicationInformationRetrieveUseCase());
      return instance;
    }

    /**
     * Fields are set in this order: the injector, the scoped lifecycle callbacks, the shared
     * foundation and core, and then three new objects (two use cases and a preferences manager).
     * The first callbacks get() also resolves the scoped Context.
     */
    private MyHealthApplication injectMyHealthApplication(MyHealthApplication instance) {
      // The injector is built on the spot from a fresh copy of the factory map; later lookups use
      // this instance.
      MyHealthApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MyHealthApplication_MembersInjector.injectLifecycleCallbacks(instance, provideActivityLifecycleCallbacksProvider.get());
      MyHealthApplication_MembersInjector.injectFoundation(instance, provideHukFoundationProvider.get());
      MyHealthApplication_MembersInjector.injectDigsCore(instance, provideDigsCoreProvider.get());
      MyHealthApplication_MembersInjector.injectInformationRetrieveUseCase(instance, applicationInformationRetrieveUseCase());
      MyHealthApplication_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManager());
      MyHealthApplication_MembersInjector.injectSettingUseCase(instance, applicationSettingUseCase());
      return instance;
    }

    private TravelLocationInformationViewModel injectTravelLocationInformationViewModel(
        TravelLocationInformationViewModel instance) {
      TravelLocationInformationViewModel_MembersInjector.injectPreferencesManager(instance, sharedPreferencesManager());
      return instance;
    }
  }

  // Holds only the root. Injection reads everything from the root's accessors, so no state is kept
  // per activity beyond the self-reference.
  private static final class TravelMenuActivitySubcomponentImpl implements TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final TravelMenuActivitySubcomponentImpl travelMenuActivitySubcomponentImpl = this;

    /**
     * The activity parameter is accepted but not stored; inject() receives the instance again.
     */
    private TravelMenuActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        TravelMenuActivity travelMenuActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    @Override
    public void inject(TravelMenuActivity activity) {
      injectTravelMenuActivity(activity);
    }

    /**
     * BaseActivity's field is set first and then TravelMenuActivity's own fields. Each call builds
     * a new preferences manager and a new dispatching injector but reuses the shared
     * HukFoundation.
     */
    private TravelMenuActivity injectTravelMenuActivity(TravelMenuActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, MyHealthComponentImpl.getSharedPreferencesManager(myHealthComponentImpl));
      TravelMenuActivity_MembersInjector.injectAndroidInjector(instance, MyHealthComponentImpl.getDispatchingAndroidInjector(myHealthComponentImpl));
      TravelMenuActivity_MembersInjector.injectFoundation(instance, MyHealthComponentImpl.getProvideHukFoundationProvider(myHealthComponentImpl).get());
      return instance;
    }
  }

  // Keeps a view-model provider created once per subcomponent. The provider is unscoped, so each
  // get() builds a new TravelMenuViewModel over the shared HukFoundation.
  private static final class TravelMenuFragmentSubcomponentImpl implements TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent {
    private Provider<TravelMenuViewModel> travelMenuViewModelProvider;

    private final MyHealthComponentImpl myHealthComponentImpl;

    private final TravelMenuFragmentSubcomponentImpl travelMenuFragmentSubcomponentImpl = this;

    private TravelMenuFragmentSubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        TravelMenuFragment travelMenuFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;

      // The root field is assigned on the line above, so initialize() can safely read the root's
      // providers.
      initialize(travelMenuFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(TravelMenuFragment travelMenuFragmentParam) {
      // Wraps the root's scoped HukFoundation provider, so every TravelMenuViewModel built here
      // receives the same foundation.
      this.travelMenuViewModelProvider = TravelMenuViewModel_Factory.create(MyHealthComponentImpl.getProvideHukFoundationProvider(myHealthComponentImpl));
    }

    @Override
    public void inject(TravelMenuFragment fragment) {
      injectTravelMenuFragment(fragment);
    }

    /**
     * Gives the fragment a view-model factory built on demand; the view model itself is not
     * created at this point.
     */
    private TravelMenuFragment injectTravelMenuFragment(TravelMenuFragment instance) {
      TravelMenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfTravelMenuViewModel());
      return instance;
    }

    /**
     * DoubleCheck.lazy wraps the provider so that the first get() on the Lazy builds one view
     * model, and later calls return it. Each call to this method makes a new Lazy, so each factory
     * holds at most one view model.
     */
    private ViewModelFactory<TravelMenuViewModel> viewModelFactoryOfTravelMenuViewModel() {
      return new ViewModelFactory<TravelMenuViewModel>(DoubleCheck.lazy(travelMenuViewModelProvider));
    }
  }

  // Holds only the root; its injection fills the base-activity preferences manager, a dispatching
  // injector and HukFoundation.
  private static final class PreparationActivitySubcomponentImpl implements PreparationTabHolderBuilderModule_BindPreparationActivity.PreparationActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final PreparationActivitySubcomponentImpl preparationActivitySubcomponentImpl = this;

    private PreparationActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        PreparationActivity preparationActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    @Override
    public void inject(PreparationActivity activity) {
      injectPreparationActivity(activity);
    }

    /**
     * Base-class field first, then the subclass fields. The foundation comes from the root's
     * scoped provider, so every PreparationActivity shares it.
     */
    private PreparationActivity injectPreparationActivity(PreparationActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, MyHealthComponentImpl.getSharedPreferencesManager(myHealthComponentImpl));
      PreparationActivity_MembersInjector.injectAndroidInjector(instance, MyHealthComponentImpl.getDispatchingAndroidInjector(myHealthComponentImpl));
      PreparationActivity_MembersInjector.injectFoundation(instance, MyHealthComponentImpl.getProvideHukFoundationProvider(myHealthComponentImpl).get());
      return instance;
    }
  }

  // Has two unscoped providers set in initialize(). The view-model provider captures the
  // preferences-manager provider, so the two must be assigned in the order shown there.
  private static final class PreparationFragmentSubcomponentImpl implements PreparationTabHolderBuilderModule_BindPreparationFragment.PreparationFragmentSubcomponent {
    private Provider<PreparationViewModel> preparationViewModelProvider;

    private Provider<UserSharedPreferencesManager> userSharedPreferencesManagerProvider;

    private final PreparationFragmentSubcomponentImpl preparationFragmentSubcomponentImpl = this;

    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationFragmentSubcomponentImpl(
        MyHealthComponentImpl myHealthComponentImpl,
        PreparationFragment preparationFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;

      initialize(preparationFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(PreparationFragment preparationFragmentParam) {
      // Assigned first because the next line captures it. Each get() builds a new
      // UserSharedPreferencesManager over the root's single SharedPreferences.
      this.userSharedPreferencesManagerProvider = UserSharedPreferencesManager_Factory.create(MyHealthComponentImpl.getProvideSharedPreferencesProvider(myHealthComponentImpl));
      // Combines the root's scoped Context and DigsCore with the local manager provider. Each
      // PreparationViewModel therefore gets shared core objects and its own manager.
      this.preparationViewModelProvider = PreparationViewModel_Factory.create(MyHealthComponentImpl.getProvideApplicationContextProvider(myHealthComponentImpl), MyHealthComponentImpl.getProvideDigsCoreProvider(myHealthComponentImpl), userSharedPreferencesManagerProvider);
    }

    @Override
    public void inject(PreparationFragment fragment) {
      injectPreparationFragment(fragment);
    }

    /**
     * Only the view-model factory is set; the view model is built when the factory's Lazy is first
     * resolved.
     */
    private PreparationFragment injectPreparationFragment(PreparationFragment instance) {
      PreparationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPreparationViewModel());
      return instance;
    }

    /**
     * Each call creates a new Lazy over the unscoped provider, so fragments injected separately
     * never share a PreparationViewModel through this factory.
     */
    private ViewModelFactory<PreparationViewModel> viewModelFactoryOfPreparationViewModel() {
      return new ViewModelFactory<PreparationViewModel>(DoubleCheck.lazy(preparationViewModelProvider));
    }
  }

  // Holds only the root; it fills the base-class preferences manager and a dispatching injector.
  private static final class PreparationEditActivitySubcomponentImpl implements PreparationEditBuilderModule_BindPreparationEditActivity.PreparationEditActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final PreparationEditActivitySubcomponentImpl preparationEditActivitySubcomponentImpl = this;

    private PreparationEditActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        PreparationEditActivity preparationEditActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    @Override
    public void inject(PreparationEditActivity activity) {
      injectPreparationEditActivity(activity);
    }

    /**
     * Two fields are set here, with no HukFoundation, unlike TravelMenuActivity and
     * PreparationActivity.
     */
    private PreparationEditActivity injectPreparationEditActivity(PreparationEditActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, MyHealthComponentImpl.getSharedPreferencesManager(myHealthComponentImpl));
      PreparationEditActivity_MembersInjector.injectAndroidInjector(instance, MyHealthComponentImpl.getDispatchingAndroidInjector(myHealthComponentImpl));
      return instance;
    }
  }

  // One unscoped provider per subcomponent; each get() builds a new PreparationTabViewModel over
  // the shared DigsCore.
  private static final class PreparationTabFragmentSubcomponentImpl implements PreparationTabBuilderModule_BuildPreparationTabFragment.PreparationTabFragmentSubcomponent {
    private Provider<PreparationTabViewModel> preparationTabViewModelProvider;

    private final PreparationTabFragmentSubcomponentImpl preparationTabFragmentSubcomponentImpl = this;

    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationTabFragmentSubcomponentImpl(
        MyHealthComponentImpl myHealthComponentImpl,
        PreparationTabFragment preparationTabFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;

      initialize(preparationTabFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(PreparationTabFragment preparationTabFragmentParam) {
      // Captures the root's scoped DigsCore provider. All tab view models from every subcomponent
      // share one DigsCore.
      this.preparationTabViewModelProvider = PreparationTabViewModel_Factory.create(MyHealthComponentImpl.getProvideDigsCoreProvider(myHealthComponentImpl));
    }

    @Override
    public void inject(PreparationTabFragment fragment) {
      injectPreparationTabFragment(fragment);
    }

    /**
     * Sets only the view-model factory field.
     */
    private PreparationTabFragment injectPreparationTabFragment(PreparationTabFragment instance) {
      PreparationTabFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPreparationTabViewModel());
      return instance;
    }

    /**
     * A new Lazy on each call, so at most one view model per returned factory.
     */
    private ViewModelFactory<PreparationTabViewModel> viewModelFactoryOfPreparationTabViewModel() {
      return new ViewModelFactory<PreparationTabViewModel>(DoubleCheck.lazy(preparationTabViewModelProvider));
    }
  }

  // Same structure as the tab fragment subcomponent, but with PreparationEditViewModel.
  private static final class PreparationEditFragmentSubcomponentImpl implements PreparationEditBuilderModule_BindPreparationEditFragment.PreparationEditFragmentSubcomponent {
    private Provider<PreparationEditViewModel> preparationEditViewModelProvider;

    private final PreparationEditFragmentSubcomponentImpl preparationEditFragmentSubcomponentImpl = this;

    private final MyHealthComponentImpl myHealthComponentImpl;

    private PreparationEditFragmentSubcomponentImpl(
        MyHealthComponentImpl myHealthComponentImpl,
        PreparationEditFragment preparationEditFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;

      initialize(preparationEditFragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(PreparationEditFragment preparationEditFragmentParam) {
      // Captures the scoped DigsCore provider, which is resolved only when a view model is first
      // requested.
      this.preparationEditViewModelProvider = PreparationEditViewModel_Factory.create(MyHealthComponentImpl.getProvideDigsCoreProvider(myHealthComponentImpl));
    }

    @Override
    public void inject(PreparationEditFragment fragment) {
      injectPreparationEditFragment(fragment);
    }

    /**
     * Sets only the view-model factory field.
     */
    private PreparationEditFragment injectPreparationEditFragment(PreparationEditFragment instance) {
      PreparationEditFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPreparationEditViewModel());
      return instance;
    }

    /**
     * Wraps the unscoped provider in a fresh Lazy, caching one PreparationEditViewModel per
     * factory.
     */
    private ViewModelFactory<PreparationEditViewModel> viewModelFactoryOfPreparationEditViewModel(
        ) {
      return new ViewModelFactory<PreparationEditViewModel>(DoubleCheck.lazy(preparationEditViewModelProvider));
    }
  }

  // Keeps the root and a self-reference; it reads nothing from them.
  private static final class EmergencyActivitySubcomponentImpl implements EmergencyListBuilderModule_BindEmergencyActivity.EmergencyActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyActivitySubcomponentImpl emergencyActivitySubcomponentImpl = this;

    private EmergencyActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyActivity emergencyActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty, so dispatching an EmergencyActivity through this graph sets none of its
     * fields.
     */
    @Override
    public void inject(EmergencyActivity activity) {
    }
  }

  // Same structure as the emergency activity subcomponent, for EmergencyFragment.
  private static final class EmergencyFragmentSubcomponentImpl implements EmergencyListBuilderModule_BindEmergencyFragment.EmergencyFragmentSubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyFragmentSubcomponentImpl emergencyFragmentSubcomponentImpl = this;

    private EmergencyFragmentSubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyFragment emergencyFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty; the fragment's fields are left as they were.
     */
    @Override
    public void inject(EmergencyFragment fragment) {
    }
  }

  // Holds the root and a self-reference for EmergencyMapActivity.
  private static final class EmergencyMapActivitySubcomponentImpl implements EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyMapActivitySubcomponentImpl emergencyMapActivitySubcomponentImpl = this;

    private EmergencyMapActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyMapActivity emergencyMapActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty; no field on the activity is set.
     */
    @Override
    public void inject(EmergencyMapActivity activity) {
    }
  }

  // Holds the root and a self-reference for EmergencyMapFragment.
  private static final class EmergencyMapFragmentSubcomponentImpl implements EmergencyMapBuilderModule_BindEmergencyMapFragment.EmergencyMapFragmentSubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyMapFragmentSubcomponentImpl emergencyMapFragmentSubcomponentImpl = this;

    private EmergencyMapFragmentSubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyMapFragment emergencyMapFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty; no field on the fragment is set.
     */
    @Override
    public void inject(EmergencyMapFragment fragment) {
    }
  }

  // Holds the root and a self-reference for EmergencyContactActivity.
  private static final class EmergencyContactActivitySubcomponentImpl implements EmergencyContactBuilderModule_BindEmergencyContactActivity.EmergencyContactActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyContactActivitySubcomponentImpl emergencyContactActivitySubcomponentImpl = this;

    private EmergencyContactActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyContactActivity emergencyContactActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty; no field on the activity is set.
     */
    @Override
    public void inject(EmergencyContactActivity activity) {
    }
  }

  // Holds the root and a self-reference for EmergencyContactFragment.
  private static final class EmergencyContactFragmentSubcomponentImpl implements EmergencyContactBuilderModule_BindEmergencyContactFragment.EmergencyContactFragmentSubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final EmergencyContactFragmentSubcomponentImpl emergencyContactFragmentSubcomponentImpl = this;

    private EmergencyContactFragmentSubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        EmergencyContactFragment emergencyContactFragmentParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    /**
     * The body is empty; no field on the fragment is set.
     */
    @Override
    public void inject(EmergencyContactFragment fragment) {
    }
  }

  // Chosen for instances keyed by BaseActivity in the dispatch map; it fills only the preferences
  // manager.
  private static final class BaseActivitySubcomponentImpl implements ActivityBindingModule_BindBaseActivity.BaseActivitySubcomponent {
    private final MyHealthComponentImpl myHealthComponentImpl;

    private final BaseActivitySubcomponentImpl baseActivitySubcomponentImpl = this;

    private BaseActivitySubcomponentImpl(MyHealthComponentImpl myHealthComponentImpl,
        BaseActivity baseActivityParam) {
      this.myHealthComponentImpl = myHealthComponentImpl;


    }

    @Override
    public void inject(BaseActivity activity) {
      injectBaseActivity(activity);
    }

    /**
     * Sets the same single field that the other activity subcomponents set first, from a new
     * SharedPreferencesManager over the shared preferences store.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferencesManager(instance, MyHealthComponentImpl.getSharedPreferencesManager(myHealthComponentImpl));
      return instance;
    }
  }
}
