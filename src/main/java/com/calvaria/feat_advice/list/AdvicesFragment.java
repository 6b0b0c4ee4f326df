/*
 * Shows the advice home screen: the latest advice at the top and category sections below, driven
 * by an AdvicesViewModel shared with the host activity. injectDependencies must run before the
 * view model is first used, because the lazy view model reads the injected factory. onCreateView
 * binds the layout, observes the advice and categories LiveData, restores saved data, and starts
 * loads only for data not already in a success state. onSaveInstanceState writes the current data
 * back under the same two keys that onCreateView reads.
 */
package com.calvaria.feat_advice.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_advice.Layouts;
import com.calvaria.feat_advice.binding.AdviceDetailBaseBinding;
import com.calvaria.feat_advice.di.AdviceComponent;
import com.calvaria.feat_advice.di.DaggerAdviceComponent;
import com.calvaria.model.advice.AdviceCategory;
import com.calvaria.model.advice.AdvicePreview;
import com.calvaria.model.advice.CategorySlugs;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdvicesFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Built on first use, once requireContext can succeed. Its listener routes section events to
     * analytics, navigation and the view model.
     */
    private final Lazy<SectionAdapter> categoryAdapterLazy;
    /**
     * Scoped to the activity through requireActivity, so the view model and its LiveData outlive
     * this fragment's view and are shared with anything else in the activity that asks for the
     * same class.
     */
    private final Lazy<AdvicesViewModel> viewModelLazy;

    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Receives CoreComponent's toast factory through AdvicesFragmentInjector.setTracker.
     */
    public ToastFactory tracker;

    public AnalyticsLogger analyticsModule;

    public AdvicesFragment() {
        this.viewModelLazy = LazyKt.lazy(() -> {
            ViewModel viewModel = ViewModelProviders.of((requireActivity()), getViewModelFactory()).get(AdvicesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel,
                    "ViewModelProviders.of(requireActivity(), viewModelFactory)[AdvicesViewModel::class.java]");
            return (AdvicesViewModel) viewModel;
        });
        this.categoryAdapterLazy = LazyKt.lazy(() -> {
            final AdvicesFragment thisFragment = this;
            SectionListener listener = new SectionListener() {
                @Override
                public void onCategoryClick(AdviceCategory category) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    thisFragment.getAnalyticsModule().logSeeAllCategory(category.getSlug());
                    Fragment f = thisFragment;
                    Navigator navigator = Navigator.INSTANCE;
                    Context fContext = f.requireContext();
                    Intrinsics.checkNotNullExpressionValue(fContext, "requireContext()");
                    f.startActivity(navigator.adviceSearchCategoryIntent(fContext, category));
                }

                @Override
                public void loadItems(AdviceCategory category, Function1<? super List<AdvicePreview>,
                        Unit> success, Function0<Unit> failure) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    Intrinsics.checkNotNullParameter(success, "success");
                    Intrinsics.checkNotNullParameter(failure, "failure");
                    thisFragment.getViewModel().loadCategoryAdvice(category, success, failure);
                }

                @Override
                public void onItemClick(AdviceCategory category, AdvicePreview article) {
                    Intrinsics.checkNotNullParameter(category, "category");
                    Intrinsics.checkNotNullParameter(article, "article");
                    thisFragment.getAnalyticsModule().logOpenAdvice(article.getSlug(),
                            Intrinsics.stringPlus("category_", category.getSlug()));
                    thisFragment.openAdvice(article);
                }
            };
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new SectionAdapter(context, listener);
        });
    }

    /**
     * The binding always receives the resource, so its loading and error views follow the status.
     * The adapter changes only on SUCCESS with non-null data, and shows only the categories kept
     * by CategorySlugs.filterBySlugs.
     */
    private static void bindCategories(AdviceDetailBaseBinding binding, AdvicesFragment fragment, Resource<List<AdviceCategory>> categories) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        binding.setSecondaryResource(categories);
        if (categories.getStatus() == ResourceStatus.SUCCESS) {
            List<AdviceCategory> data = categories.getData();
            if (data != null) {
                fragment.getCategoryAdapter().updateCategories(CategorySlugs.filterBySlugs(data));
            }
        }
    }

    /**
     * Same pattern as bindCategories: the status is always bound, but the item only on SUCCESS
     * with non-null data, so an error leaves the last shown item in place.
     */
    private static void bindLatestAdvice(AdviceDetailBaseBinding binding, Resource<AdvicePreview> adviceResource) {
        binding.setResource(adviceResource);
        if (adviceResource.getStatus() == ResourceStatus.SUCCESS) {
            AdvicePreview data = adviceResource.getData();
            if (data != null) {
                binding.setItem(data);
            }
        }
    }

    private final SectionAdapter getCategoryAdapter() {
        return this.categoryAdapterLazy.getValue();
    }

    private final AdvicesViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    private final void openAdvice(AdvicePreview advicePreview) {
        Navigator navigator = Navigator.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        startActivity(navigator.adviceIntent(context, advicePreview));
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not run; the throw null after
     * it is never reached.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger module = analyticsModule;
        if (module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
        return module;
    }

    /**
     * The same check for the factory. The lazy view model calls this, so using the view model
     * before injectDependencies throws.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return factory;
    }

    @Override
    public String getScreenName() {
        return "AdvicesFragment";
    }

    @Override
    public void injectDependencies() {
        // A new component is built on each call from this fragment's context and the app-wide
        // CoreComponent located from the application context.
        AdviceComponent.Builder builder = DaggerAdviceComponent.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AdviceComponent.Builder contextBuilder = builder.context(context);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        contextBuilder.appComponent(locator.locate(applicationContext)).build().injectAdvicesFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AdviceDetailBaseBinding binding =
                DataBindingUtil.inflate(inflater, Layouts.advicesFragment, container, false);
        // The observers are tied to the view lifecycle, so they stop when this view is destroyed,
        // and the next view adds new ones.
        getViewModel().getAdvice().observe(getViewLifecycleOwner(),
                adviceResource -> bindLatestAdvice(binding, adviceResource));
        getViewModel().getCategories().observe(getViewLifecycleOwner(),
                categories -> bindCategories(binding, this, categories));
        // Retry restarts both loads, not only the one that failed.
        binding.setRetryHandler(new SingleActionListener() {
            @Override
            public void onTap() {
                AdvicesFragment.this.getViewModel().scheduleAdviceLoad();
                AdvicesFragment.this.getViewModel().scheduleCategoryLoad();
            }
        });
        binding.setListener(new AdviceActionListener() {
            @Override
            public void onAdviceOpen(AdvicePreview article) {
                Intrinsics.checkNotNullParameter(article, "advicePreview");
                AdvicesFragment.this.getAnalyticsModule().logOpenAdvice(article.getSlug(), "latest");
                AdvicesFragment.this.openAdvice(article);
            }

            // This callback logs the navigation and opens the advice search screen; it does not
            // reload any data.
            @Override
            public void onRetry() {
                AdvicesFragment.this.getAnalyticsModule().logGoToAdviceSearch();
                Fragment fragment = AdvicesFragment.this;
                Navigator navigator = Navigator.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                fragment.startActivity(navigator.adviceSearchIntent(context));
            }
        });
        // The adapter is the lazy category adapter, so it is created on the first view creation
        // and reused if the view is rebuilt.
        binding.recyclerView.setAdapter(getCategoryAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Restored values are set as SUCCESS before the checks below, so data saved across a
        // configuration change prevents a new load. The key names must match onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("latest_advice")) {
                getViewModel().getAdvice().setValue(Resource.factory.success(savedInstanceState.getParcelable("latest_advice")));
            }
            if (savedInstanceState.containsKey("categories")) {
                ArrayList<AdviceCategory> categoriesList = savedInstanceState.getParcelableArrayList("categories");
                if (categoriesList != null) {
                    getViewModel().getCategories().setValue(Resource.factory.success(categoriesList));
                }
            }
        }
        Resource<AdvicePreview> latestAdviceResource = getViewModel().getAdvice().getValue();
        ResourceStatus latestAdviceStatus = null;
        if (latestAdviceResource != null) {
            latestAdviceStatus = latestAdviceResource.getStatus();
        }
        // A null resource counts as not loaded. On first creation the value is null, so initAdvice
        // runs; after a restore it is SUCCESS and nothing is requested.
        if (latestAdviceStatus != ResourceStatus.SUCCESS) {
            getViewModel().initAdvice();
        }
        Resource<List<AdviceCategory>> categoriesResource = getViewModel().getCategories().getValue();
        // The same rule for categories: any status other than SUCCESS, including loading or error,
        // triggers loadCategories.
        if ((categoriesResource != null ? categoriesResource.getStatus() : null) != ResourceStatus.SUCCESS) {
            getViewModel().loadCategories();
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Data is saved whenever it is present, whatever the resource status, and it comes back as
        // SUCCESS on restore.
        super.onSaveInstanceState(outState);
        Resource<AdvicePreview> advice = getViewModel().getAdvice().getValue();
        if (advice != null) {
            AdvicePreview data = advice.getData();
            if (data != null) {
                outState.putParcelable("latest_advice", data);
            }
        }
        Resource<List<AdviceCategory>> categories = getViewModel().getCategories().getValue();
        if (categories != null) {
            List<AdviceCategory> data2 = categories.getData();
            if (data2 != null) {
                // Copied into an ArrayList because putParcelableArrayList takes that type.
                outState.putParcelableArrayList("categories", new ArrayList(data2));
            }
        }
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates a fragment with no arguments; its dependencies arrive later through
         * injectDependencies.
         */
        public final AdvicesFragment newInstance() {
            return new AdvicesFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
