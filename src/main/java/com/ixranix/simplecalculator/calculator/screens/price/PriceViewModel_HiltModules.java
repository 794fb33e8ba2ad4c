/*
 * Registers PriceViewModel with multibindings in two places. KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule puts the PriceViewModel into a map of ViewModel
 * values under that same name.
 */
package com.ixranix.simplecalculator.calculator.screens.price;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private PriceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel")
    public abstract ViewModel binds(PriceViewModel vm);
  }
}
