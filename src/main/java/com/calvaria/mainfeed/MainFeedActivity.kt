package com.calvaria.mainfeed

import android.os.Bundle
import com.calvaria.R
import com.calvaria.core.viewmodel.BaseActivity

/**
 * The news feed's screen: it holds one MainFeedFragment, as the inbox's screen holds its fragment.
 * Started by Navigator.newsfeedIntent (the onboarding's news feed action).
 */
class MainFeedActivity : BaseActivity() {

    // The fragment injects its own dependencies.
    override fun injectDependencies() {
    }

    override fun getScreenName(): String = "MainFeedActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_feed)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MainFeedFragment()).commit()
        }
    }
}
