/*
 * Shows the five selectable languages in a vertical list and moves on to the main screen when done
 * is tapped. Items start unselected and go to LanguageAdapter together with this activity. The
 * done button starts MainActivity without finishing this activity.
 */
package com.game.launcher.app.app.launcher.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.LanguageAdapter
import app.model.LanguageItem
import app.res.Drawables
import com.game.launcher.app.app.launcher.R

class LanguageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        // Every entry starts with selected false, so no language is marked when the list first
        // appears.
        val languages = arrayListOf(
            LanguageItem("English", Drawables.flagEnglish, false),
            LanguageItem("Spanish", Drawables.flagSpanish, false),
            LanguageItem("French", Drawables.flagFrench, false),
            LanguageItem("German", Drawables.flagGerman, false),
            LanguageItem("Hindi", Drawables.flagHindi, false)
        )
        val list = findViewById<RecyclerView>(R.id.languageList)
        // A RecyclerView shows no rows without a layout manager; this one stacks them vertically.
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = LanguageAdapter(this, languages)

        findViewById<View>(R.id.languageDone).setOnClickListener {
            // No finish call follows, so this screen stays on the back stack under MainActivity.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
