/*
 * Declares the one method a component calls to inject dependencies into a SubscribeDialogFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.subscribe;

public interface SubscribeDialogFragment_GeneratedInjector {
  void injectSubscribeDialogFragment(SubscribeDialogFragment subscribeDialogFragment);
}
