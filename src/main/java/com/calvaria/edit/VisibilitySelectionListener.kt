/*
 * Passes the visibility chosen in VisibilityDialog to EditActivity, whose setter stores it in the
 * binding.
 */
package com.calvaria.edit

import com.calvaria.model.news.NewsVisibility
import com.calvaria.utils.custom.dialog.VisibilityDialog

class VisibilitySelectionListener(private val activity: EditActivity) : VisibilityDialog.VisibilityDialogListener {
    override fun onVisibilitySelected(visibility: NewsVisibility) {
        activity.visibility = visibility
    }
}
