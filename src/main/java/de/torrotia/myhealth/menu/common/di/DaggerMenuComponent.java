/*
 * Assembles the menu dependency graph. A builder collects an Application and a
 * FoundationComponent, and build creates a component that injects menu view models and commands.
 * Inside it, the sub-menu cache, the navigation-menu cache and the ApiService are each wrapped in
 * DoubleCheck, so each is created once and lives as long as the component. MenuRepository and
 * NetworkDataProvider are built anew on every injection. The ApiService is created lazily from the
 * HukFoundation that the foundation component supplies, and the API request manager and app
 * configuration are read from that component at injection time.
 */
package de.torrotia.myhealth.menu.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.data.provider.KeyValueCacheDataProvider;
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity;
import de.torrotia.myhealth.menu.common.NavigationMenuType;
import de.torrotia.myhealth.menu.common.SubMenuType;
import de.torrotia.myhealth.menu.data.endpoint.ApiService;
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu;
import de.torrotia.myhealth.menu.data.model.submenu.SubMenu;
import de.torrotia.myhealth.menu.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.menu.data.repository.MenuRepository;
import de.torrotia.myhealth.menu.presentation.command.MenuClearCacheCommand;
import de.torrotia.myhealth.menu.presentation.command.MenuClearCacheCommand_MembersInjector;
import de.torrotia.myhealth.menu.presentation.command.MenuTokenCachesInvalidationCommand;
import de.torrotia.myhealth.menu.presentation.command.MenuTokenCachesInvalidationCommand_MembersInjector;
import de.torrotia.myhealth.menu.presentation.viewmodel.NavigationMenuViewModel;
import de.torrotia.myhealth.menu.presentation.viewmodel.NavigationMenuViewModel_MembersInjector;
import de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel;
import de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel_MembersInjector;

import kotlin.Pair;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMenuComponent {
  private DaggerMenuComponent() {
  }

  public static MenuComponent.Builder builder() {
    return new Builder();
  }

  // Both setters reject null at once, and build rejects any value that was never set, so no
  // component is created without both dependencies.
  private static final class Builder implements MenuComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public MenuComponent build() {
      // application is checked before foundationComponent, so when both are missing the error
      // names Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new MenuModule is created on each build, so components from separate builders do not
      // share their scoped caches or ApiService.
      return new MenuComponentImpl(new MenuModule(), foundationComponent, application);
    }
  }

  private static final class MenuComponentImpl implements MenuComponent {
    private final FoundationComponent foundationComponent;

    private final MenuComponentImpl menuComponentImpl = this;

    private Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, SubMenuType>, SubMenu>> provideSubMenuCacheProvider;

    private Provider<KeyValueCacheDataProvider<Pair<DeviceInformationEntity.DeviceType, NavigationMenuType>, NavigationMenu>> provideNavigationMenuCacheProvider;

    /**
     * Not memoized: each get asks the foundation component again. Through the DoubleCheck-wrapped
     * ApiService, however, it is read only once, when the ApiService is first requested.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private final Application application;

    private MenuComponentImpl(MenuModule menuModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam) {
      this.application = applicationParam;
      this.foundationComponent = foundationComponentParam;
      initialize(menuModuleParam, foundationComponentParam, applicationParam);
    }

    private void initialize(final MenuModule menuModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam) {
      // DoubleCheck keeps the first value it produces, so every repository built by this component
      // sees the same two cache instances.
      this.provideSubMenuCacheProvider = DoubleCheck.provider(MenuModule_ProvideSubMenuCacheProviderFactory.create(menuModuleParam));
      this.provideNavigationMenuCacheProvider = DoubleCheck.provider(MenuModule_ProvideNavigationMenuCacheProviderFactory.create(menuModuleParam));
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // getHukFoundationProvider must be assigned before this line because the ApiService factory
      // captures it; the foundation itself is not read until the first get.
      this.provideApiServiceProvider = DoubleCheck.provider(MenuModule_ProvideApiServiceFactory.create(menuModuleParam, getHukFoundationProvider));
    }

    /**
     * Each view model receives its own new MenuRepository, but all of them share the scoped caches
     * and ApiService.
     */
    private SubMenuViewModel injectSubMenuViewModel(SubMenuViewModel instance) {
      SubMenuViewModel_MembersInjector.injectRepository(instance, menuRepository());
      return instance;
    }

    private NavigationMenuViewModel injectNavigationMenuViewModel(NavigationMenuViewModel instance) {
      NavigationMenuViewModel_MembersInjector.injectRepository(instance, menuRepository());
      return instance;
    }

    private MenuClearCacheCommand injectMenuClearCacheCommand(MenuClearCacheCommand instance) {
      MenuClearCacheCommand_MembersInjector.injectRepository(instance, menuRepository());
      return instance;
    }

    private MenuTokenCachesInvalidationCommand injectMenuTokenCachesInvalidationCommand(
        MenuTokenCachesInvalidationCommand instance) {
      // Fails with NullPointerException if the foundation component returns a null app
      // configuration.
      MenuTokenCachesInvalidationCommand_MembersInjector.injectAppConfiguration(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getAppConfiguration()));
      return instance;
    }

    @Override
    public void inject(SubMenuViewModel model) {
      injectSubMenuViewModel(model);
    }

    @Override
    public void inject(NavigationMenuViewModel model) {
      injectNavigationMenuViewModel(model);
    }

    @Override
    public void inject(MenuClearCacheCommand command) {
      injectMenuClearCacheCommand(command);
    }

    @Override
    public void inject(MenuTokenCachesInvalidationCommand command) {
      injectMenuTokenCachesInvalidationCommand(command);
    }

    /**
     * Creates a repository on every call: the Application and both caches are the same across
     * calls, while the NetworkDataProvider is new each time.
     */
    private MenuRepository menuRepository() {
      return new MenuRepository(application, provideSubMenuCacheProvider.get(), provideNavigationMenuCacheProvider.get(), networkDataProvider());
    }

    private NetworkDataProvider networkDataProvider() {
      // Reads the API request manager from the foundation component on each call and throws
      // NullPointerException if it is null; the ApiService comes from the scoped provider.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    /**
     * Adapts the foundation component's getter to the Provider interface so the ApiService factory
     * can depend on it; a null HukFoundation raises NullPointerException on get.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }
}
