/*
 * Wraps the news endpoints of NewsService in RxJava chains that run each request on the io
 * scheduler, read "result" (or "success") from the JSON reply, turn it into model objects with
 * Gson, and hand them to success or failure callbacks on the Android main thread. Every method
 * returns the Disposable of its subscription, so the caller owns cancellation. The paged reads
 * return the server's "scrollId" next to the items, and getNextNewsPage takes that value back to
 * continue. createNews and createEventNews build multipart form parts, compressing picture Uris on
 * the calling thread before the request starts.
 */
package com.calvaria.inbox.remote

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.calvaria.settings.api.NewsService
import com.calvaria.payloads.NewsPayload
import com.calvaria.model.link.Link
import com.calvaria.model.news.ConnectionKind
import com.calvaria.model.news.News
import com.calvaria.model.news.NewsComment
import com.calvaria.model.news.NewsLike
import com.calvaria.model.news.NewsType
import com.calvaria.utils.ImageCompressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * Context is used only for image compression in the two posting methods; all network access goes
 * through newsService.
 */
class NewsRepositoryImpl(
    private val context: Context,
    private val newsService: NewsService
) : ApplicationsApi {

    companion object {
        /**
         * Passed as the version argument of every newsService call in this class.
         */
        private const val API_VERSION = "1.15"

        /**
         * Comments fetched with a post, as many as the service's default.
         */
        private const val COMMENTS_LIMIT = 3
    }

    /**
     * Created on first use. getLikes, getComments, getCommentsUntil and postComment parse with
     * this shared instance, while the other parsing methods create a fresh Gson for each parse.
     */
    val gson by lazy { Gson() }

    override fun deleteNews(id: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable {
        return newsService.deleteNews(id, API_VERSION)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Succeeds only when the reply has a "success" member that is true. A missing or
                // false flag calls failure with null, which is why failure takes a nullable
                // Throwable; network or parse errors pass the real exception.
                if (it.has("success") && it["success"].asBoolean) success() else failure(null)
            }, { failure(it) })
    }

    override fun likeNews(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // The post returned in "result" after the like is parsed and handed to success.
        return newsService.likeNews(id, API_VERSION)
            .subscribeOn(Schedulers.io())
            .map { it["result"] }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun getLikes(id: Long, success: (List<NewsLike>) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Each element of the "result" array becomes one NewsLike, so an empty array yields an
        // empty list. If the member is missing, getAsJsonArray returns null, the following map
        // throws, and failure receives that exception.
        return newsService.getLikes(id, API_VERSION)
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonArray("result").map {
                gson.fromJson(it, NewsLike::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { success(it) }, { failure(it) })
    }

    override fun getNews(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        return newsService.getNews(id, API_VERSION)
            .subscribeOn(Schedulers.io())
            .map { it["result"] }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    /**
     * observeOn comes before the maps here, so JSON parsing runs on the main thread rather than on
     * io.
     */
    override fun getNewsPage(limit: Int, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // This local is captured by the first map and written before the list reaches success, so
        // success sees the cursor from the same reply. For example, a reply with scrollId "abc"
        // and two items calls success with a list of two and "abc".
        var scrollId = ""
        return newsService.getNews(API_VERSION, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { scrollId = it["scrollId"].asString; it["result"].asJsonArray }
            .map { it.map { Gson().fromJson(it, News::class.java) } }
            .subscribe({ success(it, scrollId) }, { failure(it) })
    }

    override fun shareNews(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Sends the post id with a body built from text and visibility, and passes the News parsed
        // from the "result" object to success.
        return newsService.shareNews(API_VERSION, id, NewsPayload.instance.newsEditBody(text, visibility))
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonObject("result") }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun getComments(id: Long, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Passes COMMENTS_LIMIT, which is 3, as the count argument. getCommentsUntil sends the
        // same limit plus a cursor.
        return newsService.getComments(API_VERSION, id, COMMENTS_LIMIT)
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonArray("result") }
            .map { it.map { gson.fromJson(it, NewsComment::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun editNews(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Follows the same flow as shareNews but calls editNews, with the body built by
        // newsPostBody.
        return newsService.editNews(API_VERSION, id, NewsPayload.instance.newsPostBody(text, visibility))
            .subscribeOn(Schedulers.io())
            .map { it["result"] }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun createNews(visibility: ConnectionKind, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        val params = ArrayList<MultipartBody.Part>()
        // With a link and two Uris the type is "link", yet both pictures are still attached below.
        // With no link and an empty or null Uri list, the type is "text".
        params.add(MultipartBody.Part.createFormData("type", if (link != null) NewsType.link.name else if (!uris.isNullOrEmpty()) NewsType.picture.name else NewsType.text.name))
        params.add(MultipartBody.Part.createFormData("visibility", visibility.name))
        params.add(MultipartBody.Part.createFormData("content", content))
        if (link != null) params.add(MultipartBody.Part.createFormData("link", link.url))
        // Compression runs synchronously on the calling thread, before subscribeOn has any effect.
        // Each compressed file becomes part files[0], files[1] and so on, and mapIndexed is used
        // only for its side effect. An empty list adds no parts.
        if (uris != null) ImageCompressor.instance.compressUris(context, uris).mapIndexed { index, file ->
            params.add(NewsPayload.instance.pictureFormPart("files[$index]", file))
        }
        // "1.15" is the API version sent with the posting endpoints
        return newsService.createNews(API_VERSION, *params.toTypedArray())
            .subscribeOn(Schedulers.io())
            .map { it["result"] }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun getNextNewsPage(limit: Int, scrollId: String, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Holds the cursor returned by the server so the caller can request the next page; it is
        // filled before success is called, in the same way as in getNewsPage.
        var newScrollId = ""
        // Works like getNewsPage but passes the caller's scrollId so the server continues from the
        // previous page. As there, parsing runs after the switch to the main thread.
        return newsService.getNews(API_VERSION, limit, scrollId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { newScrollId = it["scrollId"].asString; it.getAsJsonArray("result") }
            .map { it.map { Gson().fromJson(it, News::class.java) } }
            .subscribe({ success(it, newScrollId) }, { failure(it) })
    }

    override fun deleteComment(newsId: Long, commentId: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable {
        // Unlike deleteNews, this reads the "success" member without checking that it exists. If
        // it is absent, the exception thrown inside map reaches failure as a non-null Throwable;
        // an explicit false calls failure with null.
        return newsService.deleteComment(newsId, commentId, API_VERSION)
            .subscribeOn(Schedulers.io())
            .map { it["success"].asBoolean }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it) success() else failure(null) }, { failure(it) })
    }

    /**
     * Multipart parts are assembled exactly as in createNews, except that visibility is not sent,
     * and id is passed to postEventNews.
     */
    override fun createEventNews(id: Long, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable {
        val params = ArrayList<MultipartBody.Part>()
        // Uses the same type priority as createNews (link, then picture, then text). Unlike that
        // method, no "visibility" part is sent.
        params.add(MultipartBody.Part.createFormData("type", if (link != null) NewsType.link.name else if (!uris.isNullOrEmpty()) NewsType.picture.name else NewsType.text.name))
        params.add(MultipartBody.Part.createFormData("content", content))
        if (link != null) params.add(MultipartBody.Part.createFormData("link", link.url))
        if (uris != null) ImageCompressor.instance.compressUris(context, uris).mapIndexed { index, file ->
            params.add(NewsPayload.instance.pictureFormPart("files[$index]", file))
        }
        // Sends the same API version string as createNews.
        return newsService.postEventNews(API_VERSION, id, *params.toTypedArray())
            .subscribeOn(Schedulers.io())
            .map { (it["result"]) }
            .map { Gson().fromJson(it, News::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun getCommentsUntil(id: Long, until: String, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // Passes until between the post id and COMMENTS_LIMIT, so each call continues from a point
        // the caller supplies.
        return newsService.getComments(API_VERSION, id, until, COMMENTS_LIMIT)
            .subscribeOn(Schedulers.io())
            .map { it.getAsJsonArray("result") }
            .map { it.map { gson.fromJson(it, NewsComment::class.java) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun postComment(id: Long, comment: String, success: (NewsComment) -> Unit, failure: (Throwable) -> Unit): Disposable {
        // The comment in "result" is parsed with the shared gson instance and passed to success as
        // a single NewsComment.
        return newsService.postComment(API_VERSION, id, NewsPayload.instance.commentBody(comment))
            .subscribeOn(Schedulers.io())
            .map { (it["result"]) }
            .map { gson.fromJson(it, NewsComment::class.java) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

}
