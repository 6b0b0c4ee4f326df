/*
 * Bus event with one news post as its only field.
 */
package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

class NewsAddedEvent(val news: News)
