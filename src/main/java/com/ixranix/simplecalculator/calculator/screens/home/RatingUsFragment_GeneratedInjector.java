/*
 * Declares the one hook that supplies a RatingUsFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.home;

public interface RatingUsFragment_GeneratedInjector {
  void injectRatingUsFragment(RatingUsFragment ratingUsFragment);
}
