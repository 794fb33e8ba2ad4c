/*
 * Declares the one method a component calls to inject dependencies into a SubscribeActivity.
 */
package com.ixranix.simplecalculator.calculator.screens.subscribe;

public interface SubscribeActivity_GeneratedInjector {
  void injectSubscribeActivity(SubscribeActivity subscribeActivity);
}
