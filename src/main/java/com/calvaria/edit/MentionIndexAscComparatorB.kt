package com.calvaria.edit

import com.calvaria.model.news.NewsMention

/**
 * Same ordering as MentionIndexAscComparator; both passes in EditActivity must sort identically.
 */
class MentionIndexAscComparatorB<T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj1 as NewsMention).offsetStart, (obj2 as NewsMention).offsetStart)
    }
}
