/*
 * Adds WaterViewModel to Dagger's multibound collections: BindsModule maps its fully qualified
 * class name to the instance as a ViewModel, and KeyModule contributes that same name to a set of
 * strings.
 */
package com.ixranix.simplecalculator.calculator.screens.water;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WaterViewModel_HiltModules {
  private WaterViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases WaterViewModel as ViewModel, so the method stays abstract and has no
     * body.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel")
    public abstract ViewModel binds(WaterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel";
    }
  }
}
