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
    fun withdrawApplication(id: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable
    fun getApplication(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getApplications(id: Long, success: (List<NewsLike>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getJobApplication(id: Long, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getApplicationsPage(limit: Int, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun updateApplication(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getSavedJobs(id: Long, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun submitApplication(id: Long, text: String, visibility: ConnectionKind, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun applyToJob(visibility: ConnectionKind, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun searchApplications(limit: Int, scrollId: String, success: (List<News>, String) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun deleteApplication(newsId: Long, commentId: Long, success: () -> Unit, failure: (Throwable?) -> Unit): Disposable
    fun applyWithDocuments(id: Long, content: String, link: Link?, uris: ArrayList<Uri>?, success: (News) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getApplicationNotes(id: Long, until: String, success: (List<NewsComment>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun getApplicationStatus(id: Long, comment: String, success: (NewsComment) -> Unit, failure: (Throwable) -> Unit): Disposable
}
