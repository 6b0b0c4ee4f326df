package com.calvaria.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvaria.R
import com.calvaria.binding.AbstractCommentBinding
import com.calvaria.binding.CommentTextBinding
import com.calvaria.common.actions.Author
import com.calvaria.feat_newsfeed.linkify.NewsTextFormatter
import com.calvaria.model.news.NewsComment
import com.calvaria.model.news.NewsMention
import com.calvaria.model.profile.Profile
import com.calvaria.model.state2.ViewVisibility
import com.calvaria.news.comment.CommentActions

/**
 * The post screen's comments, oldest first (comment_details_item), under a "previous comments" row
 * (more_comments_layout) while the post has older ones than those shown. A tap on a comment's author
 * opens the author; a long press on one of the member's own comments deletes it.
 */
class PostCommentsAdapter(
    private val me: Profile?,
    private val onPreviousComments: () -> Unit,
    private val onOpenProfile: (Profile) -> Unit,
    private val onOpenMention: (NewsMention) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val onDeleteComment: (NewsComment) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val comments = ArrayList<NewsComment>()
    var hasPrevious = false
        private set

    private class Holder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /** The newest comments of a post with commentCount comments in all. */
    fun setComments(list: List<NewsComment>, commentCount: Int) {
        comments.clear()
        comments.addAll(list)
        hasPrevious = commentCount > comments.size
        notifyDataSetChanged()
    }

    /** Older comments go above; an empty page means there are none left. */
    fun addPrevious(list: List<NewsComment>, commentCount: Int) {
        comments.addAll(0, list)
        hasPrevious = list.isNotEmpty() && commentCount > comments.size
        notifyDataSetChanged()
    }

    fun removeComment(comment: NewsComment) {
        comments.remove(comment)
        notifyDataSetChanged()
    }

    private fun header(): Int = if (hasPrevious) 1 else 0

    override fun getItemCount(): Int = comments.size + header()

    override fun getItemViewType(position: Int): Int =
        if (position < header()) R.layout.more_comments_layout else R.layout.comment_details_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as Holder).binding
        if (binding is CommentTextBinding) {
            binding.setText(binding.root.context.getString(R.string.post_previous_comments))
            binding.setComment(ViewVisibility.factory.hide())
            binding.setAuthor(object : Author {
                override fun onClick() = onPreviousComments()
            })
        } else if (binding is AbstractCommentBinding) {
            val comment = comments[position - header()]
            binding.setComment(comment)
            // Only the member's own comments take a long press.
            binding.setLiked(me != null && comment.owner?.id == me.id)
            binding.setActions(object : CommentActions {
                override fun onClick() {
                    comment.owner?.let(onOpenProfile)
                }

                override fun onLongClick(): Boolean {
                    onDeleteComment(comment)
                    return true
                }
            })
            NewsTextFormatter.bindLinkedText(
                binding.comment_body!!,
                NewsTextFormatter.linkifyText(binding.root.context, comment.plainContent ?: "", comment.mentions, true, onOpenMention, onOpenUrl)
            )
        }
        binding.executePendingBindings()
    }
}
