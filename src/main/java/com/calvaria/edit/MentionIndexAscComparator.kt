/*
 * Orders NewsMention items by ascending offsetStart; any other element type fails the cast.
 */
package com.calvaria.edit

import com.calvaria.model.news.NewsMention

class MentionIndexAscComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as NewsMention).offsetStart, (second as NewsMention).offsetStart)
    }
}
