/*
 * Exposes SelectPropertiesViewModel to Hilt by name: BindsModule binds it into the ViewModel map
 * under its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectPropertiesViewModel_HiltModules {
  private SelectPropertiesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel")
    public abstract ViewModel binds(SelectPropertiesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same string as the map key in BindsModule; the two must stay equal to describe
      // one view model.
      return "com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel";
    }
  }
}
