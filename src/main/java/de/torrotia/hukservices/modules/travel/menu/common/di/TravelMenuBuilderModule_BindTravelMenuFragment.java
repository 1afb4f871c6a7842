/*
 * Registers TravelMenuFragment with dagger.android. It declares a subcomponent for the fragment
 * and binds that subcomponent's factory into the class-keyed injector factory map under
 * TravelMenuFragment.class.
 */
package de.torrotia.hukservices.modules.travel.menu.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuFragment;

@Module(
    subcomponents = TravelMenuBuilderModule_BindTravelMenuFragment.TravelMenuFragmentSubcomponent.class
)
public abstract class TravelMenuBuilderModule_BindTravelMenuFragment {
  /**
   * The private constructor means the module is never created; only its declarations are used.
   */
  private TravelMenuBuilderModule_BindTravelMenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TravelMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TravelMenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TravelMenuFragmentSubcomponent extends AndroidInjector<TravelMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TravelMenuFragment> {
    }
  }
}
