/*
 * Declares the one hook that supplies a LoanFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

public interface LoanFragment_GeneratedInjector {
  void injectLoanFragment(LoanFragment loanFragment);
}
