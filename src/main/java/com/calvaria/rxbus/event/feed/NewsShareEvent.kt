/*
 * Bus event holding the news post it concerns, and nothing else.
 */
package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

class NewsShareEvent(val news: News)
