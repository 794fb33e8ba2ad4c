/*
 * Registers FuelCostViewModel through two Dagger modules. BindsModule puts the view model into a
 * map of ViewModel bindings keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelcost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FuelCostViewModel_HiltModules {
  private FuelCostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only exposes the existing FuelCostViewModel binding as a ViewModel map entry and
     * creates nothing itself.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel")
    public abstract ViewModel binds(FuelCostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey in BindsModule, so the set entry and the map entry name the same
      // class.
      return "com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel";
    }
  }
}
