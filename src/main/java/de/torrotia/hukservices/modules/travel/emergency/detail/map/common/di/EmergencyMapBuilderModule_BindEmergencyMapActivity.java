/*
 * Registers EmergencyMapActivity with dagger.android. It declares a subcomponent that injects this
 * activity and binds the subcomponent's factory into the multibound map, keyed by the activity
 * class. A DispatchingAndroidInjector can then find the factory by class.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.EmergencyMapActivity;

@Module(
    subcomponents = EmergencyMapBuilderModule_BindEmergencyMapActivity.EmergencyMapActivitySubcomponent.class
)
public abstract class EmergencyMapBuilderModule_BindEmergencyMapActivity {
  /**
   * The private constructor stops anyone from creating the module, because it only holds abstract
   * bindings.
   */
  private EmergencyMapBuilderModule_BindEmergencyMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EmergencyMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EmergencyMapActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EmergencyMapActivitySubcomponent extends AndroidInjector<EmergencyMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmergencyMapActivity> {
    }
  }
}
