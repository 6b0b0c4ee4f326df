/*
 * A stateless object of app helpers: it builds intents for sharing the app, sending email and
 * opening links, turns HTML text into plain text, formats counts and connection status, checks
 * email and avatar strings, and blurs a bitmap with RenderScript. The private builders feed the
 * public methods: the share intent goes into the chooser, the view intent into openUrl, and the
 * newline converter into each HTML helper.
 */
package com.calvaria.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Html
import android.webkit.URLUtil
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

object AppUtils {

  private fun getShareTheAppIntent(context: Context?): Intent {
    return Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, context?.getString(R.string.share_app_text, "https://app.example/share"))
  }

  private fun createViewIntent(url: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
  }

  private fun convertNewlinesToBr(s: String): String {
    return s.replace("\r\n", "<br/>")
        .replace("\r", "<br/>")
        .replace("\n", "<br/>")
  }

  fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float) {
    // The passed bitmap is overwritten: it is read into input, blurred into output, then copied
    // back, after which all four RenderScript objects are destroyed, the context last.
    val rsContext = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rsContext, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT)
    val script = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext))
    script.setRadius(radius)
    script.setInput(input)
    val output = Allocation.createTyped(rsContext, input.type)
    script.forEach(output)
    output.copyTo(bitmap)
    script.destroy()
    input.destroy()
    output.destroy()
    rsContext.destroy()
  }

  fun getOnlineStatusText(context: Context?) =
      context?.run {
        val connectivityStatusText = if (NetworkUtils.INSTANCE.isNetworkConnected(this))
          R.string.online_status
        else
          R.string.offline_status

        getString(connectivityStatusText)
      }.orEmpty()

  fun getConnectivityStatusText(resources: Resources, connectivityManager: ConnectivityManager) =
      (if (NetworkUtils.INSTANCE.isManagerConnected(connectivityManager))
        resources.getString(R.string.online_status)
      else
        resources.getString(R.string.offline_status))
          .orEmpty()

  fun getFileExtension(title: String) =
      title.run {
        // "report.v2.pdf" gives "pdf", while "notes" and "archive." give an empty string.
        val lastDotIndex = lastIndexOf('.')
        if (lastDotIndex > -1) substring(lastDotIndex + 1) else ""
      }

  fun getAcceptedLocale() =
      Locale.getDefault().language.run {
        if (LocaleUtils.INSTANCE.isSupportedLanguage(this))
          Locale.getDefault()
        else
          Locale.UK
      }

  fun formatCompactCount(count: Int): String {
    // From 1000 up the count is rounded half up in thousands: 1499 gives "1k", 1500 gives "2k" and
    // 999500 gives "1000k".
    return if (count < 1000L)
      count.toString()
    else
      "${ (count / 1000f).roundToInt() }k"
  }

  fun createEmailIntent(emailAddress: String, subject: String, text: String) =
      Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).run {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))

        if (subject.isNotBlank())
          putExtra(Intent.EXTRA_SUBJECT, subject)

        if (text.isNotBlank())
          putExtra(Intent.EXTRA_TEXT, text)

        this
      }

  fun createShareAppChooser(context: Context?): Intent =
      Intent.createChooser(
          getShareTheAppIntent(context),
          context?.getString(R.string.share_app_with)
      )

  fun htmlToPlainText(value: String) =
      (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        Html.fromHtml(convertNewlinesToBr(value)).toString()
      else Html.fromHtml(convertNewlinesToBr(value), Html.FROM_HTML_MODE_LEGACY).toString()).trim()

  fun htmlToPlainTextPreserveSpaces(value: String) =
      htmlToPlainText(value.replace("  ", " &nbsp;"))

  /**
   * A message's text as markup: line breaks become <br/>.
   */
  fun messageHtmlToTextWithMarkup(value: String) = convertNewlinesToBr(value)

  /**
   * An attachment's link: its path on the website, or the path itself when it is a whole URL.
   */
  fun getFileUrl(path: String) = if (URLUtil.isNetworkUrl(path)) path else "https://www.careers.example$path"

  fun isDefaultAvatar(avatar: String) =
      avatar.contains("/images/assets/pictures/thumb-user-badge.png")

  fun isEssecEmail(email: String) =
      Pattern.matches("^b\\d{8}@essec\\.(edu|com)", email)

  fun openUrl(context: Context, url: String, failure: () -> Unit) {
    // failure runs both for an invalid URL and when no activity can handle the view intent.
    if (URLUtil.isValidUrl(url)) {
      val intent = createViewIntent(url)

      if (intent.resolveActivity(context.packageManager) != null)
        context.startActivity(intent)
      else
        failure()
    }
    else
      failure()
  }
}
