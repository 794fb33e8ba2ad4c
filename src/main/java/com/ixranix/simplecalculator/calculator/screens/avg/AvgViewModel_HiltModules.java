/*
 * Registers AvgViewModel with Hilt through two Dagger modules: BindsModule adds it to a ViewModel
 * map keyed by its class name, and KeyModule adds that name to a string set.
 */
package com.ixranix.simplecalculator.calculator.screens.avg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvgViewModel_HiltModules {
  private AvgViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel")
    public abstract ViewModel binds(AvgViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey in BindsModule, so both entries name one class.
      return "com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel";
    }
  }
}
