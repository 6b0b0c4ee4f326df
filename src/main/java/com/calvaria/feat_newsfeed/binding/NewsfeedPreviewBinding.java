/*
 * Abstract base for a preview-style binding. It holds an animation view and an icon image passed
 * in by the subclass constructor, plus the presenter, profile and post that subclasses read when
 * binding and on clicks. The three setters are abstract, so each subclass records its own dirty
 * bits.
 */
package com.calvaria.feat_newsfeed.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calvaria.feat_newsfeed.NewsInteractions;
import com.calvaria.model.news.News;
import com.calvaria.model.profile.Profile;

public abstract class NewsfeedPreviewBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ImageView iconImage;
    protected NewsInteractions presenter;
    protected Profile profile;
    protected News post;

    protected NewsfeedPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage2, LottieAnimationView animationView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage2;
        this.animationView = animationView2;
    }

    public abstract void setPost(News news);

    public abstract void setPresenter(NewsInteractions newsInteractions);

    public abstract void setProfile(Profile profile2);
}
