/*
 * Bus event carrying one news post; SaveNewsEvent has the same shape but another class.
 */
package com.calvaria.rxbus.event.feed

import com.calvaria.model.news.News

class NewsSaveEvent(val news: News)
