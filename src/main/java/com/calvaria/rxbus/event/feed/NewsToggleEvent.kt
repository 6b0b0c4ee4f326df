package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

/** A post's like is switched on or off. */
class NewsToggleEvent(val news: News, val isEnabled: Boolean)
