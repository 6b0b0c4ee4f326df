/*
 * Shows one advice article. The slug is resolved once from the launching intent, and the view
 * model loads the advice for it. The advice's HTML is rendered in a WebView, and a stylesheet from
 * assets is injected after each page finishes loading. A successful advice load triggers a load of
 * related previews, which fill the related list; any other advice state switches to the back
 * toolbar. Taps on page links and on related items leave the WebView through the redirector or
 * navigator. A slug of two characters or fewer sends the user home instead.
 */
package com.calvaria.feat_advice.details;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.LinkRedirector;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_advice.R;
import com.calvaria.feat_advice.binding.AdviceDetailsBinding;
import com.calvaria.feat_advice.di.DaggerAdviceComponent;
import com.calvaria.feat_advice.list.AdviceAdapter;
import com.calvaria.lib_video_player.FullscreenChromeClient;
import com.calvaria.model.advice.Advice;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.Content;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.RangeMath;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;
import com.calvaria.utils.share.ShareIntents;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.io.InputStream;
import java.util.List;

/**
 * Display the advice with the given slug.
 */
public final class AdviceActivity extends BaseActivity {
    /**
     * Set by AdviceActivityInjector; used to log opens of related articles.
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Set by AdviceActivityInjector; onCreate uses it to mark the onboarding reading steps done.
     */
    public BasePreferencesManager preferencesManager;

    /**
     * Set by AdviceActivityInjector; viewModelLazy reads it on first access, so that access must
     * come after injection.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Assigned in onCreate from the activity_advice layout. slugLazy also writes to it, so the
     * slug must not be resolved before onCreate sets it.
     */
    public AdviceDetailsBinding binding;

    private final kotlin.Lazy viewModelLazy;

    private final kotlin.Lazy slugLazy;

    private final AdviceAdapter relatedAdapter;

    public AdviceActivity() {
        // Built on the first getViewModel() call through the injected factory and scoped to this
        // activity, so the same AdviceViewModel is kept across configuration changes.
        viewModelLazy = kotlin.LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(AdviceViewModel.class));

        // Resolves the slug once, checking in order: the advice_preview parcelable, the
        // advice_slug string extra, then the last path segment of the intent data. Any missing or
        // null value returns the fallback, which is too short for onCreate's length check and
        // leads to a redirect home.
        slugLazy = kotlin.LazyKt.lazy(() -> {
            String slug = "";
            String found;
            if (getIntent().hasExtra("advice_preview")) {
                AdvicePreview preview = (AdvicePreview) getIntent().getParcelableExtra("advice_preview");
                if (preview == null) {
                    return slug;
                }
                // Side effect of the first resolution: the preview's category is bound to the
                // layout before the full advice arrives, which requires binding to be set already.
                getBinding().setAdviceCategory(preview);
                found = preview.getSlug();
                if (found == null) {
                    return slug;
                }
            } else if (getIntent().hasExtra("advice_slug")) {
                found = getIntent().getStringExtra("advice_slug");
                if (found == null) {
                    return slug;
                }
            } else {
                if (getIntent().getData() == null) {
                    return slug;
                }
                Uri data = getIntent().getData();
                if (data == null) {
                    return slug;
                }
                // For example, a path ending in /sleep-tips yields sleep-tips.
                found = data.getLastPathSegment();
                if (found == null) {
                    return slug;
                }
            }
            return found;
        });

