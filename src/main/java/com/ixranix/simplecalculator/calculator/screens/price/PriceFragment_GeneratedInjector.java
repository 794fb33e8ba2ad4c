/*
 * Declares the single injection entry point that supplies a PriceFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.price;

public interface PriceFragment_GeneratedInjector {
  void injectPriceFragment(PriceFragment priceFragment);
}
