/*
 * Orders NewsMention items by ascending offsetStart, like MentionIndexAscComparator; other element
 * types fail the cast.
 */
package com.calvaria.edit

import com.calvaria.model.news.NewsMention

class MentionIndexAscComparatorB<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as NewsMention).offsetStart, (second as NewsMention).offsetStart)
    }
}
