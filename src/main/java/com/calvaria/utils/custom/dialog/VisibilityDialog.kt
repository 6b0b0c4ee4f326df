package com.calvaria.utils.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.calvaria.R
import com.calvaria.binding.NetworkFilterBinding
import com.calvaria.model.news.NewsVisibility

/**
 * Lets the member choose who sees a post: the whole network or only their connections. The
 * choice goes to the listener and the dialog closes.
 */
class VisibilityDialog : DialogFragment() {

    interface VisibilityDialogListener {
        fun onVisibilitySelected(visibility: NewsVisibility)
    }

    /** Kept in the arguments, so a dialog the system makes anew (a rotation) checks the same choice. */
    private val visibility: NewsVisibility
        get() = NewsVisibility.valueOf(arguments?.getString("visibility") ?: NewsVisibility.network.name)

    /** Set by the host again on a dialog the system makes anew. */
    var listener: VisibilityDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: NetworkFilterBinding =
            DataBindingUtil.inflate(inflater, R.layout.change_visibility_dialog_layout, container, false)
        binding.filterGroup.check(
            if (visibility == NewsVisibility.connections) binding.buttonConnections.id else binding.buttonNetwork.id
        )
        binding.filterGroup.setOnCheckedChangeListener { _, checkedId ->
            listener?.onVisibilitySelected(
                if (checkedId == binding.buttonConnections.id) NewsVisibility.connections else NewsVisibility.network
            )
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance(visibility: NewsVisibility, listener: VisibilityDialogListener): VisibilityDialog =
            VisibilityDialog().apply {
                arguments = Bundle().apply { putString("visibility", visibility.name) }
                this.listener = listener
            }
    }
}
