/*
 * Puts a small red count over one item of a bottom navigation menu. setBadge finds the item by its
 * child index and either reuses the badge tagged earlier or builds a new one. It removes the badge
 * when the count is zero or less. The tag lets repeated calls update one badge instead of stacking
 * new ones.
 */
package com.calvaria.utils.badge

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

/**
 * Shows a count over an item of the bottom navigation; a count of 0 removes it.
 */
object BadgeHelper {
    private const val BADGE_TAG = "bottom_navigation_badge"

    fun setBadge(menuView: BottomNavigationMenuView?, index: Int, count: Int) {
        // A null menu, an index with no child or a child that is not a ViewGroup leaves everything
        // unchanged.
        val itemView = menuView?.getChildAt(index) as? ViewGroup ?: return
        val existing = itemView.findViewWithTag<TextView>(BADGE_TAG)
        if (count <= 0) {
            existing?.let { itemView.removeView(it) }
            return
        }
        val badge = existing ?: TextView(itemView.context).apply {
            tag = BADGE_TAG
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            gravity = Gravity.CENTER
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            setPadding(padding, 0, padding, 0)
            background = GradientDrawable().apply {
                setColor(Color.RED)
                // With 4dp padding the corner radius is 8dp, which rounds the short badge into a
                // pill.
                cornerRadius = padding * 2f
            }
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            )
            itemView.addView(this)
        }
        // Counts above 99 are capped, so 150 reads 99+ while 42 reads 42.
        badge.text = if (count > 99) "99+" else count.toString()
    }
}
