/*
 * Shows an alert dialog where the user types a link, prefilled from the clipboard when it already
 * holds a valid URL. Callers build it with newInstance to set onLinkAdded. The positive button's
 * listener is replaced in onStart, so invalid text only shows a toast and leaves the dialog open.
 * Valid text is passed to onLinkAdded, and then the dialog is dismissed.
 */
package com.calvaria.ui.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calvaria.ui.R
import com.calvaria.ui.toast.ToastFactoryImpl
import com.calvaria.utils.toast.ToastFactory

class AddLinkDialogFragment : DialogFragment() {
    private var linkEditText: EditText? = null

    companion object {
        fun newInstance(linkAdded: (String) -> Unit): AddLinkDialogFragment {
            return AddLinkDialogFragment().apply {
                this.onLinkAdded = linkAdded
            }
        }
    }

    var onLinkAdded: (String) -> Unit = {}
    private val toastFactory: ToastFactory by lazy { ToastFactoryImpl(context) }

    private fun onAddLinkClicked(view: View) {
        var url = linkEditText?.text.toString()
        if (url.startsWith("www.")) {
            url = "http://$url"
        }
        if (URLUtil.isValidUrl(url)) {
            onLinkAdded(url)
            dismiss()
        } else {
            toastFactory.createLongToastFromResource(R.string.invalid_url)
        }
    }

    override fun onStart() {
        super.onStart()
        // override click for "add" button to avoid automatic dismissal on click
        val dialog = dialog as AlertDialog
        // The dialog's buttons exist only once it is shown, which is why this runs in onStart and
        // not in onCreateDialog. The cast relies on onCreateDialog returning an AlertDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view -> onAddLinkClicked(view) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // The view, title and buttons are set only while attached to an activity.
        activity?.let { currentActivity ->
            val inflater = currentActivity.layoutInflater
            val view = inflater.inflate(
                R.layout.add_link_dialog,
                null
            )
            linkEditText = view.findViewById(R.id.link_input)
            val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

            val clipData = cm?.primaryClip
            // Only the first clip item is read. A missing clip or one without text becomes "",
            // which fails the URL check, so nothing is pasted.
            var pasteData = (clipData?.getItemAt(0)?.text ?: "").toString()
            if (pasteData.startsWith("www.")) pasteData = "http://$pasteData"
            // append adds to whatever the field already holds, so the prefill goes after any
            // existing text.
            if (URLUtil.isValidUrl(pasteData)) linkEditText!!.append(pasteData)

            val title = activity?.getString(R.string.add_link_title)
            builder.setTitle(title)
                    .setView(view)
                    .setPositiveButton(R.string.add) { _, _ ->
                        // handled in onStart to avoid automatic dismissal on click
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
        }
        return builder.create()
    }
}
