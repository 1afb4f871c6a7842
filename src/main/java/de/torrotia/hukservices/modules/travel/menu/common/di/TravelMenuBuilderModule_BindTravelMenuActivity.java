/*
 * Registers TravelMenuActivity with dagger.android. It declares a subcomponent that injects the
 * activity and binds that subcomponent's factory into the injector map, keyed by
 * TravelMenuActivity.class, so the factory can be found by class.
 */
package de.torrotia.hukservices.modules.travel.menu.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity;

@Module(
    subcomponents = TravelMenuBuilderModule_BindTravelMenuActivity.TravelMenuActivitySubcomponent.class
)
public abstract class TravelMenuBuilderModule_BindTravelMenuActivity {
  /**
   * The private constructor prevents creating the module; it only holds abstract binding
   * declarations.
   */
  private TravelMenuBuilderModule_BindTravelMenuActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TravelMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TravelMenuActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TravelMenuActivitySubcomponent extends AndroidInjector<TravelMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TravelMenuActivity> {
    }
  }
}
