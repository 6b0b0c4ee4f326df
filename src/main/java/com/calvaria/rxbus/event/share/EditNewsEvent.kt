/*
 * Bus event with one news post, delivered to subscribers of this class.
 */
package com.calvaria.rxbus.event.share

import com.calvaria.model.news.News

class EditNewsEvent(val news: News)
