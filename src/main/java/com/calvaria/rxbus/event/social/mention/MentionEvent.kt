package com.calvaria.rxbus.event.social.mention

import com.calvaria.model.mention.MentionsSearch

/** A member picked in the mention suggestions. */
class MentionEvent(val mention: MentionsSearch)
