/*
 * Main screen that shows a ViewPager2 whose pages come from AppPagerAdapter. The user cannot swipe
 * it, and AdViewModel's currentPage decides which page is visible. onCreate wires the pager and
 * the observer, then fills the view model's allApps list with installed apps on a background
 * thread if the list is still empty. Back presses are intercepted from onStart onward.
 */
package com.game.launcher.app.app.launcher.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import adapter.AppPagerAdapter
import databinding.ActivityMainBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AppItem
import ui.stats.getAppIcon
import utils.getInstalledApps
import viewmodel.AdViewModel

class MainActivity : AppCompatActivity() {
    /**
     * Resolved lazily through a ViewModelProvider scoped to this activity, so the same AdViewModel
     * and its allApps list survive configuration changes.
     */
    val viewModel: AdViewModel by lazy {
        ViewModelProvider(this)[AdViewModel::class.java]

    }

    lateinit var binding: ActivityMainBinding

    // Back presses are consumed without any action
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.adapter = AppPagerAdapter(this)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swiping is off, so pages change only through currentPage in observeViewModel, without
        // animation.
        binding.viewPager.isUserInputEnabled = false
        observeViewModel()
        loadInstalledApps()
    }

    fun loadInstalledApps() {
        // If a retained view model already holds a filled list, the scan is skipped, so a rotation
        // does not reload the apps.
        if (viewModel.allApps.isEmpty()) {
            // Items are appended to viewModel.allApps from an IO thread. The scope is not bound to
            // this activity's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                getInstalledApps(
                    this@MainActivity,
                    "com.example.gamelauncher"
                ).forEach {
                    Log.d("TAG", "makeListofAllApps: ${it.packageName}")
                    val icon = getAppIcon(this@MainActivity, it.packageName)
                    // Apps without an icon from getAppIcon, or with a null name, are skipped. The
                    // displayed name is the label loaded through the package manager.
                    if (icon != null && it.name != null) {
                        val name = it.loadLabel(packageManager).toString()
                        viewModel.allApps.add(AppItem(name, it.packageName, icon, false))
                    }
                }
                // Resumes on the main thread once the list is filled
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    fun observeViewModel() {
        // Observed with this activity as the lifecycle owner, so page changes apply only while it
        // is at least started.
        viewModel.currentPage.observe(this) {
            binding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun onStart() {
        super.onStart()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

}
