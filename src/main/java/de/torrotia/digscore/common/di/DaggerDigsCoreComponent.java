/*
 * Builds the object graph for DigsCoreImpl from a TravelModule and a FoundationModule. The Builder
 * collects both modules, and build() rejects a missing one. initialize then wires factory
 * providers in dependency order: the repositories feed the preparation manager; Retrofit feeds the
 * emergency API service, which together with the request manager feeds the emergency manager; and
 * both managers feed the travel proxy. inject(DigsCoreImpl) is the only injection method that
 * writes anything, and it sets the cached travel proxy on the given instance.
 */
package de.torrotia.digscore.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.digscore.DigsCoreImpl;
import de.torrotia.digscore.DigsCoreImpl_MembersInjector;
import de.torrotia.digscore.common.di.module.DigsCoreModule;
import de.torrotia.digscore.common.di.module.FoundationModule;
import de.torrotia.digscore.common.di.module.FoundationModule_ProvideApiRequestManagerFactory;
import de.torrotia.digscore.common.di.module.FoundationModule_ProvideRetrofitFactory;
import de.torrotia.digscore.common.di.module.TravelModule;
import de.torrotia.digscore.common.di.module.TravelModule_ProvideEmergencyApiServiceFactory;
import de.torrotia.digscore.common.di.module.TravelModule_ProvideEmergencyManagerFactory;
import de.torrotia.digscore.common.di.module.TravelModule_ProvidePreparationManagerFactory;
import de.torrotia.digscore.common.di.module.TravelModule_ProvideTravelProxyFactory;
import de.torrotia.digscore.modules.travel.TravelProxy;
import de.torrotia.digscore.modules.travel.emergency.EmergencyManager;
import de.torrotia.digscore.modules.travel.emergency.EmergencyManagerImpl;
import de.torrotia.digscore.modules.travel.emergency.EmergencyManagerImpl_Factory;
import de.torrotia.digscore.modules.travel.emergency.endpoint.EmergencyApiService;
import de.torrotia.digscore.modules.travel.preparation.PreparationManager;
import de.torrotia.digscore.modules.travel.preparation.PreparationManagerImpl;
import de.torrotia.digscore.modules.travel.preparation.PreparationManagerImpl_Factory;
import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository_Factory;
import de.torrotia.digscore.modules.travel.preparation.entity.RealmItemRepository_Factory;
import de.torrotia.digscore.modules.travel.preparation.entity.RealmStaticTabRepository_Factory;
import de.torrotia.foundation.HukFoundation;
import de.torrotia.foundation.modules.network.ApiRequestManager;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerDigsCoreComponent {
  private DaggerDigsCoreComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TravelModule travelModule;

    private FoundationModule foundationModule;

    private Builder() {
    }

    /**
     * Rejects null but does not store the module, and nothing in initialize reads one, so passing
     * it has no effect on the graph.
     */
    @Deprecated
    public Builder digsCoreModule(DigsCoreModule digsCoreModule) {
      Preconditions.checkNotNull(digsCoreModule);
      return this;
    }

    public Builder travelModule(TravelModule travelModule) {
      this.travelModule = Preconditions.checkNotNull(travelModule);
      return this;
    }

    public Builder foundationModule(FoundationModule foundationModule) {
      this.foundationModule = Preconditions.checkNotNull(foundationModule);
      return this;
    }

    /**
     * Both modules must be set first. checkBuilderRequirement throws IllegalStateException naming
     * the missing module class, so a builder given only a TravelModule fails here rather than
     * during injection.
     */
    public DigsCoreComponent build() {
      Preconditions.checkBuilderRequirement(travelModule, TravelModule.class);
      Preconditions.checkBuilderRequirement(foundationModule, FoundationModule.class);
      return new DigsCoreComponentImpl(travelModule, foundationModule);
    }
  }

  private static final class DigsCoreComponentImpl implements DigsCoreComponent {
    private final DigsCoreComponentImpl digsCoreComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize. Every one except
     * preparationManagerImplProvider is wrapped in DoubleCheck, which caches the first result, so
     * each yields one shared instance for the life of this component.
     */
    private Provider<PreparationManagerImpl> preparationManagerImplProvider;

    private Provider<PreparationManager> providePreparationManagerProvider;

    private Provider<ApiRequestManager> provideApiRequestManagerProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<EmergencyApiService> provideEmergencyApiServiceProvider;

    private Provider<EmergencyManagerImpl> emergencyManagerImplProvider;

    private Provider<EmergencyManager> provideEmergencyManagerProvider;

    private Provider<TravelProxy> provideTravelProxyProvider;

    private DigsCoreComponentImpl(TravelModule travelModuleParam,
        FoundationModule foundationModuleParam) {
      initialize(travelModuleParam, foundationModuleParam);

    }

    /**
     * Order matters: each line uses providers assigned on earlier lines. Moving a line above its
     * inputs would hand a still-null field to a factory, and that would fail only later, when
     * get() runs.
     */
    private void initialize(final TravelModule travelModuleParam,
        final FoundationModule foundationModuleParam) {
      // Left unscoped, so each get() builds a new PreparationManagerImpl. Its only consumer is the
      // cached provider on the next line, so in this graph it runs once at most.
      this.preparationManagerImplProvider = PreparationManagerImpl_Factory.create(RealmEditableTabRepository_Factory.create(), RealmStaticTabRepository_Factory.create(), RealmItemRepository_Factory.create());
      this.providePreparationManagerProvider = DoubleCheck.provider(TravelModule_ProvidePreparationManagerFactory.create(travelModuleParam, preparationManagerImplProvider));
      this.provideApiRequestManagerProvider = DoubleCheck.provider(FoundationModule_ProvideApiRequestManagerFactory.create(foundationModuleParam));
      this.provideRetrofitProvider = DoubleCheck.provider(FoundationModule_ProvideRetrofitFactory.create(foundationModuleParam));
      this.provideEmergencyApiServiceProvider = DoubleCheck.provider(TravelModule_ProvideEmergencyApiServiceFactory.create(travelModuleParam, provideRetrofitProvider));
      // Cached here as well as at the interface binding below, so the module's
      // provideEmergencyManager always receives the same EmergencyManagerImpl.
      this.emergencyManagerImplProvider = DoubleCheck.provider(EmergencyManagerImpl_Factory.create(provideApiRequestManagerProvider, provideEmergencyApiServiceProvider));
      this.provideEmergencyManagerProvider = DoubleCheck.provider(TravelModule_ProvideEmergencyManagerFactory.create(travelModuleParam, emergencyManagerImplProvider));
      // The first get() triggers the whole chain: Java evaluates the arguments left to right, so
      // the preparation manager is built first, then the emergency manager with its request
      // manager, Retrofit and API service. Later calls return the cached proxy.
      this.provideTravelProxyProvider = DoubleCheck.provider(TravelModule_ProvideTravelProxyFactory.create(travelModuleParam, providePreparationManagerProvider, provideEmergencyManagerProvider));
    }

    /**
     * This method and the next have empty bodies, so an Application or HukFoundation passed to
     * them receives nothing.
     */
    @Override
    public void inject(Application application) {
    }

    @Override
    public void inject(HukFoundation hukFoundation) {
    }

    @Override
    public void inject(DigsCoreImpl digsCore) {
      injectDigsCoreImpl(digsCore);
    }

    /**
     * Draws from the cached provider, so every DigsCoreImpl injected by one component gets the
     * same TravelProxy. The returned instance is ignored by inject.
     */
    private DigsCoreImpl injectDigsCoreImpl(DigsCoreImpl instance) {
      DigsCoreImpl_MembersInjector.injectTravelProxy(instance, provideTravelProxyProvider.get());
      return instance;
    }
  }
}
