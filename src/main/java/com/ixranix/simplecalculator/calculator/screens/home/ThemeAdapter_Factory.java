/*
 * Builds ThemeAdapter objects for Dagger from a Context. get asks the held Provider for a Context
 * on each call, while newInstance lets a caller pass one directly.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeAdapter_Factory implements Factory<ThemeAdapter> {
  private final Provider<Context> contextProvider;

  public ThemeAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeAdapter get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each call wraps the given provider in a new factory. There is no shared instance, because the
   * factory holds state.
   */
  public static ThemeAdapter_Factory create(Provider<Context> contextProvider) {
    return new ThemeAdapter_Factory(contextProvider);
  }

  public static ThemeAdapter newInstance(Context context) {
    return new ThemeAdapter(context);
  }
}
