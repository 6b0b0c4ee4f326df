/*
 * Shows the members who liked a news post and opens a member's profile when a row is tapped.
 * onCreate reads the post id from the launching intent and wires the adapter and a retry action to
 * the view model. It then observes the view model's likes resource, which drives both the
 * binding's state and the adapter's rows.
 */
package com.calvaria.likes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.R;
import com.calvaria.base.ActivityInjectorBase;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.binding.ActivityLikesBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.news.News;
import com.calvaria.model.news.NewsLike;
import com.calvaria.model.state2.Resource;
import com.calvaria.ui.image.SingleActionListener;

import java.util.List;

/**
 * The members who liked a post; a row opens the member's profile.
 */
public final class LikesActivity extends ActivityInjectorBase {

    private static final String EXTRA_NEWS = "news";
    private static final String EXTRA_NEWS_ID = "news_id";

    /**
     * Set by LikesActivityMembersInjector and read in onCreate to build the view model.
     */
    public ViewModelFactory viewModelFactory;

    /**
     * Only the news object is put in the intent; EXTRA_NEWS_ID is read only when that object is
     * absent.
     */
    public static Intent intentFor(Context context, News news) {
        Intent intent = new Intent(context, LikesActivity.class);
        intent.putExtra(EXTRA_NEWS, news);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLikesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_likes);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(getString(R.string.likes_title));

        News news = getIntent().getParcelableExtra(EXTRA_NEWS);
        // The feed sends the news itself, the navigator only its id.
        long newsId = news == null ? getIntent().getLongExtra(EXTRA_NEWS_ID, 0L) : news.getId();
        LikesViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(LikesViewModel.class);
        LikesAdapter adapter = new LikesAdapter(profile -> startActivity(Navigator.INSTANCE.profileIntent(this, profile)));
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        // The retry tap reloads the same post's likes.
        binding.setPresenter(new SingleActionListener() {
            @Override
            public void onTap() {
                viewModel.loadLikes(newsId);
            }
        });
        viewModel.getLikes().observe(this, (Resource<List<NewsLike>> resource) -> {
            binding.setResource(resource);
            // Resources without data, such as loading or error, leave the current rows in place,
            // while the binding still receives every resource.
            if (resource != null && resource.getData() != null) {
                adapter.setLikes(resource.getData());
            }
        });
        // Starts the first load after the observer is registered, so the loading state reaches the
        // binding.
        viewModel.loadLikes(newsId);
    }

    @Override
    public String getScreenName() {
        return "LikesActivity";
    }
}
