package com.calvaria.edit

/**
 * Actions of the post editor: insert a mention, pick the visibility, save.
 */
interface EditNavigator {
    fun onMentionClicked()
    fun onVisibilityClicked()
    fun onSaveClicked()
}
