/*
 * Wires the app's object graph as a tree of nested components. A root singleton component is built
 * from the application context module and hands out builders for activity-retained and service
 * components. An activity-retained component builds activity components, and each activity
 * component builds fragment, view and view-model components; fragment components in turn build
 * views-in-fragment components. Every child keeps references to all of its ancestors, so it can
 * reach the application context that only the root holds. Fragment components fill in list
 * adapters, and view-model components create view models on demand, each with its own newly built
 * repository chain. Only the activity-retained lifecycle is cached; every other object is created
 * anew on each request.
 */
package com.ixranix.simplecalculator.calculator;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixranix.simplecalculator.calculator.alarm.AlarmActivity;
import com.ixranix.simplecalculator.calculator.data.dao.MainDao;
import com.ixranix.simplecalculator.calculator.data.database.AppDatabase;
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainLocalDataSourceImpl;
import com.ixranix.simplecalculator.calculator.data.datasource.impl.MainRemoteDataSourceImpl;
import com.ixranix.simplecalculator.calculator.data.repository.impl.MainRepositoryImpl;
import com.ixranix.simplecalculator.calculator.di.DBModules_ProvideDemoDatabaseFactory;
import com.ixranix.simplecalculator.calculator.di.DBModules_ProvideNoteDaoFactory;
import com.ixranix.simplecalculator.calculator.di.ServiceModules_ProvideAIServiceFactory;
import com.ixranix.simplecalculator.calculator.di.ServiceModules_ProvideApiServiceFactory;
import com.ixranix.simplecalculator.calculator.di.ServiceModules_ProvideAskServiceFactory;
import com.ixranix.simplecalculator.calculator.screens.ask.AskFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.AskFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.ask.AskScanFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.AskShareFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel;
import com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.ask.ChooseAskImageFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.ChooseAskImageFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.HistoryAskFragment;
import com.ixranix.simplecalculator.calculator.screens.ask.HistoryAskFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskAdapter;
import com.ixranix.simplecalculator.calculator.screens.ask.adapter.AskHistoryAdapter;
import com.ixranix.simplecalculator.calculator.screens.avg.AddAvgDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgAdapter;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgFragment;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarFragment;
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel;
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.calendar.DatePickerDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.calendar.SpinnerDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.common.CommonViewModel;
import com.ixranix.simplecalculator.calculator.screens.common.CommonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesAdapter;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel;
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.consent.Consent1Activity;
import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment;
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyFragment;
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel;
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyAdapter;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.CreateEditDayPlanDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanAdapter;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanDetailDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanDetailDialogFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragment;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragmentNew;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanMenuDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.dayplan.SelectCategoryAdapter;
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostFragment;
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel;
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyFragment;
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel;
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment;
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel;
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.general.HistoryFragment;
import com.ixranix.simplecalculator.calculator.screens.general.HistoryFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.general.adapter.HistoryAdapter;
import com.ixranix.simplecalculator.calculator.screens.general.modal.GeneralHistoryFragment;
import com.ixranix.simplecalculator.calculator.screens.general.modal.GeneralHistoryFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.general.modal.MoreHistoryFragment;
import com.ixranix.simplecalculator.calculator.screens.general.modal.VerticalFunctionDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity;
import com.ixranix.simplecalculator.calculator.screens.home.HomeAdapter;
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment;
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel;
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment;
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsViewModel;
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.home.ThemeDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel;
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.language.LFO2Activity;
import com.ixranix.simplecalculator.calculator.screens.language.LanguageActivity;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanDetailAdapter;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanDetailFragment;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanDetailFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanFragment;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanSummaryAdapter;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.loan.PaymentMethodDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.onboard.OnboardActivity;
import com.ixranix.simplecalculator.calculator.screens.permissions.OverlayRequestDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.permissions.ReadImageRequestDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.price.PriceFragment;
import com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel;
import com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerFragment;
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel;
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.scan.ChooseImageFragment;
import com.ixranix.simplecalculator.calculator.screens.scan.ChooseImageFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.CropScanFragment;
import com.ixranix.simplecalculator.calculator.screens.scan.QuickScanFragment;
import com.ixranix.simplecalculator.calculator.screens.scan.QuickScanFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.QuickSumAdapter;
import com.ixranix.simplecalculator.calculator.screens.scan.ScanFragment;
import com.ixranix.simplecalculator.calculator.screens.scan.ScanHelpFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.CropImageFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingDetailFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingDetailFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomKBFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectAlbumAdapter;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectIconAdapter;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageAdapter;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectSavedCustomIconAdapter;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeAdapter;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeFragment;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipFragment;
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipViewModel;
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity;
import com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel;
import com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity;
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.tax.TaxFragment;
import com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel;
import com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.todo.AddTaskDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoAdapter;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoFragment;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.tool.CustomToolFragment;
import com.ixranix.simplecalculator.calculator.screens.tool.CustomToolFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment;
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.tool.ToolListAdapter;
import com.ixranix.simplecalculator.calculator.screens.unit.UnitFragment;
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel;
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.ListUnitFragment;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.ListUnitFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectFromUnitDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectFromUnitDialogFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitAdapter;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitDialogFragment;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitDialogFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.water.WaterFragment;
import com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel;
import com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.worldtime.AddWorldTimeFragment;
import com.ixranix.simplecalculator.calculator.screens.worldtime.AddWorldTimeFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeAdapter;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeFragment;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeFragment_MembersInjector;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchAdapter;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The suppressions cover the whole class for two reasons. The view model map casts each typed
 * provider to the raw Provider type, because a Provider<AskViewModel> is not a Provider<ViewModel>
 * under Java generics. Each switching provider also casts a concrete object to T. Neither cast can
 * be checked at run time, so a wrong id-to-type pairing would only surface later as a
 * ClassCastException where the value is used.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDemoApplication_HiltComponents_SingletonC {
  // The outer class is never instantiated. It only groups the private implementations, and callers
  // reach them through builder().
  private DaggerDemoApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder that shares nothing with earlier ones. Building twice
  // therefore yields two independent root components, each holding its own reference to the module
  // it was given.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root component needs. If applicationContextModule is never
  // called, build throws an IllegalStateException naming ApplicationContextModule. If it is called
  // with null, the setter throws at once instead, so a missing module and a null module fail at
  // different points.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Calling this twice keeps the last module. The module is stored by reference and read again
     * whenever the application context is needed, for example on every database lookup and on
     * every SplashViewModel creation.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped, since no field receives it. Calling this
     * setter has no effect on what build returns, apart from a NullPointerException when it is
     * given null. The deprecation marker makes callers see a warning.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * The root is returned as the SingletonC type, so callers reach only the builder and inject
     * methods declared there, never SingletonCImpl itself. build can be called repeatedly, and
     * each call creates a separate root that shares the same module object.
     */
    public DemoApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Created by an activity-retained component with both ancestors fixed at construction; the
  // caller supplies only the Activity. build may run more than once, and each call creates a
  // separate ActivityCImpl that shares the same singleton and retained ancestors.
  private static final class ActivityCBuilder implements DemoApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.ActivityC build() {
      // Throws if activity() was never called. The activity is passed on to ActivityCImpl, but
      // that constructor keeps only the ancestor references, so nothing below can read the
      // activity back.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // The same pattern one level down. The builder carries the activity component so that the
  // fragment component can reach the activity's view model factory through
  // getHiltInternalFactoryFactory.
  private static final class FragmentCBuilder implements DemoApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.FragmentC build() {
      // A fragment must have been supplied, or this throws IllegalStateException. FragmentCImpl
      // receives the fragment but stores only the three ancestor references.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Serves views attached straight to an activity. Views that sit inside a fragment use
  // ViewWithFragmentCBuilder instead, which also carries the fragment component.
  private static final class ViewCBuilder implements DemoApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.ViewC build() {
      // Throws if view() was not called first. ViewCImpl takes the view as a parameter but keeps
      // no field for it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Each view model component needs two inputs from its caller, a SavedStateHandle and a
  // ViewModelLifecycle. The two ancestors are fixed when the builder is created by ActivityCImpl.
  private static final class ViewModelCBuilder implements DemoApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required. If both are missing, the error names SavedStateHandle, because
      // that check runs first; the lifecycle is checked only after the handle passes.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Carries all four ancestors, so a view inside a fragment can reach the fragment, activity,
  // retained and root components.
  private static final class ViewWithFragmentCBuilder implements DemoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Binds nothing of its own and holds only ancestor references. The viewCImpl self-reference
  // follows the same shape as the sibling components.
  private static final class ViewCImpl extends DemoApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One component per fragment. Its public inject methods receive the fragment after construction.
  // The empty ones set nothing, and the others delegate to private helpers that assign newly
  // created adapters through the fragments' members injectors.
  private static final class FragmentCImpl extends DemoApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment uses the same view model key set as its
     * host activity. Each call still builds a new factory object with a new ViewModelCBuilder, so
     * nothing is shared between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component in as the fourth ancestor, so views created inside the
     * fragment are tied to it rather than only to the activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * An empty body means this component sets no members on AddAvgDialogFragment. The same holds
     * for every other inject method below whose body is empty.
     */
    @Override
    public void injectAddAvgDialogFragment(AddAvgDialogFragment addAvgDialogFragment) {
    }

    /**
     * The private helper returns the instance, and that value is dropped here because the public
     * method returns void. Each call makes a new AskAdapter, so injecting the same fragment twice
     * assigns a different adapter object the second time.
     */
    @Override
    public void injectAskFragment(AskFragment askFragment) {
      injectAskFragment2(askFragment);
    }

    @Override
    public void injectAskHistoryDetailFragment(AskHistoryDetailFragment askHistoryDetailFragment) {
      injectAskHistoryDetailFragment2(askHistoryDetailFragment);
    }

    @Override
    public void injectAskScanFragment(AskScanFragment askScanFragment) {
    }

    @Override
    public void injectAskShareFragment(AskShareFragment askShareFragment) {
    }

    @Override
    public void injectChooseAskImageFragment(ChooseAskImageFragment chooseAskImageFragment) {
      injectChooseAskImageFragment2(chooseAskImageFragment);
    }

    @Override
    public void injectHistoryAskFragment(HistoryAskFragment historyAskFragment) {
      injectHistoryAskFragment2(historyAskFragment);
    }

    @Override
    public void injectAvgFragment(AvgFragment avgFragment) {
      injectAvgFragment2(avgFragment);
    }

    @Override
    public void injectCalendarFragment(CalendarFragment calendarFragment) {
    }

    @Override
    public void injectCommonDialogFragment(CommonDialogFragment commonDialogFragment) {
    }

    @Override
    public void injectConsentFragment(ConsentFragment consentFragment) {
    }

    @Override
    public void injectCurrentcyFragment(CurrentcyFragment currentcyFragment) {
    }

    @Override
    public void injectSelectPropertiesDialogFragment(
        SelectPropertiesDialogFragment selectPropertiesDialogFragment) {
      // This and the other non-empty inject methods follow one rule. The public override takes the
      // fragment and the numbered private helper does the work, so adding a member to a fragment
      // means changing only its helper.
      injectSelectPropertiesDialogFragment2(selectPropertiesDialogFragment);
    }

    @Override
    public void injectSelectCurrencyDialogFragment(SelectCurrencyDialogFragment selectCurrencyDialogFragment) {
      injectSelectCurrencyDialogFragment2(selectCurrencyDialogFragment);
    }

    @Override
    public void injectCustomFloatingFragment(CustomFloatingFragment customFloatingFragment) {
    }

    @Override
    public void injectCustomKBFragment(CustomKBFragment customKBFragment) {
    }

    @Override
    public void injectCreateEditDayPlanDialogFragment(
        CreateEditDayPlanDialogFragment createEditDayPlanDialogFragment) {
    }

    @Override
    public void injectDayPlanDetailDialogFragment(
        DayPlanDetailDialogFragment dayPlanDetailDialogFragment) {
      injectDayPlanDetailDialogFragment2(dayPlanDetailDialogFragment);
    }

    @Override
    public void injectDayPlanMenuDialogFragment(DayPlanMenuDialogFragment dayPlanMenuDialogFragment) {
    }

    @Override
    public void injectDayPlanFragment(DayPlanFragment dayPlanFragment) {
      injectDayPlanFragment2(dayPlanFragment);
    }

    @Override
    public void injectDayPlanFragmentNew(DayPlanFragmentNew dayPlanFragmentNew) {
    }

    @Override
    public void injectFuelCostFragment(FuelCostFragment fuelCostFragment) {
    }

    @Override
    public void injectFuelEfficiencyFragment(FuelEfficiencyFragment fuelEfficiencyFragment) {
    }

    @Override
    public void injectHistoryFragment(HistoryFragment historyFragment) {
      injectHistoryFragment2(historyFragment);
    }

    @Override
    public void injectGeneralFragment(GeneralFragment generalFragment) {
    }

    @Override
    public void injectGeneralHistoryFragment(GeneralHistoryFragment generalHistoryFragment) {
      injectGeneralHistoryFragment2(generalHistoryFragment);
    }

    @Override
    public void injectMoreHistoryFragment(MoreHistoryFragment moreHistoryFragment) {
    }

    @Override
    public void injectCalculatorDialogFragment(CalculatorDialogFragment calculatorDialogFragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectRatingUsFragment(RatingUsFragment ratingUsFragment) {
    }

    @Override
    public void injectVerticalFunctionDialogFragment(
        VerticalFunctionDialogFragment verticalFunctionDialogFragment) {
    }

    @Override
    public void injectThemeDialogFragment(ThemeDialogFragment themeDialogFragment) {
    }

    @Override
    public void injectFuelKeyboardDialogFragment(FuelKeyboardDialogFragment fuelKeyboardDialogFragment) {
    }

    @Override
    public void injectLoanDetailFragment(LoanDetailFragment loanDetailFragment) {
      injectLoanDetailFragment2(loanDetailFragment);
    }

    @Override
    public void injectLoanFragment(LoanFragment loanFragment) {
      injectLoanFragment2(loanFragment);
    }

    @Override
    public void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment paymentMethodDialogFragment) {
    }

    @Override
    public void injectPriceFragment(PriceFragment priceFragment) {
    }

    @Override
    public void injectChooseImageFragment(ChooseImageFragment chooseImageFragment) {
      injectChooseImageFragment2(chooseImageFragment);
    }

    @Override
    public void injectCropScanFragment(CropScanFragment cropScanFragment) {
    }

    @Override
    public void injectQuickScanFragment(QuickScanFragment quickScanFragment) {
      injectQuickScanFragment2(quickScanFragment);
    }

    @Override
    public void injectScanFragment(ScanFragment scanFragment) {
    }

    @Override
    public void injectScanHelpFragment(ScanHelpFragment scanHelpFragment) {
    }

    @Override
    public void injectCustomFloatingDetailFragment(
        CustomFloatingDetailFragment customFloatingDetailFragment) {
      injectCustomFloatingDetailFragment2(customFloatingDetailFragment);
    }

    @Override
    public void injectSavingTrackerFragment(SavingTrackerFragment savingTrackerFragment) {
    }

    @Override
    public void injectCropImageFragment(CropImageFragment cropImageFragment) {
    }

    @Override
    public void injectSelectImageFragment(SelectImageFragment selectImageFragment) {
      injectSelectImageFragment2(selectImageFragment);
    }

    @Override
    public void injectSettingFragment(SettingFragment settingFragment) {
    }

    @Override
    public void injectSettingThemeFragment(SettingThemeFragment settingThemeFragment) {
      injectSettingThemeFragment2(settingThemeFragment);
    }

    @Override
    public void injectSmartTipFragment(SmartTipFragment smartTipFragment) {
    }

    @Override
    public void injectSpinnerDialogFragment(SpinnerDialogFragment spinnerDialogFragment) {
    }

    @Override
    public void injectAddTaskDialogFragment(AddTaskDialogFragment addTaskDialogFragment) {
    }

    @Override
    public void injectTodoFragment(TodoFragment todoFragment) {
      injectTodoFragment2(todoFragment);
    }

    @Override
    public void injectTaxFragment(TaxFragment taxFragment) {
    }

    @Override
    public void injectTimePickerDialogFragment(TimePickerDialogFragment timePickerDialogFragment) {
    }

    @Override
    public void injectCustomToolFragment(CustomToolFragment customToolFragment) {
      injectCustomToolFragment2(customToolFragment);
    }

    @Override
    public void injectToolFragment(ToolFragment toolFragment) {
      injectToolFragment2(toolFragment);
    }

    @Override
    public void injectUnitFragment(UnitFragment unitFragment) {
    }

    @Override
    public void injectListUnitFragment(ListUnitFragment listUnitFragment) {
      injectListUnitFragment2(listUnitFragment);
    }

    @Override
    public void injectSelectFromUnitDialogFragment(
        SelectFromUnitDialogFragment selectFromUnitDialogFragment) {
      injectSelectFromUnitDialogFragment2(selectFromUnitDialogFragment);
    }

    @Override
    public void injectSelectUnitDialogFragment(SelectUnitDialogFragment selectUnitDialogFragment) {
      injectSelectUnitDialogFragment2(selectUnitDialogFragment);
    }

    @Override
    public void injectReadImageRequestDialogFragment(
        ReadImageRequestDialogFragment readImageRequestDialogFragment) {
    }

    @Override
    public void injectCameraPermissionDialogFragment(
        CameraPermissionDialogFragment cameraPermissionDialogFragment) {
    }

    @Override
    public void injectOverlayRequestDialogFragment(
        OverlayRequestDialogFragment overlayRequestDialogFragment) {
    }

    @Override
    public void injectAddWorldTimeFragment(AddWorldTimeFragment addWorldTimeFragment) {
      injectAddWorldTimeFragment2(addWorldTimeFragment);
    }

    @Override
    public void injectWorldTimeFragment(WorldTimeFragment worldTimeFragment) {
      injectWorldTimeFragment2(worldTimeFragment);
    }

    @Override
    public void injectDeleteDialogFragment(DeleteDialogFragment deleteDialogFragment) {
    }

    @Override
    public void injectSubscribeDialogFragment(SubscribeDialogFragment subscribeDialogFragment) {
    }

    @Override
    public void injectWaterFragment(WaterFragment waterFragment) {
    }

    @Override
    public void injectDatePickerDialogFragment(DatePickerDialogFragment datePickerDialogFragment) {
    }

    /**
     * AskFragment and AskHistoryDetailFragment each receive their own AskAdapter. The two never
     * share an instance, even when both are on screen at once.
     */
    private AskFragment injectAskFragment2(AskFragment instance) {
      AskFragment_MembersInjector.injectAdapter(instance, new AskAdapter());
      return instance;
    }

    private AskHistoryDetailFragment injectAskHistoryDetailFragment2(
        AskHistoryDetailFragment instance) {
      AskHistoryDetailFragment_MembersInjector.injectAdapter(instance, new AskAdapter());
      return instance;
    }

    /**
     * SelectImageAdapter is used here, in ChooseImageFragment and in SelectImageFragment. Each of
     * these fragments receives its own instance, so selection state held by one adapter stays
     * local to one fragment.
     */
    private ChooseAskImageFragment injectChooseAskImageFragment2(
        ChooseAskImageFragment instance) {
      ChooseAskImageFragment_MembersInjector.injectPhotoAdapter(instance, new SelectImageAdapter());
      return instance;
    }

    /**
     * HistoryAskFragment gets an AskHistoryAdapter, a different type from the AskAdapter given to
     * the other ask screens.
     */
    private HistoryAskFragment injectHistoryAskFragment2(HistoryAskFragment instance) {
      HistoryAskFragment_MembersInjector.injectAdapter(instance, new AskHistoryAdapter());
      return instance;
    }

    private AvgFragment injectAvgFragment2(AvgFragment instance) {
      AvgFragment_MembersInjector.injectAdapter(instance, new AvgAdapter());
      return instance;
    }

    private SelectPropertiesDialogFragment injectSelectPropertiesDialogFragment2(
        SelectPropertiesDialogFragment instance) {
      SelectPropertiesDialogFragment_MembersInjector.injectAdapter(instance, new SelectPropertiesAdapter());
      return instance;
    }

    private SelectCurrencyDialogFragment injectSelectCurrencyDialogFragment2(
        SelectCurrencyDialogFragment instance) {
      SelectCurrencyDialogFragment_MembersInjector.injectAdapter(instance, new SelectCurrencyAdapter());
      return instance;
    }

    /**
     * The member filled here is the category adapter, not a general adapter. The same call pattern
     * applies as in the other helpers.
     */
    private DayPlanDetailDialogFragment injectDayPlanDetailDialogFragment2(
        DayPlanDetailDialogFragment instance) {
      DayPlanDetailDialogFragment_MembersInjector.injectCategoryAdapter(instance, new SelectCategoryAdapter());
      return instance;
    }

    private DayPlanFragment injectDayPlanFragment2(DayPlanFragment instance) {
      DayPlanFragment_MembersInjector.injectAdapter(instance, new DayPlanAdapter());
      return instance;
    }

    /**
     * HistoryFragment and GeneralHistoryFragment below both use HistoryAdapter, but each helper
     * call builds a separate object.
     */
    private HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectAdapter(instance, new HistoryAdapter());
      return instance;
    }

    private GeneralHistoryFragment injectGeneralHistoryFragment2(GeneralHistoryFragment instance) {
      GeneralHistoryFragment_MembersInjector.injectAdapter(instance, new HistoryAdapter());
      return instance;
    }

    /**
     * HomeFragment's HomeAdapter is separate from the three HomeAdapter objects that ToolFragment
     * receives further down.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectAdapter(instance, new HomeAdapter());
      return instance;
    }

    private LoanDetailFragment injectLoanDetailFragment2(LoanDetailFragment instance) {
      LoanDetailFragment_MembersInjector.injectAdapter(instance, new LoanDetailAdapter());
      return instance;
    }

    /**
     * LoanFragment and LoanDetailFragment use two different adapter types, a summary adapter here
     * and a detail adapter above.
     */
    private LoanFragment injectLoanFragment2(LoanFragment instance) {
      LoanFragment_MembersInjector.injectAdapter(instance, new LoanSummaryAdapter());
      return instance;
    }

    private ChooseImageFragment injectChooseImageFragment2(ChooseImageFragment instance) {
      ChooseImageFragment_MembersInjector.injectPhotoAdapter(instance, new SelectImageAdapter());
      return instance;
    }

    /**
     * The quick scan screen gets a QuickSumAdapter. CropScanFragment, ScanFragment and
     * ScanHelpFragment receive nothing.
     */
    private QuickScanFragment injectQuickScanFragment2(QuickScanFragment instance) {
      QuickScanFragment_MembersInjector.injectAdapter(instance, new QuickSumAdapter());
      return instance;
    }

    /**
     * Fills two members with two distinct adapter types: saved custom icons for the gallery member
     * and selectable icons for the custom member.
     */
    private CustomFloatingDetailFragment injectCustomFloatingDetailFragment2(
        CustomFloatingDetailFragment instance) {
      CustomFloatingDetailFragment_MembersInjector.injectGalleryAdapter(instance, new SelectSavedCustomIconAdapter());
      CustomFloatingDetailFragment_MembersInjector.injectCustomAdapter(instance, new SelectIconAdapter());
      return instance;
    }

    /**
     * Sets three members. The photo member and the photo-by-album member receive two separate
     * SelectImageAdapter objects, so items set on one do not appear in the other. The album
     * adapter is a third, unrelated object.
     */
    private SelectImageFragment injectSelectImageFragment2(SelectImageFragment instance) {
      SelectImageFragment_MembersInjector.injectPhotoAdapter(instance, new SelectImageAdapter());
      SelectImageFragment_MembersInjector.injectAlbumAdapter(instance, new SelectAlbumAdapter());
      SelectImageFragment_MembersInjector.injectPhotoByAlbumAdapter(instance, new SelectImageAdapter());
      return instance;
    }

    /**
     * SettingThemeFragment gets its own SettingThemeAdapter. SettingFragment itself receives
     * nothing, as its override above is empty.
     */
    private SettingThemeFragment injectSettingThemeFragment2(SettingThemeFragment instance) {
      SettingThemeFragment_MembersInjector.injectAdapter(instance, new SettingThemeAdapter());
      return instance;
    }

    private TodoFragment injectTodoFragment2(TodoFragment instance) {
      TodoFragment_MembersInjector.injectAdapter(instance, new TodoAdapter());
      return instance;
    }

    /**
     * Two independent ToolListAdapter instances, one for the full tool list and one for
     * favourites, so each list keeps its own contents.
     */
    private CustomToolFragment injectCustomToolFragment2(CustomToolFragment instance) {
      CustomToolFragment_MembersInjector.injectAdapter(instance, new ToolListAdapter());
      CustomToolFragment_MembersInjector.injectFavoriteAdapter(instance, new ToolListAdapter());
      return instance;
    }

    /**
     * Three separate HomeAdapter objects fill the new feature, main and favourite members. Each is
     * constructed with no arguments, so any difference between the lists must come from what the
     * fragment later puts into them.
     */
    private ToolFragment injectToolFragment2(ToolFragment instance) {
      ToolFragment_MembersInjector.injectNewFeatureAdapter(instance, new HomeAdapter());
      ToolFragment_MembersInjector.injectAdapter(instance, new HomeAdapter());
      ToolFragment_MembersInjector.injectFavoriteAdapter(instance, new HomeAdapter());
      return instance;
    }

    /**
     * ListUnitFragment, SelectFromUnitDialogFragment and SelectUnitDialogFragment each receive a
     * new SelectUnitAdapter of their own.
     */
    private ListUnitFragment injectListUnitFragment2(ListUnitFragment instance) {
      ListUnitFragment_MembersInjector.injectAdapter(instance, new SelectUnitAdapter());
      return instance;
    }

    private SelectFromUnitDialogFragment injectSelectFromUnitDialogFragment2(
        SelectFromUnitDialogFragment instance) {
      SelectFromUnitDialogFragment_MembersInjector.injectAdapter(instance, new SelectUnitAdapter());
      return instance;
    }

    private SelectUnitDialogFragment injectSelectUnitDialogFragment2(
        SelectUnitDialogFragment instance) {
      SelectUnitDialogFragment_MembersInjector.injectAdapter(instance, new SelectUnitAdapter());
      return instance;
    }

    /**
     * The add screen gets a search adapter, while the main world time screen below gets a
     * WorldTimeAdapter; the two types are not interchangeable.
     */
    private AddWorldTimeFragment injectAddWorldTimeFragment2(AddWorldTimeFragment instance) {
      AddWorldTimeFragment_MembersInjector.injectAdapter(instance, new WorldTimeSearchAdapter());
      return instance;
    }

    private WorldTimeFragment injectWorldTimeFragment2(WorldTimeFragment instance) {
      WorldTimeFragment_MembersInjector.injectAdapter(instance, new WorldTimeAdapter());
      return instance;
    }
  }

  // Built straight from the root. Services skip the retained and activity levels, so a service
  // component can reach only the singleton component.
  private static final class ServiceCBuilder implements DemoApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DemoApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Needs no input. Each build creates a fresh retained component with its own cached lifecycle
  // provider, so lifecycles are never shared between retained components.
  private static final class ActivityRetainedCBuilder implements DemoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public DemoApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Binds nothing of its own. It keeps the full chain of four ancestors, while the view parameter
  // is not stored.
  private static final class ViewWithFragmentCImpl extends DemoApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Holds one provider per view model class. The providers are plain, not wrapped in a cache, so
  // every get call builds a new view model with a new repository chain.
  private static final class ViewModelCImpl extends DemoApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is assigned in initialize with an id equal to its position in this
     * list, starting at 0 for this field and ending at 26 for worldTimeViewModelProvider.
     */
    private Provider<AskHistoryDetailViewModel> askHistoryDetailViewModelProvider;

    private Provider<AskViewModel> askViewModelProvider;

    private Provider<AvgViewModel> avgViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<CurrentcyViewModel> currentcyViewModelProvider;

    private Provider<DayPlanViewModel> dayPlanViewModelProvider;

    private Provider<FuelCostViewModel> fuelCostViewModelProvider;

    private Provider<FuelEfficiencyViewModel> fuelEfficiencyViewModelProvider;

    private Provider<GeneralViewModel> generalViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<KeyboardViewModel> keyboardViewModelProvider;

    private Provider<LoanViewModel> loanViewModelProvider;

    private Provider<PriceViewModel> priceViewModelProvider;

    private Provider<RatingUsViewModel> ratingUsViewModelProvider;

    private Provider<SavingTrackerViewModel> savingTrackerViewModelProvider;

    private Provider<SelectCountryViewModel> selectCountryViewModelProvider;

    private Provider<SelectPropertiesViewModel> selectPropertiesViewModelProvider;

    private Provider<SmartTipViewModel> smartTipViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TaxViewModel> taxViewModelProvider;

    private Provider<TimePickerViewModel> timePickerViewModelProvider;

    private Provider<TodoViewModel> todoViewModelProvider;

    private Provider<UnitViewModel> unitViewModelProvider;

    private Provider<WaterViewModel> waterViewModelProvider;

    private Provider<WorldTimeSearchViewModel> worldTimeSearchViewModelProvider;

    private Provider<WorldTimeViewModel> worldTimeViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize must run here, before anything calls getHiltViewModelMap. Until then the
      // provider fields are null, and ImmutableMap.Builder would reject a null value with a
      // NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Reads the application context from the root's module and passes it to the database module
     * method. This component stores no result, so each call asks DBModules again.
     */
    private AppDatabase appDatabase() {
      return DBModules_ProvideDemoDatabaseFactory.provideDemoDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each call to mainDao makes one appDatabase call, so a repository chain performs exactly one
     * database lookup.
     */
    private MainDao mainDao() {
      return DBModules_ProvideNoteDaoFactory.provideNoteDao(appDatabase());
    }

    private MainLocalDataSourceImpl mainLocalDataSourceImpl() {
      return new MainLocalDataSourceImpl(mainDao());
    }

    /**
     * The three services come from ServiceModules methods that take no arguments, so this data
     * source needs nothing from this component or its ancestors.
     */
    private MainRemoteDataSourceImpl mainRemoteDataSourceImpl() {
      return new MainRemoteDataSourceImpl(ServiceModules_ProvideApiServiceFactory.provideApiService(), ServiceModules_ProvideAIServiceFactory.provideAIService(), ServiceModules_ProvideAskServiceFactory.provideAskService());
    }

    /**
     * Builds the whole chain on every call: the repository, a local source over a dao over the
     * database, and a remote source over three services. Each switch case calls this once, so two
     * view models created in the same screen hold two different repository objects.
     */
    private MainRepositoryImpl mainRepositoryImpl() {
      return new MainRepositoryImpl(mainLocalDataSourceImpl(), mainRemoteDataSourceImpl());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.askHistoryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.askViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.avgViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.currentcyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.dayPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fuelCostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fuelEfficiencyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.generalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.keyboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.loanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.priceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.ratingUsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.savingTrackerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.selectCountryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.selectPropertiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.smartTipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.taxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.timePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.todoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.unitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.waterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.worldTimeSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.worldTimeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
    }

    /**
     * Keys are fully qualified class names mapped to the providers set up in initialize, 27
     * entries in all. A new map is built on each call. A duplicated key would make build throw
     * IllegalArgumentException, and the expected size is only a capacity hint.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(27).put("com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel", ((Provider) askHistoryDetailViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel", ((Provider) askViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel", ((Provider) avgViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel", ((Provider) calendarViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.common.CommonViewModel", ((Provider) commonViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel", ((Provider) currentcyViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel", ((Provider) dayPlanViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel", ((Provider) fuelCostViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel", ((Provider) fuelEfficiencyViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel", ((Provider) generalViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel", ((Provider) keyboardViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel", ((Provider) loanViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel", ((Provider) priceViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.home.RatingUsViewModel", ((Provider) ratingUsViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel", ((Provider) savingTrackerViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel", ((Provider) selectCountryViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel", ((Provider) selectPropertiesViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipViewModel", ((Provider) smartTipViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel", ((Provider) taxViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel", ((Provider) timePickerViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel", ((Provider) todoViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel", ((Provider) unitViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel", ((Provider) waterViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel", ((Provider) worldTimeSearchViewModelProvider)).put("com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel", ((Provider) worldTimeViewModelProvider)).build();
    }

    /**
     * One class serves all 27 view models, with the id selecting which constructor runs. It keeps
     * the view model component so each case can reach mainRepositoryImpl, and it keeps the root so
     * case 19 can read the application context module.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For id 19, get builds a new repository chain and reads the context from the root module,
        // then passes both to SplashViewModel. Ids 4, 8, 11, 12, 15, 17 and 18 call no-argument
        // constructors and build no repository at all.
        switch (id) {
          case 0: // com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel 
          return (T) new AskHistoryDetailViewModel(viewModelCImpl.mainRepositoryImpl());

          case 1: // com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel 
          return (T) new AskViewModel(viewModelCImpl.mainRepositoryImpl());

          case 2: // com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel 
          return (T) new AvgViewModel(viewModelCImpl.mainRepositoryImpl());

          case 3: // com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel 
          return (T) new CalendarViewModel(viewModelCImpl.mainRepositoryImpl());

          case 4: // com.ixranix.simplecalculator.calculator.screens.common.CommonViewModel 
          return (T) new CommonViewModel();

          case 5: // com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel 
          return (T) new CurrentcyViewModel(viewModelCImpl.mainRepositoryImpl());

          case 6: // com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel 
          return (T) new DayPlanViewModel(viewModelCImpl.mainRepositoryImpl());

          case 7: // com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel 
          return (T) new FuelCostViewModel(viewModelCImpl.mainRepositoryImpl());

          case 8: // com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel 
          return (T) new FuelEfficiencyViewModel();

          case 9: // com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel 
          return (T) new GeneralViewModel(viewModelCImpl.mainRepositoryImpl());

          case 10: // com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.mainRepositoryImpl());

          case 11: // com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel 
          return (T) new KeyboardViewModel();

          case 12: // com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel 
          return (T) new LoanViewModel();

          case 13: // com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel 
          return (T) new PriceViewModel(viewModelCImpl.mainRepositoryImpl());

          case 14: // com.ixranix.simplecalculator.calculator.screens.home.RatingUsViewModel 
          return (T) new RatingUsViewModel(viewModelCImpl.mainRepositoryImpl());

          case 15: // com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel 
          return (T) new SavingTrackerViewModel();

          case 16: // com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel 
          return (T) new SelectCountryViewModel(viewModelCImpl.mainRepositoryImpl());

          case 17: // com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel 
          return (T) new SelectPropertiesViewModel();

          case 18: // com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipViewModel 
          return (T) new SmartTipViewModel();

          case 19: // com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.mainRepositoryImpl(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel 
          return (T) new TaxViewModel(viewModelCImpl.mainRepositoryImpl());

          case 21: // com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel 
          return (T) new TimePickerViewModel(viewModelCImpl.mainRepositoryImpl());

          case 22: // com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel 
          return (T) new TodoViewModel(viewModelCImpl.mainRepositoryImpl());

          case 23: // com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel 
          return (T) new UnitViewModel(viewModelCImpl.mainRepositoryImpl());

          case 24: // com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel 
          return (T) new WaterViewModel(viewModelCImpl.mainRepositoryImpl());

          case 25: // com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel 
          return (T) new WorldTimeSearchViewModel(viewModelCImpl.mainRepositoryImpl());

          case 26: // com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel 
          return (T) new WorldTimeViewModel(viewModelCImpl.mainRepositoryImpl());

          // Any id outside 0 to 26 throws AssertionError carrying that id. This can happen only if
          // the numbers in initialize and these case labels fall out of step.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // The activity parameter is not stored. This component supplies the view model key set, the view
  // model factory and the builders for fragment, view and view model components.
  private static final class ActivityCImpl extends DemoApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key set with a new ViewModelCBuilder. Hilt's default view model factory uses the
      // keys to decide which classes it creates through a view model component, then takes the
      // provider for each one from getHiltViewModelMap.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each KeyModule provide() call supplies one key string. The set and the map list the same
      // 27 classes in the same order, so a class added to only one of them breaks the pairing.
      // ImmutableSet.of silently drops duplicates, and the set is rebuilt on every call.
      return ImmutableSet.<String>of(AskHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AskViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AvgViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CurrentcyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DayPlanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FuelCostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FuelEfficiencyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GeneralViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), KeyboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PriceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RatingUsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SavingTrackerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectPropertiesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SmartTipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TaxViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TimePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TodoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UnitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WaterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorldTimeSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorldTimeViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder with the same two ancestors as the one inside the factory. View model
      // components never see the activity component, so they outlive nothing tied to a single
      // activity instance.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders carry this activity component, which is how FragmentCImpl reaches
      // getHiltInternalFactoryFactory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * None of the activity inject methods in this class set anything. Activities receive no
     * members from this component.
     */
    @Override
    public void injectAlarmActivity(AlarmActivity alarmActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectLFO2Activity(LFO2Activity lFO2Activity) {
    }

    @Override
    public void injectLanguageActivity(LanguageActivity languageActivity) {
    }

    @Override
    public void injectOnboardActivity(OnboardActivity onboardActivity) {
    }

    @Override
    public void injectSubscribeActivity(SubscribeActivity subscribeActivity) {
    }

    @Override
    public void injectConsent1Activity(Consent1Activity consent1Activity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }
  }

  // Keeps only the root reference, and the service parameter is not stored.
  private static final class ServiceCImpl extends DemoApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Holds the one module in the graph. ViewModelCImpl.appDatabase and SwitchingProvider case 19
  // read the field directly, which works because nested classes share access to private members.
  private static final class SingletonCImpl extends DemoApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding in this graph overrides the default for the fragment
      // context setting. A new empty set is created on each call.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on every call. Each retained component built from it gets its own
      // lifecycle instance.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty, so the application object receives no members from the root.
     */
    @Override
    public void injectDemoApplication(DemoApplication demoApplication) {
    }
  }

  // Sits between the root and activity components. Its one cached binding is the
  // ActivityRetainedLifecycle, which holds across every activity component built from it.
  private static final class ActivityRetainedCImpl extends DemoApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get build the lifecycle and makes every later get return that
      // same object. This holds even when two threads call get for the first time at once, so each
      // retained component has exactly one lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Always served from the cached provider, so repeated calls on one retained component return
      // one lifecycle object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same scheme as the view model switching provider, but with a single id. Id 0 builds the
     * lifecycle, and that result is cached only through the DoubleCheck wrapper set up in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is assigned in initialize, so this branch runs only if a new id is used
          // without a matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
