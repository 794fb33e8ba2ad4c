/*
 * Contributes SelectCountryViewModel to Dagger multibindings. KeyModule adds its fully qualified
 * name to a set of strings. BindsModule adds the instance to a map of ViewModel keyed by that same
 * name, so renaming the class means changing both literals together.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCountryViewModel_HiltModules {
  private SelectCountryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value below, or the set entry and the map entry would no longer
      // match.
      return "com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel")
    public abstract ViewModel binds(SelectCountryViewModel vm);
  }
}
