package com.dravovel.high5.aui.base.fragment.filter

/**
 * The sort chosen in FilterDialogFragment: a sort key (null when none was picked) and its direction.
 */
class Filters {

    enum class Direction { ASCENDING, DESCENDING }

    var sortBy: String? = null
    var sortDirection: Direction = Direction.ASCENDING

    /**
     * An empty string counts as no sort, the same as null.
     */
    fun hasSortBy(): Boolean = !sortBy.isNullOrEmpty()
}
