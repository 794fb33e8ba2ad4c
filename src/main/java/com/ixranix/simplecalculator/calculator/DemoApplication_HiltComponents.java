/*
 * Declares the Dagger component tree that Hilt uses to inject this app. It has a singleton root, a
 * retained-activity level, and activity, fragment, view, ViewModel and service levels beneath
 * them. Each nested abstract class is one component: the injector interfaces it implements decide
 * which classes it can inject, and its module list decides which bindings it owns. A parent
 * reaches a child only through the builder modules at the end, whose @Binds expose each concrete
 * Subcomponent.Builder under the Hilt builder type that Hilt's component managers request. The
 * tree runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and
 * ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC.
 */
package com.ixranix.simplecalculator.calculator;

import com.ixranix.simplecalculator.calculator.alarm.AlarmActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.di.DBModules;
import com.ixranix.simplecalculator.calculator.di.DataModule;
import com.ixranix.simplecalculator.calculator.di.ServiceModules;
import com.ixranix.simplecalculator.calculator.screens.ask.AskFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskHistoryDetailViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.ask.AskScanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskShareFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.AskViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.ask.ChooseAskImageFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.ask.HistoryAskFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.avg.AddAvgDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.avg.AvgViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.calendar.CalendarViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.calendar.DatePickerDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.calendar.SpinnerDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.common.CameraPermissionDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.common.CommonDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.common.CommonViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.common.SelectPropertiesViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.common.TimePickerViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.consent.Consent1Activity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.consent.ConsentFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.currentcy.CurrentcyViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCountryViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.currentcy.dialogs.SelectCurrencyDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.CreateEditDayPlanDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanDetailDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragmentNew_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanMenuDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.dayplan.DayPlanViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.delete.DeleteDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.fuelcost.FuelCostViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.fuelefficiency.FuelEfficiencyViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.general.CalculatorDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.general.GeneralFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.general.GeneralViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.general.HistoryFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.general.modal.GeneralHistoryFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.general.modal.MoreHistoryFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.general.modal.VerticalFunctionDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.home.HomeActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.home.RatingUsViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.home.ThemeDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.keyboard.FuelKeyboardDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.keyboard.KeyboardViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.language.LFO2Activity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.language.LanguageActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanDetailFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.loan.LoanViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.loan.PaymentMethodDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.onboard.OnboardActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.permissions.OverlayRequestDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.permissions.ReadImageRequestDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.price.PriceFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.price.PriceViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.savingtracker.SavingTrackerViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.scan.ChooseImageFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.CropScanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.QuickScanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.ScanFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.scan.ScanHelpFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.CropImageFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingDetailFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomFloatingFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.CustomKBFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.SelectImageFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.setting.SettingThemeFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.smarttip.SmartTipViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.splash.SplashViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeActivity_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.subscribe.SubscribeDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.tax.TaxFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.tax.TaxViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.todo.AddTaskDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.todo.TodoViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.tool.CustomToolFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.tool.ToolFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.UnitFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.UnitViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.ListUnitFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectFromUnitDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.unit.dialogs.SelectUnitDialogFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.water.WaterFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.water.WaterViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.worldtime.AddWorldTimeFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeFragment_GeneratedInjector;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeSearchViewModel_HiltModules;
import com.ixranix.simplecalculator.calculator.screens.worldtime.WorldTimeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the components and builder modules. Dagger reads the annotations
 * on the nested types, and nothing in this class holds state or runs logic of its own.
 */
