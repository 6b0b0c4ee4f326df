/*
 * Implements MentionSelectListener by passing each selected mention, after a null check, to the
 * selectMention function held by MentionSearchAdapter.
 */
package com.calvaria.mention;

import com.calvaria.model.mention.MentionsSearch;

import kotlin.jvm.internal.Intrinsics;

public final class MentionClickForwarder implements MentionSelectListener {
    final MentionSearchAdapter adapter;

    MentionClickForwarder(MentionSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMentionSelected(MentionsSearch mention) {
        Intrinsics.checkNotNullParameter(mention, "mention");
        adapter.getSelectMention().invoke(mention);
    }
}
