/*
 * Declares the one method through which an implementing component injects a CurrentcyFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.currentcy;

public interface CurrentcyFragment_GeneratedInjector {
  void injectCurrentcyFragment(CurrentcyFragment currentcyFragment);
}
