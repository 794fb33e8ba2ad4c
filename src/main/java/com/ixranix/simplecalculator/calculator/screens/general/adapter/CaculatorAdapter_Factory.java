/*
 * Dagger factory that builds a CaculatorAdapter from a Context. The get method takes the context
 * from the held provider at call time and passes it to newInstance. Because newInstance calls the
 * constructor, each get returns a new adapter.
 */
package com.ixranix.simplecalculator.calculator.screens.general.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaculatorAdapter_Factory implements Factory<CaculatorAdapter> {
  private final Provider<Context> contextProvider;

  public CaculatorAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CaculatorAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static CaculatorAdapter_Factory create(Provider<Context> contextProvider) {
    return new CaculatorAdapter_Factory(contextProvider);
  }

  public static CaculatorAdapter newInstance(Context context) {
    return new CaculatorAdapter(context);
  }
}
