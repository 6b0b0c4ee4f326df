package com.calvaria.edit

import com.calvaria.model.news.NewsMention

/**
 * Orders mentions by offsetStart ascending; casts to NewsMention, so other element types throw.
 */
class MentionIndexAscComparator<T> : Comparator<T> {
    override fun compare(obj1: T, obj2: T): Int {
        return compareValues((obj1 as NewsMention).offsetStart, (obj2 as NewsMention).offsetStart)
    }
}