        // Tapping a related item logs the open with the source related_article, then starts
        // another advice screen for that preview.
        relatedAdapter = new AdviceAdapter(false,
                item -> {
                    AdvicePreview preview = (AdvicePreview) item;
                    getAnalyticsModule().logOpenAdvice(preview.getSlug(), "related_article");
                    startActivity(Navigator.INSTANCE.adviceIntent(this, preview));
                    return Unit.INSTANCE;
                }, null, 4, null);
    }

    private String getSlug() {
        return (String) slugLazy.getValue();
    }

    private AdviceViewModel getViewModel() {
        return (AdviceViewModel) viewModelLazy.getValue();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final AdviceDetailsBinding getBinding() {
        return binding;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setBinding(AdviceDetailsBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getScreenName() {
        return "AdviceActivity";
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component on top of the app-wide core component and uses it to fill
        // this activity's injected fields.
        DaggerAdviceComponent.builder()
                .context(this)
                .appComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .injectAdviceActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_advice);
        // The binding must be stored before anything below, because the listeners, the observers
        // and slugLazy all reach it through getBinding().
        setBinding((AdviceDetailsBinding) contentBinding);

        getBinding().appBar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // The ratio is 1 with the bar fully expanded (offset 0) and 0 when fully collapsed.
            // For example, an offset of -150 over a 300 px range gives 0.5, which is then passed
            // through separate clamped curves for header and footer alpha.
            float ratio = 1.0F - (float) Math.abs(offset) / appBarLayout.getTotalScrollRange();

            // Custom curve for content alpha
            getBinding().setHeaderAlpha(RangeMath.instance.lerpClampedInverse(ratio, 0.2F, 0.8F));
            getBinding().setFooterAlpha(RangeMath.instance.lerpClamped(ratio, 0.2F, 0.9F));
        });

        // Tap handler bound to the layout that reloads the advice for the same slug, with the
        // loading state posted at once.
        getBinding().setAdviceViewModel(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().loadAdviceDelayed(getSlug());
            }
        });
        // Reloads related items only when the current advice resource holds data, since the
        // related query is built from that advice's category and id.
        getBinding().setDetailsViewModel(new SingleActionListener() {
            @Override
            public void onTap() {
                Resource<Advice> resource = getViewModel().getAdviceLiveData().getValue();
                if (resource != null) {
                    Advice advice = resource.getData();
                    if (advice != null) {
                        getViewModel().loadRelatedDelayed(advice);
                    }
                }
            }
        });
        // Opens a share chooser for the advice's link.
        getBinding().setDetailsHandler(new ShareListener() {
            @Override
            public void onShare(Advice advice) {
                startActivity(
                        ShareIntents.createShareChooser$default(
                                ShareIntents.INSTANCE,
                                AdviceActivity.this,
                                advice.getLink(),
                                null, 4, null
                        )
                );
            }
        });

        // Every advice state is first bound to the layout. Only SUCCESS with data sets up the
        // article; any other status shows the back toolbar.
        getViewModel().getAdviceLiveData().observe(this, resource -> {
            getBinding().setAdviceLoadState(resource);

            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                // Setup toolbar
                setupToolbar(getBinding().toolbar);

                // Fetch and fill related
                Advice advice = resource.getData();
                if (advice != null) {
                    // Related loading starts here, so it runs once per successful advice result,
                    // including after a retry.
                    getViewModel().loadRelated(advice);
                    getBinding().setAdvice(advice);

                    getBinding().webView.setWebChromeClient(new FullscreenChromeClient(
                            getBinding().coordinator,
                            getBinding().contentContainer
                    ));
                    getBinding().webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request,
                                                    WebResourceError error) {
                            // Logs the error description and request URL, then falls through to
                            // the default handling.
                            getTracker().e("advice, received error: "
                                    + (error == null ? null : error.getDescription())
                                    + " for request " + (request != null ? request.getUrl() : null));
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // Injects the stylesheet after every finished load, so the style
                            // element is added once the page head exists.
                            injectCss();
                            super.onPageFinished(view, url);
                        }

                        // Only used below API 24
                        @SuppressWarnings("deprecation")
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // From API 24 on, the request-based overload below handles navigation,
                            // so this older overload defers to the default.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                return super.shouldOverrideUrlLoading(webView, url);
                            }
                            if (url == null) {
                                return super.shouldOverrideUrlLoading(webView, url);
                            }
                            // Below API 24, a non-null URL goes to LinkRedirector, and returning
                            // true stops the WebView from loading it itself.
                            LinkRedirector.redirectDefault$default(LinkRedirector.INSTANCE,
                                    AdviceActivity.this, Uri.parse(url), false, 4, null);
                            return true;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            // Any request that carries a URL is sent out through LinkRedirector;
                            // returning true cancels the WebView's own load.
                            if (request != null) {
                                Uri url = request.getUrl();
                                if (url != null) {
                                    LinkRedirector.redirectDefault$default(LinkRedirector.INSTANCE,
                                            AdviceActivity.this, url, false, 4, null);
                                    return true;
                                }
                            }
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    });
                    // JavaScript has to be on for the javascript: URL used by injectCss to run.
                    getBinding().webView.getSettings().setJavaScriptEnabled(true);
                    Content content = advice.getContent();
                    String html;
                    // A missing content or html falls back to an empty document, so
                    // loadDataWithBaseURL never gets null html.
                    if (content == null || (html = content.getHtml()) == null) {
                        html = "";
                    }
                    getBinding().webView.loadDataWithBaseURL(
                            null, html,
                            "text/html; charset=UTF-8", null, null
                    );
                }
            } else {
                // No advice loaded or loading failed
                setupToolbar(getBinding().backToolbar);
            }
        });

        getViewModel().getRelatedLiveData().observe(this, resource -> {
            // The adapter is filled only on SUCCESS with data. Loading and error states reach the
            // layout through setDetailsLoadState alone, and the previous list stays in the
            // adapter.
            getBinding().setDetailsLoadState(resource);

            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<AdvicePreview> advices = resource.getData();
                if (advices != null) {
                    relatedAdapter.setAdvices(advices);
                }
            }
        });

        // Make title links clickable
        getBinding().titleView.setMovementMethod(LinkMovementMethod.getInstance());

        // Recycler view
        getBinding().recyclerView.setAdapter(relatedAdapter);
        getBinding().recyclerView.setLayoutManager(new NonScrollableLinearLayoutManager(this, 0, false, 6, null));

        // Load content
        // Redirect to home if cannot load the advice
        if (getSlug().length() <= 2) {
            startActivity(Navigator.homeIntentDefaults(Navigator.INSTANCE, this, false, 2, null));
            finish();
        } else {
            getViewModel().loadAdvice(getSlug());
        }

        // Update onboarding counters
        for (OnboardingStep step : CollectionsKt.listOf(new OnboardingStep[]{
                OnboardingStep.READ_ARTICLE,
                OnboardingStep.READ_ARTICLE_ALL
        })) {
            getPreferencesManager().getUpdatePreferences().markActionDone(step.name());
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        // Called for each advice state, so the action bar switches between toolbar and
        // backToolbar; the navigation button finishes the activity.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void injectCss() {
        // Reads all of style.css into a buffer sized by available(). It is Base64-encoded without
        // line wraps so it fits a single-line JavaScript string literal, then decoded in the page
        // by window.atob into a new style element in the head. Any failure is logged, and the page
        // keeps its own styling.
        try {
            InputStream inputStream = getAssets().open("style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);

            // Inject the stylesheet into the page head
            getBinding().webView.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('" + encoded + "');" +
                            "parent.appendChild(style)})()"
            );
        } catch (Exception e) {
            getTracker().e("Error injecting css: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
