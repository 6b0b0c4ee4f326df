/*
 * Single-method callback given a selected MentionsSearch; MentionClickForwarder implements it.
 */
package com.calvaria.mention;

import com.calvaria.model.mention.MentionsSearch;

public interface MentionSelectListener {
    void onMentionSelected(MentionsSearch mention);
}
