/*
 * Dagger factory that builds a VerticalMoreAdapter from a Context. The get method takes the
 * context from the held provider at call time and passes it to newInstance. Because newInstance
 * calls the constructor, each get returns a new adapter instance.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalMoreAdapter_Factory implements Factory<VerticalMoreAdapter> {
  private final Provider<Context> contextProvider;

  public VerticalMoreAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VerticalMoreAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static VerticalMoreAdapter_Factory create(Provider<Context> contextProvider) {
    return new VerticalMoreAdapter_Factory(contextProvider);
  }

  public static VerticalMoreAdapter newInstance(Context context) {
    return new VerticalMoreAdapter(context);
  }
}
