package com.ixranix.simplecalculator.calculator.start

import androidx.lifecycle.ViewModelProvider
import com.ixranix.simplecalculator.calculator.DemoApplication
import com.ixranix.simplecalculator.calculator.data.repository.MainRepository
import com.ixranix.simplecalculator.calculator.launchHome
import com.ixranix.simplecalculator.calculator.screens.home.HomeFragment
import com.ixranix.simplecalculator.calculator.screens.home.HomeViewModel
import com.ixranix.simplecalculator.calculator.screens.splash.SplashActivity
import com.ixranix.simplecalculator.calculator.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DemoApplication's Hilt component builds the screens' view models, repositories and database. */
@RunWith(RobolectricTestRunner::class)
class InjectionTest {
    @Test
    fun screensGetTheirViewModelAndRepositoryFromTheApplicationsComponent() {
        assertTrue(RuntimeEnvironment.getApplication() is DemoApplication)
        // The splash's view model seeds the world clocks through the repository it is given.
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val home = launchHome().get()
        val fragment = home.shownFragment as HomeFragment
        assertTrue(fragment.adapter.itemCount > 0)
        // The home screen's view model, from Hilt's factory of the activity.
        val viewModel = ViewModelProvider(home)[HomeViewModel::class.java]
        val repository = HomeViewModel::class.java.getDeclaredField("repository")
            .apply { isAccessible = true }.get(viewModel) as MainRepository
        // Another repository of the same graph, on the same database.
        assertEquals(setOf("New York", "Abuja", "Acapulco"), repository.getWorldTimeListSync().map { it.city }.toSet())
    }
}
