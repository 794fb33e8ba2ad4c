/*
 * Declares the one hook that supplies a LoanDetailFragment with its dependencies.
 */
package com.ixranix.simplecalculator.calculator.screens.loan;

public interface LoanDetailFragment_GeneratedInjector {
  void injectLoanDetailFragment(LoanDetailFragment loanDetailFragment);
}
