/*
 * Runs with the saved News: puts it under the "news" extra, sets RESULT_OK on the EditActivity and
 * finishes it.
 */
package com.calvaria.edit

import android.app.Activity
import android.content.Intent
import com.calvaria.model.news.News

class NewsResultCallback(private val activity: EditActivity): (News) -> Unit {
    private fun onNewsResult(news: News) {
        val intent = Intent()
        intent.putExtra("news", news)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun invoke(news: News) {
        onNewsResult(news)
    }

}
