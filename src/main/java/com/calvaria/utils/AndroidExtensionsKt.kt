/*
 * Extension helpers for Android screens: parsing text into URIs and checking it as an email or web
 * address, locale-formatted plurals, hiding and showing the soft keyboard, tinting drawables,
 * showing dialog fragments, setting TextInputLayout errors, and running a callback on the main
 * thread after a delay. The helpers keep no state, and the keyboard ones all go through
 * InputMethodManager.
 */
@file:JvmName("AndroidExtensionsKt")

package com.calvaria.utils

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.LongSparseArray
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

fun String?.toUriWithScheme(): Uri {
  return Uri.parse(
      if (this?.startsWith("www.") == true) "http://$this" else this.orEmpty()
  )
}

fun Context.formatQuantityString(@PluralsRes resId: Int, number: Int): String {
  // number picks the plural form and also fills the format argument, grouped for the default
  // locale: 1234 gives "1,234" in English.
  return resources.getQuantityString(
      resId, number, NumberFormat.getNumberInstance().format(number)
  )
}

fun Activity.hideKeyboardInActivity(view: View) {
  getSystemService(Context.INPUT_METHOD_SERVICE)
      .run {
        this as InputMethodManager
        // The passed view's window token is used, so any view in this activity's window will do.
        hideSoftInputFromWindow(view.windowToken, 0)
      }
}

fun View.hideKeyboardFromView() {
  context.getSystemService(Context.INPUT_METHOD_SERVICE)
      .run {
        this as InputMethodManager
        hideSoftInputFromWindow(windowToken, 0)
      }
}

fun Fragment.hideKeyboardInFragment(view: View) {
  // Does nothing when the fragment is not attached.
  activity?.hideKeyboardInActivity(view)
}

fun String.isValidEmail(): Boolean {
  return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidWebUrl(): Boolean {
  return Patterns.WEB_URL.matcher(this).matches()
}

/** Disposes every request kept in the array, such as a screen's pending likes, and empties it. */
fun LongSparseArray<Disposable?>.disposeAll() {
  // Null entries are skipped, and disposing before clear cancels pending work instead of just
  // dropping it.
  for (i in 0 until size()) valueAt(i)?.dispose()
  clear()
}

/**
 * Emits once after delay milliseconds and runs the callback on the main thread; disposing the
 * result before then stops the callback.
 */
fun runAfterDelay(delay: Long, doAfterDelay: () -> Unit): Disposable =
    Observable.timer(delay, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          doAfterDelay()
        }

/**
 * runAfterDelay for Java callers that leave the delay out: bit 1 of mask gives the default delay,
 * 1000 ms.
 */
@JvmName("runAfterDelay\$default")
fun runAfterDelayWithDefaults(delay: Long, doAfterDelay: () -> Unit, mask: Int, marker: Any?): Disposable =
    runAfterDelay(if (mask and 1 != 0) 1000L else delay, doAfterDelay)

fun Drawable.tintDrawable(
    context: Context,
    @ColorRes colorRes: Int
) {
  // Both branches use SRC_ATOP, so the colour covers the drawable's visible pixels and keeps its
  // transparency.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    colorFilter = BlendModeColorFilter(
        ContextCompat.getColor(context, colorRes),
        BlendMode.SRC_ATOP
    )
  } else {
    @Suppress("DEPRECATION")
    setColorFilter(
        ContextCompat.getColor(context, colorRes),
        PorterDuff.Mode.SRC_ATOP
    )
  }
}

fun AppCompatActivity.showDialogFragment(
    dialog: DialogFragment,
    tag: String
) {
  supportFragmentManager.beginTransaction()
      .add(dialog, tag)
      .commit()
}

fun View.showKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .run {
        showSoftInput(this@showKeyboard, 0)
      }
}

fun TextInputLayout.setInputError(
    isValid: Boolean,
    errorMessage: String,
    skipWhenNoError: Boolean = false
) {
  // With skipWhenNoError, a field showing no error is left as it is, unless error display is enabled.
  if (skipWhenNoError && error.isNullOrEmpty() && !isErrorEnabled)
    return

  // Invalid input enables error display and then sets the message; valid input clears the message
  // and then disables error display.
  if(isValid.not())
    isErrorEnabled = true

  error = if (isValid) null else errorMessage

  if(isValid)
    isErrorEnabled = false
}
