/*
 * Sets the categoryAdapter field of a DayPlanDetailDialogFragment. The factory method create wraps
 * a provider of SelectCategoryAdapter. injectMembers then pulls one adapter from that provider and
 * passes it to the static injectCategoryAdapter, which writes the field directly. That method can
 * also be called on its own with an adapter built elsewhere.
 */
package com.ixranix.simplecalculator.calculator.screens.dayplan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayPlanDetailDialogFragment_MembersInjector implements MembersInjector<DayPlanDetailDialogFragment> {
  private final Provider<SelectCategoryAdapter> categoryAdapterProvider;

  public DayPlanDetailDialogFragment_MembersInjector(
      Provider<SelectCategoryAdapter> categoryAdapterProvider) {
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<DayPlanDetailDialogFragment> create(
      Provider<SelectCategoryAdapter> categoryAdapterProvider) {
    return new DayPlanDetailDialogFragment_MembersInjector(categoryAdapterProvider);
  }

  @Override
  public void injectMembers(DayPlanDetailDialogFragment instance) {
    // Nothing checks the provider's result, so a null from the provider would be stored in the
    // field as is.
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectCategoryAdapter(DayPlanDetailDialogFragment instance,
      SelectCategoryAdapter categoryAdapter) {
    // A direct field write, so categoryAdapter must not be private in DayPlanDetailDialogFragment.
    instance.categoryAdapter = categoryAdapter;
  }
}