public final class DemoApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only the nested types are used.
   */
  private DemoApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DemoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-service component with no modules of its own. It implements no service injector interface,
   * so as declared here no service class is member-injected through it. It sees only the bindings
   * inherited from the root plus Hilt's defaults.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Hilt's ServiceComponentManager obtains this builder through the root's
     * ServiceComponentBuilderEntryPoint. Extending ServiceComponentBuilder gives it the method
     * that takes the Service instance before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component that outlives configuration changes of one activity, so whatever it owns is shared
   * across recreations of that activity. Each KeyModule adds one ViewModel class key to the set
   * that Hilt's activity and fragment factories check to decide whether a requested ViewModel is
   * Hilt-managed. The same 27 ViewModels appear both here and in ViewModelC's BindsModule list,
   * and the two lists need to stay matched. ActivityCBuilderModule and ViewModelCBuilderModule
   * make ActivityC and ViewModelC its children, and the LifecycleModule supplies its
   * ActivityRetainedLifecycle.
   */
  @Subcomponent(
      modules = {
          AskHistoryDetailViewModel_HiltModules.KeyModule.class,
          AskViewModel_HiltModules.KeyModule.class,
          AvgViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          CurrentcyViewModel_HiltModules.KeyModule.class,
          DayPlanViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          FuelCostViewModel_HiltModules.KeyModule.class,
          FuelEfficiencyViewModel_HiltModules.KeyModule.class,
          GeneralViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          KeyboardViewModel_HiltModules.KeyModule.class,
          LoanViewModel_HiltModules.KeyModule.class,
          PriceViewModel_HiltModules.KeyModule.class,
          RatingUsViewModel_HiltModules.KeyModule.class,
          SavingTrackerViewModel_HiltModules.KeyModule.class,
          SelectCountryViewModel_HiltModules.KeyModule.class,
          SelectPropertiesViewModel_HiltModules.KeyModule.class,
          SmartTipViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TaxViewModel_HiltModules.KeyModule.class,
          TimePickerViewModel_HiltModules.KeyModule.class,
          TodoViewModel_HiltModules.KeyModule.class,
          UnitViewModel_HiltModules.KeyModule.class,
          WaterViewModel_HiltModules.KeyModule.class,
          WorldTimeSearchViewModel_HiltModules.KeyModule.class,
          WorldTimeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's ActivityRetainedComponentManager reaches this builder through the root's
    // ActivityRetainedComponentBuilderEntryPoint. It builds one component per retained activity
    // scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AskHistoryDetailViewModel_HiltModules.BindsModule.class,
          AskViewModel_HiltModules.BindsModule.class,
          AvgViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          CurrentcyViewModel_HiltModules.BindsModule.class,
          DBModules.class,
          DataModule.class,
          DayPlanViewModel_HiltModules.BindsModule.class,
          FuelCostViewModel_HiltModules.BindsModule.class,
          FuelEfficiencyViewModel_HiltModules.BindsModule.class,
          GeneralViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          KeyboardViewModel_HiltModules.BindsModule.class,
          LoanViewModel_HiltModules.BindsModule.class,
          PriceViewModel_HiltModules.BindsModule.class,
          RatingUsViewModel_HiltModules.BindsModule.class,
          SavingTrackerViewModel_HiltModules.BindsModule.class,
          SelectCountryViewModel_HiltModules.BindsModule.class,
          SelectPropertiesViewModel_HiltModules.BindsModule.class,
          ServiceModules.class,
          SmartTipViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TaxViewModel_HiltModules.BindsModule.class,
          TimePickerViewModel_HiltModules.BindsModule.class,
          TodoViewModel_HiltModules.BindsModule.class,
          UnitViewModel_HiltModules.BindsModule.class,
          WaterViewModel_HiltModules.BindsModule.class,
          WorldTimeSearchViewModel_HiltModules.BindsModule.class,
          WorldTimeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The factory passes the SavedStateHandle through the ViewModelComponentBuilder methods before
    // build(). It reaches this builder through ActivityRetainedC's ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component. Only the eight activities whose injector interfaces appear here can be
   * injected, and each such activity receives its members from an ActivityC built for it.
   * HiltWrapper_ActivityModule supplies the Activity instance. The DefaultViewModelFactories
   * module and the two ViewModel entry points let the activity's default ViewModel factory consult
   * the KeyModule set held by the parent. FragmentCBuilderModule and ViewCBuilderModule make
   * FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AlarmActivity_GeneratedInjector,
      Consent1Activity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LFO2Activity_GeneratedInjector,
      LanguageActivity_GeneratedInjector,
      OnboardActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscribeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Seeded with the Activity through ActivityComponentBuilder before build().
    // ActivityComponentManager retrieves this builder from the parent ActivityRetainedC via
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component and a child of ActivityC. A fragment therefore sees its activity's
   * bindings, the retained bindings and the singletons, but not the bindings installed only in
   * ViewModelC. The injector interfaces list every fragment and dialog fragment that can be
   * injected; a fragment class absent from this list cannot be injected through this component.
   * FragmentEntryPoint lets a fragment's default ViewModel factory reach the Hilt factory.
   * ViewWithFragmentCBuilderModule adds ViewWithFragmentC as its only child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AskFragment_GeneratedInjector,
      AskHistoryDetailFragment_GeneratedInjector,
      AskScanFragment_GeneratedInjector,
      AskShareFragment_GeneratedInjector,
      ChooseAskImageFragment_GeneratedInjector,
      HistoryAskFragment_GeneratedInjector,
      AddAvgDialogFragment_GeneratedInjector,
      AvgFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      DatePickerDialogFragment_GeneratedInjector,
      SpinnerDialogFragment_GeneratedInjector,
      CameraPermissionDialogFragment_GeneratedInjector,
      CommonDialogFragment_GeneratedInjector,
      SelectPropertiesDialogFragment_GeneratedInjector,
      TimePickerDialogFragment_GeneratedInjector,
      ConsentFragment_GeneratedInjector,
      CurrentcyFragment_GeneratedInjector,
      SelectCurrencyDialogFragment_GeneratedInjector,
      CreateEditDayPlanDialogFragment_GeneratedInjector,
      DayPlanDetailDialogFragment_GeneratedInjector,
      DayPlanFragmentNew_GeneratedInjector,
      DayPlanFragment_GeneratedInjector,
      DayPlanMenuDialogFragment_GeneratedInjector,
      DeleteDialogFragment_GeneratedInjector,
      FuelCostFragment_GeneratedInjector,
      FuelEfficiencyFragment_GeneratedInjector,
      CalculatorDialogFragment_GeneratedInjector,
      GeneralFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      GeneralHistoryFragment_GeneratedInjector,
      MoreHistoryFragment_GeneratedInjector,
      VerticalFunctionDialogFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      RatingUsFragment_GeneratedInjector,
      ThemeDialogFragment_GeneratedInjector,
      FuelKeyboardDialogFragment_GeneratedInjector,
      LoanDetailFragment_GeneratedInjector,
      LoanFragment_GeneratedInjector,
      PaymentMethodDialogFragment_GeneratedInjector,
      OverlayRequestDialogFragment_GeneratedInjector,
      ReadImageRequestDialogFragment_GeneratedInjector,
      PriceFragment_GeneratedInjector,
      SavingTrackerFragment_GeneratedInjector,
      ChooseImageFragment_GeneratedInjector,
      CropScanFragment_GeneratedInjector,
      QuickScanFragment_GeneratedInjector,
      ScanFragment_GeneratedInjector,
      ScanHelpFragment_GeneratedInjector,
      CropImageFragment_GeneratedInjector,
      CustomFloatingDetailFragment_GeneratedInjector,
      CustomFloatingFragment_GeneratedInjector,
      CustomKBFragment_GeneratedInjector,
      SelectImageFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SettingThemeFragment_GeneratedInjector,
      SmartTipFragment_GeneratedInjector,
      SubscribeDialogFragment_GeneratedInjector,
      TaxFragment_GeneratedInjector,
      AddTaskDialogFragment_GeneratedInjector,
      TodoFragment_GeneratedInjector,
      CustomToolFragment_GeneratedInjector,
      ToolFragment_GeneratedInjector,
      UnitFragment_GeneratedInjector,
      ListUnitFragment_GeneratedInjector,
      SelectFromUnitDialogFragment_GeneratedInjector,
      SelectUnitDialogFragment_GeneratedInjector,
      WaterFragment_GeneratedInjector,
      AddWorldTimeFragment_GeneratedInjector,
      WorldTimeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Seeded with the Fragment instance before build(). FragmentComponentManager obtains this
    // builder from the host activity's ActivityC through FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity. With no modules or injectors, it only
   * exposes bindings inherited from ActivityC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Seeded with the View through ViewComponentBuilder. ViewComponentManager gets this builder
     * from ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views created inside a fragment. As a child of FragmentC it can also see
   * fragment bindings, unlike ViewC, but it adds none of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint and seeded with the
     * View before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases the concrete ServiceC.Builder to ServiceComponentBuilder, the type Hilt's
     * ServiceComponentManager asks for. The binding only forwards and adds no scope or new
     * instance.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the ActivityRetainedComponentBuilderEntryPoint on SingletonC return this builder under
     * the Hilt type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is created under the retained component of
   * its own activity.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityComponentBuilderEntryPoint on ActivityRetainedC with the concrete
     * ActivityC builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC inherits retained and singleton bindings but not
   * activity or fragment ones.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Provides the builder that HiltViewModelFactory uses each time it constructs a Hilt-managed
     * ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which gives ViewC access to activity bindings.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Backs ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC hangs off the component of the activity hosting that
   * fragment.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Backs FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the only place ViewWithFragmentC is declared as a child.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs ViewWithFragmentComponentBuilderEntryPoint on FragmentC, the last link in the chain of
     * builders.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
