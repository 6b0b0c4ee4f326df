/*
 * Holds one post's likes as a LiveData resource that moves from loading to success or error.
 * loadLikes asks the applications API for a post's likes and keeps the returned subscription. A
 * new load or onCleared disposes of that subscription, so the earlier request no longer posts its
 * result.
 */
package com.calvaria.likes;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.R;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.model.news.NewsLike;
import com.calvaria.model.state2.Resource;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import java.util.List;

/**
 * Loads the members who liked a post.
 */
public final class LikesViewModel extends ViewModel {

    private final Application application;
    private final ApplicationsApi newsRepository;
    private final MutableLiveData<Resource<List<NewsLike>>> likes = new MutableLiveData<>();
    private Disposable disposable;

    public LikesViewModel(Application application, ApplicationsApi newsRepository) {
        this.application = application;
        this.newsRepository = newsRepository;
    }

    public final MutableLiveData<Resource<List<NewsLike>>> getLikes() {
        return likes;
    }

    public final void loadLikes(long newsId) {
        // LiveData's setValue must run on the main thread, so loadLikes has to be called from it.
        likes.setValue(Resource.factory.loading(application.getString(R.string.loading_likes)));
        // Disposing of the earlier request keeps a slow older answer from overwriting a newer one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = newsRepository.getLikes(newsId,
                list -> {
                    likes.setValue(Resource.factory.success(list));
                    return Unit.INSTANCE;
                },
                error -> {
                    Log.e("LikesVM", "Can't get likes : " + (error == null ? null : error.getMessage()));
                    // The error resource is built from the application with the factory's
                    // defaults; the error's message is only logged.
                    likes.setValue(Resource.ResourceFactory.error$default(Resource.factory, application, null, false, 6, null));
                    return Unit.INSTANCE;
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
