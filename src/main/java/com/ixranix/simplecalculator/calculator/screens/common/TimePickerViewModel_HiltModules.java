/*
 * Registers TimePickerViewModel with Hilt: BindsModule places it in the ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.ixranix.simplecalculator.calculator.screens.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimePickerViewModel_HiltModules {
  private TimePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key text must match the string KeyModule returns, so both entries name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel")
    public abstract ViewModel binds(TimePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel";
    }
  }
}
