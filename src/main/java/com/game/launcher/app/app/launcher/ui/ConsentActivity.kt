/*
 * Entry screen that gathers ad consent before the app moves on to SplashActivity. onCreate first
 * checks connectivity. When online, it requests a consent info update through the User Messaging
 * Platform, then shows a consent form only if one is required. The offline branch and a failed
 * update both start SplashActivity directly, so the launch continues even when the consent step is
 * skipped or fails.
 */
package com.game.launcher.app.app.launcher.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import databinding.ActivityConsentBinding

class ConsentActivity : AppCompatActivity() {

    lateinit var consentInformation: ConsentInformation
    lateinit var binding: ActivityConsentBinding

    /**
     * On API 23 and above this is true only when the active network reports Wi-Fi or cellular
     * transport, so other transports such as Ethernet count as offline. Older releases fall back
     * to the NetworkInfo isConnected check.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return activeNetworkInfo.isConnected
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Offline launches skip the consent update entirely but still open SplashActivity.
        if (isNetworkAvailable(this)) {

            // Built with default settings, with no debug geography or age tag.
            val params = ConsentRequestParameters.Builder().build()

            // consentInformation is assigned only on this online path. Because the property is
            // lateinit, reading it after an offline launch would throw.
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                {
                    // Runs only after the consent update succeeds; SplashActivity opens once the
                    // form is dismissed or not needed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                        consentInformation.canRequestAds()
                        startActivity(Intent(this, SplashActivity::class.java))
                    }
                },
                {
                    // A failed consent update still opens SplashActivity.
                    startActivity(Intent(this, SplashActivity::class.java))
                }
            )
        } else {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }
}
