/*
 * Registers CurrentcyViewModel with Dagger multibindings under its fully qualified class name.
 * KeyModule adds that name to a set of strings. BindsModule puts the view model into a map of
 * ViewModel under the same string, so both literals must stay identical for a lookup by key to
 * succeed.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CurrentcyViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two modules from being instantiated.
   */
  private CurrentcyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel")
    public abstract ViewModel binds(CurrentcyViewModel vm);
  }
}
