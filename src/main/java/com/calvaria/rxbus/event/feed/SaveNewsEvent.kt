/*
 * Bus event carrying one news post; NewsSaveEvent has the same shape.
 */
package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

class SaveNewsEvent(val news: News)
