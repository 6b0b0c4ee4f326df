/*
 * Declares the news feed's calls, all in one callback style. Each method takes a success and a
 * failure lambda and returns the Disposable that its caller holds on to. Posts are addressed by a
 * Long id, and a comment by its news id and comment id.
 */
package com.calvaria.inbox.remote

import android.net.Uri
import com.calvaria.model.link.Link
import com.calvaria.model.news.ConnectionKind
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsComment
import com.calvaria.model.news.NewsLike
import io.reactivex.disposables.Disposable

/**
 * The news feed's calls: posts, their likes and comments, and publishing. Each call reports to one
 * of its callbacks and returns its Disposable.
 */
interface ApplicationsApi {
    /**
     * The failure callback here takes a nullable Throwable, so its handler must also cope with a
     * failure that carries none.
     */
    fun deleteNews(id: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable
    fun likeNews(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getLikes(id: Long, success: (List<NewsLike>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getNews(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    /**
     * Success gets the page's list together with a String; getNextNewsPage takes a scrollId String
     * next to the limit.
     */
    fun getNewsPage(limit: Int, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun shareNews(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getComments(id: Long, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun editNews(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    /**
     * link and uris are both nullable, so a post can be created with neither.
     */
    fun createNews(visibility: ConnectionKind, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getNextNewsPage(limit: Int, scrollId: String, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable
    /**
     * As in deleteNews, success takes no value and failure takes a nullable Throwable.
     */
    fun deleteComment(newsId: Long, commentId: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable
    fun createEventNews(id: Long, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    /**
     * Same result as getComments, with an extra until String passed along with the post id.
     */
    fun getCommentsUntil(id: Long, until: String, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun postComment(id: Long, comment: String, success: (NewsComment) -> Unit, failure: (Throwable) -> Unit): Disposable
}
