/*
 * Shows the splash layout for 1500 ms, then picks the next screen from the launching intent's
 * extras and finishes itself, so back does not return to the splash.
 */
package com.game.launcher.app.app.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.game.launcher.app.app.launcher.R

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Home starts this screen with subject 1 and goes back to the main screen; from consent
        // there is no subject and the language list comes next.
        Handler(Looper.getMainLooper()).postDelayed({
            // Any other value, including a missing extra read as the default 0, leads to
            // LanguageActivity.
            val next = if (intent.getIntExtra("subject", 0) == 1) MainActivity::class.java else LanguageActivity::class.java
            startActivity(Intent(this, next))
            // Finishing removes the splash from the back stack.
            finish()
        }, 1500L)
    }
}
