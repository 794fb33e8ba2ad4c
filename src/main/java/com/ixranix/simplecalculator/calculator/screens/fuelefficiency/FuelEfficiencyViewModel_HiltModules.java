/*
 * Registers FuelEfficiencyViewModel through two Dagger modules. BindsModule adds the view model to
 * a map of ViewModel bindings under its fully qualified class name. KeyModule contributes that
 * same name to a set of strings, so both collections hold one entry for this class.
 */
package com.ixranix.simplecalculator.calculator.screens.fuelefficiency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FuelEfficiencyViewModel_HiltModules {
  private FuelEfficiencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds creates nothing new and only exposes the existing FuelEfficiencyViewModel binding as a
     * ViewModel map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel")
    public abstract ViewModel binds(FuelEfficiencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey in BindsModule, so the set entry and the map key refer to the
      // same view model.
      return "com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel";
    }
  }
}
