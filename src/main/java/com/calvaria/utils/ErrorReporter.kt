package com.calvaria.utils

import android.content.Context
import android.widget.Toast
import com.calvaria.R

/**
 * Tells the member that an action failed, with the generic error message.
 */
object ErrorReporter {

    fun report(context: Context) {
        Toast.makeText(context, R.string.an_error_occurred, Toast.LENGTH_SHORT).show()
    }

    fun showError(context: Context) {
        report(context)
    }
}
