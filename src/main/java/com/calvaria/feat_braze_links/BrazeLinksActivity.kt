/*
 * Turns a tracking link from an incoming VIEW intent into its real destination and opens it. On an
 * IO thread it parses the intent's data string, opens an HTTP connection that does not follow
 * redirects, reads the Location header and turns it into a Uri. Back on the main thread it saves
 * the UTM parameters, passes the Uri to LinkRedirector and finishes. Any error along the chain is
 * logged and also finishes the activity. The subscription is kept so that onDestroy can dispose
 * it.
 */
package com.calvaria.feat_braze_links

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.core.deeplink.LinkRedirector
import com.calvaria.core.injection.CoreComponentLocator
import com.calvaria.core.viewmodel.BaseActivity
import com.calvaria.feat_braze_links.di.DaggerBrazeLinksComponent
import com.calvaria.preferences.BasePreferencesManager
import com.calvaria.utils.toast.ToastFactory
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

class BrazeLinksActivity : BaseActivity() {
    @Inject
    lateinit var preferencesManager: BasePreferencesManager

    @Inject
    lateinit var toaster: ToastFactory

    @Inject
    lateinit var analytics: AnalyticsLogger

    private var disposable: Disposable? = null

    override fun injectDependencies() {
        DaggerBrazeLinksComponent.builder()
            .context(this)
            .coreComponent(CoreComponentLocator.locate(applicationContext))
            .build()
            .injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BrazeLinksLayouts.layoutId)
        if (intent.action == Intent.ACTION_VIEW) {
            // Every map step runs on the IO scheduler. An exception in any step, such as a
            // malformed URL or a missing header, skips the remaining steps and reaches onLinkError
            // on the main thread.
            disposable =
                Flowable.just(intent.dataString)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(::parseUrl)
                    .map(::openRedirectConnection)
                    .map(::resolveRedirectLocation)
                    .map(::toUri)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ onLinkResolved(it) }, ::onLinkError)
        } else {
            getLogger().error("Intent action is not ACTION_VIEW")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a result that is still pending from reaching an activity that has
        // already been destroyed.
        disposable?.dispose()
    }

    override fun getScreenName(): String = "BrazeLinksActivity"

    private fun parseUrl(url: String): URL = URL(url)

    // Redirects are not followed, so the target can be read from the Location header.
    private fun openRedirectConnection(url: URL): HttpURLConnection =
        (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection)
            .apply {
                instanceFollowRedirects = false
            }

    /**
     * Reading the header sends the request. If Location is absent, getHeaderField returns null and
     * the URL constructor throws, as it does for a relative location. The finally block
     * disconnects in both the success and failure cases.
     */
    private fun resolveRedirectLocation(connection: HttpURLConnection): String =
        try {
            URL(connection.getHeaderField("Location")).toString()
        } finally {
            connection.disconnect()
        }

    private fun toUri(url: String): Uri = Uri.parse(url)

    private fun onLinkResolved(uri: Uri) {
        // The UTM parameters are stored before redirecting, so the screen that is opened can
        // already read them.
        saveUtmParameters(uri)
        LinkRedirector.INSTANCE.redirect(this, uri, true)
        finish()
    }

    private fun onLinkError(e: Throwable) {
        getLogger().error("Can't retrieve url: ${e.message}")
        finish()
    }

    private fun saveUtmParameters(uri: Uri) {
        preferencesManager.sessionPreferences.saveUtmParams(uri)
        getLogger().debug("UTM parameters saved: ${preferencesManager.sessionPreferences.utmParams}")
    }
}
