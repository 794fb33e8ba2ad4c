/*
 * Declares the one hook that supplies a PaymentMethodDialogFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

public interface PaymentMethodDialogFragment_GeneratedInjector {
  void injectPaymentMethodDialogFragment(
      PaymentMethodDialogFragment paymentMethodDialogFragment);
}
