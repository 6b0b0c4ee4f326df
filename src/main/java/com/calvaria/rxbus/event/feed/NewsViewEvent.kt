package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

/**
 * Bus event with a single news post field, dispatched by its class.
 */
class NewsViewEvent(val news: News)
