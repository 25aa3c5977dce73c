package com.elrebex.eatathome.ui.main

import android.content.Intent
import android.os.Bundle
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.view.MenuItem
import com.elrebex.eatathome.R
import com.elrebex.eatathome.core.di.AppDependencies
import com.elrebex.eatathome.databinding.NavigationBaseBinding
import com.elrebex.eatathome.model.TimersModel
import com.elrebex.eatathome.ui.common.BaseBillingActivity
import com.elrebex.eatathome.ui.common.BaseFragment
import com.elrebex.eatathome.ui.main.about.InfoFragment
import com.elrebex.eatathome.ui.main.favorites.FavoritesFragment
import com.elrebex.eatathome.ui.main.recipes.RecipesFeedFragment
import com.elrebex.eatathome.ui.main.search.SearchFragment
import com.elrebex.eatathome.ui.main.timers.CountBadgeView
import com.elrebex.eatathome.ui.main.timers.ExpiredTimerDialogFragment
import com.elrebex.eatathome.ui.main.timers.TimersListFragment
import com.elrebex.eatathome.ui.recipe.RecipeFragment
import com.ncapdevi.fragnav.FragNavController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Главный активити приложения
 */
class MainActivity :
    BaseBillingActivity<NavigationBaseBinding>(),
    BottomNavigationView.OnNavigationItemReselectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    BaseFragment.Navigator {

    /**
     * Root fragments for the five tabs. Their order must match the indices 0 to 4 passed in
     * onNavigationItemSelected, and index 3 must stay the timers tab so it lines up with the badge
     * added in setupNavigation.
     */
    override val layoutId = R.layout.activity_main

    private val disposables = CompositeDisposable()

    // навигатор по вкладкам, корневые фрагменты вкладок задаются сразу при создании
    private var tabsNavigator = FragNavController(supportFragmentManager, R.id.container).apply {
        rootFragments = (
            listOf<Fragment>(
                RecipesFeedFragment.newInstance(),
                FavoritesFragment.newInstance(),
                SearchFragment.newInstance(),
                TimersListFragment.newInstance(),
                InfoFragment.newInstance()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the bottom navigation listeners and the timers badge before tab state is
        // restored or a deep link is handled.
        setupNavigation()
        // восстанавливаем позицию табов
        tabsNavigator.initialize(0, savedInstanceState)

        // Проверяем диплинк для открытия рецепта; после пересоздания он уже в восстановленном стеке
        val link = intent?.data

        if (link != null && savedInstanceState == null) {
            // Only a numeric last path segment opens a recipe. A link ending in "/42" opens recipe
            // 42, while one ending in "/abc" or with no path leaves the tabs as restored.
            val id = link.lastPathSegment?.toIntOrNull()
            if (id != null) {
                tabsNavigator.pushFragment(RecipeFragment.newInstance(id))
            }
        }
        if (savedInstanceState == null) showExpiredTimer(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showExpiredTimer(intent)
    }

    // TimersService opens this activity with the name and duration of a timer that has run out.
    private fun showExpiredTimer(intent: Intent?) {
        val name = intent?.getStringExtra("timerName") ?: return
        val duration = intent.getLongExtra("timerDuration", 0)
        ExpiredTimerDialogFragment.newInstance(name, (duration / 3_600_000).toInt(), (duration % 3_600_000 / 60_000).toInt())
            .show(supportFragmentManager, "ExpiredTimerDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 52 go only to a SearchFragment that currently sits in the
        // container. In any other case the result is dropped.
        if (requestCode == 52) {
            supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
                (fragment as? SearchFragment)?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // When isRootFragment is false, the tab navigator handles the back press. Otherwise the
        // activity's default back behaviour runs.
        if (!tabsNavigator.isRootFragment) {
            tabsNavigator.popFragment()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // сохраняем состояние навигации по вкладкам
        tabsNavigator.onSaveInstanceState(outState)
    }

    // настройка нижней навигации и счётчика таймеров
    private fun setupNavigation() {
        binding.navigationView.setOnNavigationItemSelectedListener(this)
        binding.navigationView.setOnNavigationItemReselectedListener(this)

        val timersModel: TimersModel = AppDependencies().timersModel
        // добавляем плашку с количеством таймеров на вкладку таймеров
        val timersBadge = CountBadgeView(this)
        // The badge goes on the fourth child of the menu view, which is the timers item. If the
        // view hierarchy differs, this throws a NullPointerException and onCreate fails.
        val menuView = binding.navigationView.getChildAt(0) as? BottomNavigationMenuView
        (menuView?.getChildAt(3) as? BottomNavigationItemView)?.addView(timersBadge) ?: throw NullPointerException()

        // The badge shows the current number of timers and updates on every emission. The
        // subscription lives in disposables until onDestroy.
        timersModel.timers
            .map { it.size }
            .subscribeBy(onNext = timersBadge::setCount)
            .addTo(disposables)
    }

    // функция срабатывает когда производится выбор одного из пунктов
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemRecipes -> {
                analytics.logEvent("nav_recipes_click")
                tabsNavigator.switchTab(0)
            }
            R.id.itemFavorites -> {
                analytics.logEvent("nav_favorites_click")
                tabsNavigator.switchTab(1)
            }
            R.id.itemSearch -> {
                analytics.logEvent("nav_search_click")
                tabsNavigator.switchTab(2)
            }
            R.id.itemTimers -> {
                analytics.logEvent("nav_timers_click")
                tabsNavigator.switchTab(3)
            }
            R.id.itemInformation -> {
                analytics.logEvent("nav_info_click")
                tabsNavigator.switchTab(4)
            }
        }
        // Returning true marks the tapped item as selected, even for an id not listed above.
        return true
    }

    // срабатывает при нажатии на уже выбранный элемент
    override fun onNavigationItemReselected(item: MenuItem) {
        tabsNavigator.clearStack(null)
    }

    override fun move(fragment: Fragment) {
        tabsNavigator.pushFragment(fragment)
    }

    override fun back() {
        tabsNavigator.popFragment()
    }

    override fun onDestroy() {
        // Clearing before super stops badge updates once the activity is being destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
