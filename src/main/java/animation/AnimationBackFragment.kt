/*
 * Runs a timed wait screen: when the shared currentPage becomes 4, a counter animates from 1 to
 * 100 percent over 10 seconds and, after the same 10 seconds, the view model is sent back to page
 * 0, through an interstitial when AdManager already holds one. onViewCreated binds the view model
 * from a MainActivity host, loads the banner when connected, then observes currentPage and
 * selectedApp, whose name and icon fill the header. The main-looper handler carries the delayed
 * return and is cleared in onDestroy.
 */
package animation

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.AnimationBinding
import com.game.launcher.app.app.launcher.ui.MainActivity
import ads.AdManager
import ads.ConnectivityChecker
import viewmodel.AdViewModel
import config.AdIds
import com.google.android.gms.ads.AdRequest

class AnimationBackFragment : Fragment() {

    private lateinit var binding: AnimationBinding
    private var viewModel: AdViewModel? = null
    /**
     * Main-looper handler, so the delayed return sets the LiveData value on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without attachment nothing is bound or observed; only an error is logged.
        if (isAdded) {
            initViewModel()
            loadAd()
            observeViewModel()
        } else {
            Log.e("AnimationBackFragment", "Fragment not attached to an activity yet.")
        }
    }

    private fun initViewModel() {
        // The as? cast yields null for any other host, which leaves viewModel null and both
        // observers unregistered.
        val activity = activity as? MainActivity
        viewModel = activity?.viewModel

        if (viewModel == null) {
            Log.e(
                "AnimationBackFragment",
                "Failed to initialize ViewModel: Activity is not of type MainActivity or is null."
            )
        }
    }

    private fun loadAd() {
        // A missing context and a missing network log the same message.
        context?.let {
            if (ConnectivityChecker.isConnected(requireContext())) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
                if (ConnectivityChecker.isConnected(context)) { // Check connectivity
                    AdManager.loadAd(context, activity, getString(AdIds.adUnitId))
                }
            } else {
                Log.e("AnimationBackFragment", "Context is null or network is not connected.")
            }
        } ?: Log.e("AnimationBackFragment", "Context is null or network is not connected.")
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed, so
        // binding is not touched afterwards.
        viewModel?.currentPage?.observe(
            viewLifecycleOwner,
            object : Observer<Int?> {
                override fun onChanged(position: Int?) {
                    // State 4 starts the progress and the delayed return
                    if (position == 4) {
                        animateProgress()
                        // Both use 10000 ms, so the counter reaches 100% as the return fires; a
                        // repeated 4 starts another pair beside any still running.
                        scheduleBackNavigation()
                    }
                }
            })

        // A null selection leaves the previous title and icon in place.
        viewModel?.selectedApp?.observe(viewLifecycleOwner) { item ->
            item?.let {
                binding.titleText.text = it.name
                binding.appIcon.setImageDrawable(it.icon)
            }
        }
    }

    private fun scheduleBackNavigation() {
        handler.postDelayed({
            // With an interstitial loaded, the return waits for the ad's callback; otherwise
            // currentPage is reset at once.
            if (AdManager.loadedAd != null) {
                // navigateBack is the ad's callback, so page 0 is set only when AdManager invokes
                // it.
                AdManager.showAd(requireActivity()) { navigateBack() }
            } else {
                viewModel?.currentPage?.value = 0
            }
        }, 10000L)
    }

    private fun navigateBack() {
        viewModel?.currentPage?.value = 0
    }

    private fun animateProgress() {
        // The last frame shows 100%, and each update writes the current value as a percentage.
        ValueAnimator.ofInt(1, 100).apply {
            duration = 10000L
            addUpdateListener { animation -> onProgressUpdate(animation) }
            start()
        }
    }

    private fun onProgressUpdate(animation: ValueAnimator) {
        // The cast holds because the animator was made with ofInt.
        val progress = animation.animatedValue as Int
        binding.progressText.text = "$progress%"
    }

    override fun onDestroy() {
        // A return still pending would run on a detached fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

    }

    companion object
}
