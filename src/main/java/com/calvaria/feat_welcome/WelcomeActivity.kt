/*
 * Hosts the welcome screen. onCreate inflates the layout, logs attribution and a screen view, and
 * either plays a one-time intro animation or sets the views' alphas directly. It then resolves the
 * launch intent as a dynamic link. Whatever the outcome, the link callbacks end in
 * applyOnboardingState, which sets showFullOnboarding, rebuilds the pager adapter and dots and
 * starts an auto-scroll timer. PageAdapter reads layouts, which depends on that flag, so the flag
 * has to be set before the adapter is assigned. The invite page shows the inviter profile that the
 * link handler saves just before it calls applyOnboardingState(true).
 */
package com.calvaria.feat_welcome

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.Navigator
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_welcome.databinding.ActivityWelcomeBaseBinding
import com.calvaria.feat_welcome.databinding.WelcomeMemberInvitePageBinding
import com.calvaria.feat_welcome.di.DaggerWelcomeComponent
import com.calvaria.lib_fdl.DynamicLinks
import com.calvaria.lib_remote_config.RemoteConfigFetcher
import com.calvaria.model.profile.Profile
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.tracking.adjust.AdjustAttributionProvider
import com.calvaria.utils.DisplayUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WelcomeActivity : BaseActivity() {

    @Inject
    lateinit var analyticsModule: AnalyticsLogger

    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var adjustManager: AdjustAttributionProvider

    @Inject
    lateinit var remoteConfigManager: RemoteConfigFetcher

    @Inject
    lateinit var firebaseDynamicLinksManager: DynamicLinks

    /**
     * Set only in onCreate by setContentView. Every later use goes through !!, so touching it
     * before then throws.
     */
    var binding: ActivityWelcomeBaseBinding? = null
        private set
    private val accelerateInterpolator = AccelerateDecelerateInterpolator()
    /**
     * Defaults to true, but no adapter exists until applyOnboardingState runs, so the pager never
     * shows pages under this default.
     */
    private var showFullOnboarding: Boolean = true
    private var autoScrollDisposable: Disposable? = null

    /**
     * Recomputed on each read from showFullOnboarding, so getCount and instantiateItem always
     * agree with the current flag. The invite page is index 0 only in full mode.
     */
    val layouts: IntArray
        get() = if (showFullOnboarding)
            intArrayOf(R.layout.welcome_member_invite_page, R.layout.welcome_intro_page_1, R.layout.welcome_intro_page_2, R.layout.welcome_intro_page_3)
        else
            intArrayOf(R.layout.welcome_intro_page_1, R.layout.welcome_intro_page_2, R.layout.welcome_intro_page_3)

    override fun injectDependencies() {
        // Builds the component from this activity and the core component located through the
        // application context, then fills this activity's @Inject fields.
        DaggerWelcomeComponent.builder()
                .activity(this)
                .coreComponent(CoreComponentLocator.locate(applicationContext))
                .build()
                .inject(this)
    }

    private fun handleDynamicLink() {
        // Both the success and failure callbacks call applyOnboardingState, so the pager is
        // populated only once the link resolution reports back.
        firebaseDynamicLinksManager
            .resolveIntent(
                intent,
                { pendingDynamicLinkData ->
                    logger.d("got FDL : $pendingDynamicLinkData")

                    val deepLink = pendingDynamicLinkData.path
                    // A missing path or one without the substring "invite" gives the three-page
                    // flow; for example, a path "/invite" gives the four-page flow.
                    if (deepLink == null || !deepLink.contains("invite")) {
                        applyOnboardingState(false)
                        return@resolveIntent
                    }

                    val userIdStr = pendingDynamicLinkData.getQueryParameter("id")
                    // A missing or non-numeric id falls back to 0.
                    val userId = userIdStr?.toLongOrNull() ?: 0L

                    // The inviter is saved before applyOnboardingState(true) recreates the
                    // adapter, so instantiateItem for the invite page can read it back from
                    // session preferences.
                    val ses = preferencesManager.sessionPreferences
                    // Profile is a Java class, so the defaults go through its mask constructor: every
                    // field but id, name, avatar and first name takes its default.
                    ses.saveInviter(Profile(
                        userId,
                        pendingDynamicLinkData.getQueryParameter("full_name"),
                        null,
                        pendingDynamicLinkData.getQueryParameter("avatar"),
                        null, null, null, null, null, null, false, 0,
                        pendingDynamicLinkData.getQueryParameter("first_name"),
                        null, null, null, null, null, null, null, false,
                        0x1FEFF4, null))


                    // Receives 0 when the id was absent or not numeric.
                    analyticsModule.logOpenAppFromInvite(userId)
                    applyOnboardingState(true)
                },
                { exception ->
                    logger.e("Couldn't retrieve FDL link : " + exception.message)
                    applyOnboardingState(false)
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        // The attribution is converted with toString only when it is non-null; otherwise null is
        // passed on.
        analyticsModule.setAdjustAttribution(adjustManager.getAttribution()?.toString())
        analyticsModule.logScreenView("view_welcome", null, null, null)

        // The button logs the event and then opens the registration landing page through the
        // Navigator intent.
        binding!!.setListener(object : WelcomeActionListener {
            override fun onButtonClick() {
                analyticsModule.logGoToLogInSignUp()
                startActivity(Navigator.registerLandingPageIntent(this@WelcomeActivity))
            }
        })

        // First-launch intro. The animators all start together, and their delays form one
        // timeline: the logo fades in over 0–400 ms; the background and title fade in over 200–600
        // ms. From 1000 ms the title fades out (to 1400 ms), while the logo fades out and the
        // background tints and moves from 180 dp to 42 dp (to 1800 ms). The root fades in over
        // 1500–2300 ms.
        if (preferencesManager.miscPreferences.isFirstTimeOpen) {
            val animatorSet = AnimatorSet()

            val fadeInLogo = ObjectAnimator
                    .ofFloat(binding!!.logoImage, "alpha", 0.0f, 1.0f)
                    .setDuration(400L)
            fadeInLogo.interpolator = accelerateInterpolator

            val fadeInImage = ObjectAnimator
                    .ofFloat(binding!!.backgroundImage, "alpha", 0.0f, 1.0f)
                    .setDuration(400L)
            fadeInImage.startDelay = 200L
            fadeInImage.interpolator = accelerateInterpolator

            val fadeInTitle = ObjectAnimator
                    .ofFloat(binding!!.titleText, "alpha", 0.0f, 1.0f)
                    .setDuration(400L)
            fadeInTitle.startDelay = 200L
            fadeInTitle.interpolator = accelerateInterpolator

            val fadeOutLogo = ObjectAnimator
                    .ofFloat(binding!!.logoImage, "alpha", 1.0f, 0.0f)
                    .setDuration(800L)
            fadeOutLogo.startDelay = 1000L
            fadeOutLogo.interpolator = accelerateInterpolator

            val fadeOutTitle = ObjectAnimator
                    .ofFloat(binding!!.titleText, "alpha", 1.0f, 0.0f)
                    .setDuration(400L)
            fadeOutTitle.startDelay = 1000L
            fadeOutTitle.interpolator = accelerateInterpolator

            val colorTransition = ObjectAnimator
                    .ofObject(binding!!.backgroundImage, "colorFilter", ArgbEvaluator(),
                              ContextCompat.getColor(this, R.color.welcome_logo_color_start),
                              ContextCompat.getColor(this, R.color.welcome_logo_color_end)).setDuration(800)
            colorTransition.startDelay = 1000L
            colorTransition.interpolator = accelerateInterpolator

            val logoMove = ObjectAnimator
                    .ofFloat(binding!!.backgroundImage, "y", DisplayUtils.INSTANCE.dpToPx(this, 180F).toFloat(), DisplayUtils.INSTANCE.dpToPx(this, 42F).toFloat())
                    .setDuration(800L)
            logoMove.startDelay = 1000L
            logoMove.interpolator = accelerateInterpolator

            val fadeInFullContent = ObjectAnimator.ofFloat(binding!!.rootLayout, "alpha", 0.0f, 1.0f)
                .setDuration(800)
            fadeInFullContent.startDelay = 1500
            fadeInFullContent.interpolator = accelerateInterpolator


            animatorSet.playTogether(fadeInLogo, fadeInImage, fadeInTitle, fadeOutLogo, fadeOutTitle, colorTransition, logoMove, fadeInFullContent)
            // Marked done before the animation starts, so the intro counts as shown even if the
            // activity finishes mid-animation; later launches take the else branch.
            preferencesManager.miscPreferences.markFirstTimeOpenDone()
            animatorSet.start()
        } else {
            // Without the intro, the logo, title and background stay hidden, while the overlay and
            // root are fully visible straight away.
            binding!!.logoImage.alpha = 0.0f
            binding!!.titleText.alpha = 0.0f
            binding!!.backgroundImage.alpha = 0.0f
            binding!!.overlayImage.alpha = 1.0f
            binding!!.rootLayout.alpha = 1.0f
        }

        // The pager stays without an adapter until this resolution calls back.
        handleDynamicLink()

        // Keeps the dots in step with the pager for both swipes and auto-scroll.
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                binding!!.dotsIndicator.selection = position
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    private fun applyOnboardingState(isMemberInvite: Boolean) {
        showFullOnboarding = isMemberInvite

        // Matches layouts.size: 4 with the invite page, 3 without.
        binding!!.dotsIndicator.numberOfDots = if (showFullOnboarding) 4 else 3

        // A fresh adapter makes the pager re-read getCount under the new flag, and the selection
        // is reset to the first page.
        binding!!.viewPager.adapter = PageAdapter()
        binding!!.viewPager.setCurrentItem(0, false)
        binding!!.dotsIndicator.selection = 0

        // auto scrolling of image pages
        val pagesCount = (if (showFullOnboarding) 3L else 2L)
        // Emits pagesCount ticks, the first after 7000 ms and then every 7000 ms, so the pager
        // advances once per tick from page 0 to the last page: 3 steps for 4 pages, 2 steps for 3
        // pages. Each call disposes the previous timer before subscribing a new one, so a second
        // call replaces the first timer.
        autoScrollDisposable?.dispose()
        autoScrollDisposable = Observable.intervalRange(0L, pagesCount, 7000L, 7000L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val page = binding!!.viewPager.currentItem
                logger.d("auto scroll, item is " + page)
                // Advances only while the index is below 3, the last index in four-page mode.
                // Because currentItem is read on each tick, a manual swipe shifts where the timer
                // continues from.
                if (page < 3) {
                    binding!!.viewPager.setCurrentItem(binding!!.viewPager.currentItem + 1, true)
                }
            }
    }

    /**
     * Name reported for this screen by the base activity.
     */
    override fun getScreenName(): String {
        return "WelcomeActivity"
    }

    override fun onDestroy() {
        // Stops the timer so that no further tick dereferences binding after destruction.
        autoScrollDisposable?.dispose()
        autoScrollDisposable = null
        super.onDestroy()
    }

    /**
     * An inner class, so it can read the activity's layouts and preferencesManager.
     */
    inner class PageAdapter : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated with attachToRoot false; the view is added to the container explicitly
            // below, and the root view is also returned as the page key.
            val binder = DataBindingUtil.inflate<ViewDataBinding>(inflater, layouts[position], container, false)

            // Only the invite layout's binding type receives the inviter profile. For the intro
            // pages, no item is set.
            if (binder is WelcomeMemberInvitePageBinding) {
                binder.setItem(preferencesManager.sessionPreferences.inviterProfile)
            }

            container.addView(binder.root)

            return binder.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object is the root view that instantiateItem returned, so it can be removed
            // directly.
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Because the page key is the view itself, a view matches only its own key.
            return view == obj
        }
    }

    companion object
}
