package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News
import com.calvaria.postactions.PostAction

/** An action chosen in a post's menu. */
class NewsTypeEvent(val news: News, val type: PostAction)
