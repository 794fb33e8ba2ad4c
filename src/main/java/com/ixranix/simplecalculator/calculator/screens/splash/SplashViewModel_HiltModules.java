/*
 * Registers SplashViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to a set of strings. BindsModule puts the view model into a map of ViewModel
 * bindings under that same name.
 */
package com.ixranix.simplecalculator.calculator.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Hilt module implementation with utility methods for a {@link ViewModel}.
 */
public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on the binding below exactly, or the key set and the
      // map will disagree.
      return "com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
