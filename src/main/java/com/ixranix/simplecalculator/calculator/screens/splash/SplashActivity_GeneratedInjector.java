/*
 * Declares the one method a component calls to inject dependencies into a SplashActivity.
 */
package com.ixranix.simplecalculator.calculator.screens.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
