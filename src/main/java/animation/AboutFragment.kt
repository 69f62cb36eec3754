/*
 * Shows an about screen whose buttons share the app link, open the rating and privacy pages in an
 * external viewer, show an info popup, or set the shared view model's currentPage to 0.
 * onCreateView inflates the binding; onViewCreated then takes the view model from a MainActivity
 * host, wires the click handlers and, when a network is available, loads the banner and passes an
 * ad unit id to AdManager.loadAd. bindViewModel runs first in onViewCreated so the back click can
 * reach currentPage.
 */
package animation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.AboutBinding
import com.game.launcher.app.app.launcher.ui.MainActivity
import ads.AdManager
import ads.ConnectivityChecker
import viewmodel.AdViewModel
import config.AdIds
import com.google.android.gms.ads.AdRequest

class AboutFragment : Fragment() {

    /**
     * Stays null when the host is not a MainActivity or has no view model; the back click then
     * does nothing.
     */
    private var viewModel: AdViewModel? = null
    lateinit var binding: AboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container: the fragment manager adds the returned root itself.
        binding = AboutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun bindViewModel() {
        if (activity is MainActivity) {
            val view = activity as MainActivity?
            view?.viewModel?.let { viewModel ->

                this.viewModel = viewModel
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.shareButton.setOnClickListener {
            // Share receives the link as an argument, while rate and privacy build theirs inside
            // their handlers.
            onShareClick("https://play.google.com/store/apps/details?id=com.example.demo",it)
        }
        binding.rateButton.setOnClickListener {
            onRateClick(it)
        }
        binding.privacyButton.setOnClickListener {
            onPrivacyClick(it)
        }
        binding.infoButton.setOnClickListener {
            onInfoClick(it)
        }
        // The banner loads only with a connection, and the same check is repeated with the
        // fragment's context before AdManager.loadAd.
        if (ConnectivityChecker.isConnected(binding.root.context)) {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            if (ConnectivityChecker.isConnected(context)) { // Check connectivity
                    AdManager.loadAd(context, activity, getString(AdIds.adUnitId))
                }
            }

    }
    private fun onBackClick(view: View) {
        // Back only sets currentPage to 0; this fragment is not popped here.
        viewModel?.currentPage?.value = 0
    }

    private fun onShareClick( url:String, view: View) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "Game Launcher App")
            putExtra(Intent.EXTRA_TEXT, "Application Link is : $url")
        }
        // createChooser shows the system picker each time instead of a default app.
        startActivity(Intent.createChooser(shareIntent, "Share Game Launcher "))
    }

    private fun onRateClick(view: View) {
        val link =
            "https://play.google.com/store/apps/details?id=com.example.demo"

        // Open the link in a browser
        openUrl(link)


    }

    private fun onPrivacyClick(view: View) {

        openUrl("https://policy.example/privacy-policy.html")

    }
    /**
     * Any exception from parsing or starting the activity, such as no app able to view the URI, is
     * caught and only logged, so the tap shows nothing.
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("ss", "dialogOpenPrivacyPolicy: ")
        }
    }

    /**
     * The popup is shown through the activity's support fragment manager under the tag showPopup,
     * so the host must be an AppCompatActivity for the cast to pass.
     */
    private fun onInfoClick(view: View) {
        val popupFragment = InfoFragment()
        popupFragment.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "showPopup"
        )
    }
}
