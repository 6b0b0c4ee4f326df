/*
 * Bus event carrying one news post to subscribers that match its class.
 */
package com.calvaria.rxbus.event

import com.calvaria.model.news.News

class DeleteNewsEvent(val news: News)
