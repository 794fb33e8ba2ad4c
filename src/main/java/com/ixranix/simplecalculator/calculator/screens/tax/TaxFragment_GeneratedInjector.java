/*
 * Declares the one method a component calls to inject dependencies into a TaxFragment.
 */
package com.ixranix.simplecalculator.calculator.screens.tax;

public interface TaxFragment_GeneratedInjector {
  void injectTaxFragment(TaxFragment taxFragment);
}
