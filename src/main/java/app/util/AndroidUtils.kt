package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import java.net.NetworkInterface

object AndroidUtils
{
    /** The object itself and the device's IP address, under the names their callers use. */
    val instance: AndroidUtils get() = this

    @get:JvmName("localIpAddressValue")
    val localIpAddress: String? get() = getLocalIpAddress()

    /**
     * Returns string value of specified resource name.
     * Note: it IS SLOW method because it looks the resource up by name.
     * So it must be used only where there is no possibility to specify identifier directly.
     *
     * @param resName the resource name
     * @param context the Context
     */
    @JvmStatic
    fun getStringByName(resName: String, context: Context): String
    {
        // getIdentifier returns 0 for an unknown name. getString(0) then throws NotFoundException,
        // which ends in "".
        try
        {
            return context.getString(context.resources.getIdentifier(resName, "string", context.packageName))
        } catch (e: Resources.NotFoundException)
        {
        } catch (e: NullPointerException)
        {
        }
        return ""
    }

    /**
     * Return if internet connectivity available or not.
     *
     * @param context The context for ConnectivityManager.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean
    {
        // A null context, a missing service or no active network all yield false.
        val networkInfo = context?.getSystemService(Context.CONNECTIVITY_SERVICE)?.let { (it as ConnectivityManager).activeNetworkInfo }
        return networkInfo?.isConnected == true
    }

    /**
     * Returns true if the argument is a string of zero length or a string
     * containing only whitespace characters.
     * If the argument is `null`, then `true` is returned.
     *
     * @param s a `String` or `null`
     * @return `true` if the given string has zero length or
     * contains only whitespace characters
     */
    @JvmStatic
    fun isBlank(s: String?): Boolean
    {
        // Characters at or below ' ' count as whitespace, which covers spaces and control
        // characters, as in String.trim.
        if (s == null) return true
        var len = 0
        // For an empty string end is -1, the loop never runs, and len is 0, so "" is blank.
        s.length.minus(1).apply {
            var st = 0
            var off = true
            var end = this

            while (st <= end)
            {
                val index = if (off) st else end
                val match = s[index] <= ' '

                when
                {
                    // The scan first moves st forward past leading whitespace, then moves end back
                    // past trailing whitespace. It stops at the first non-blank character from the
                    // end.
                    off -> if (match) st++ else off = false
                    else -> if (match) end-- else break
                }
            }
            // If every character is whitespace, st passes end and len ends up at or below zero.
            len = end.plus(1).minus(st)
        }
        return len <= 0
    }

    /**
     * Returns the length of the string without its leading and trailing whitespace,
     * or 0 for `null`.
     *
     * @param str the string to measure
     * @return the number of characters, excluding those that are ignored.
     */
    @JvmStatic
    fun trimmedLength(str: String?): Int
    {
        // Uses the same two-ended scan as isBlank. For "  ab " it gives st=2 and end=3, so the
        // result is 2.
        str?.run {
            var len = 0;
            length.minus(1).apply {
                var st = 0
                var off = true
                var end = this
                while (st <= end)
                {
                    val index = if (off) st else end
                    val match = str[index] <= ' '
                    when
                    {
                        off -> if (match) st++ else off = false
                        else -> if (match) end-- else break
                    }
                }
                len = end.plus(1).minus(st)
            }
            return len
        } ?: return 0
    }

    /**
     * Concatenate two arrays into a resultant array of the same type as one of
     * its arguments.
     *
     * @param first
     * Array one of type <code>T</code>.
     * @param second
     * Array two of type <code>T</code>.
     * @return the resulting array of type <code>T</code>.
     */
    fun concatArrays(first: Array<Any?>, second: Array<Any?>): Array<Any?>
    {
        // copyOf pads with nulls up to the combined size, and copyInto then fills from index
        // first.size. Sizes 2 and 3 give an array of 5.
        return first.copyOf(first.size + second.size).apply {
            second.copyInto(this, first.size)
        }
    }

    // Replaces whatever clip is currently on the primary clipboard.
    fun copyToClipboard(context: Context, label: CharSequence?, text: CharSequence?)
    {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Converts density-independent pixel (dp) to pixels (px)
     *
     * @param dp      the pixel value in density-independent pixel (dp)
     * @param context The context for Dimension
     * @return int the converted int value of given density-independent pixel
     */
    fun dpToPx(dp: Float, context: Context): Int = Math.round(dp * context.resources.displayMetrics.density)

    /**
     * Converts pixel (px) to density-independent pixel (dp) and subtracts 32 from the result
     *
     * @param px the pixel value
     * @param context The context for Dimension
     * @return int the converted int value of given pixel in dp minus 32
     */
    fun pxToDpAdjusted(context: Context, px: Int): Int
    {
        // pxToDp divides by the display density. With density 2, 200 px is 100 dp and this returns
        // 68. Below 32 dp the result is negative.
        return pxToDp(px.toFloat(), context) - 32
    }

    /**
     * Converts pixel (px) to density-independent pixel (dp)
     *
     * @param px      the pixel value
     * @param context The context for Dimension
     * @return int the converted int value of given pixel in dp
     */
    fun pxToDp(px: Float, context: Context): Int = Math.round(px / context.resources.displayMetrics.density)


    /**
     * Returns the host address of the first site-local, non-loopback, non-link-local address, or null.
     */
    fun getLocalIpAddress(): String?
    {
        val enumInterfaces = NetworkInterface.getNetworkInterfaces()
        // The sequence is lazy, so scanning stops at the first matching address.
        return enumInterfaces.iterator()
                .asSequence()
                .flatMap { anInterface -> anInterface.inetAddresses.iterator().asSequence() }
                .firstOrNull { inetAddress -> !inetAddress.isLoopbackAddress && !inetAddress.isLinkLocalAddress && inetAddress.isSiteLocalAddress }
                ?.hostAddress
    }


    /**
     * Hiding keyboard
     */
    fun hideKeyboard(activity: Activity?)
    {
        val view = activity?.currentFocus
        // Without a focused view there is no window token, so nothing is hidden.
        if (activity != null && view != null)
        {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Check if location enabled or not
     */
    fun isLocationEnabled(context: Context): Boolean
    {
        return try
        {
            // A missing setting is treated as location off.
            Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) !=
            Settings.Secure.LOCATION_MODE_OFF
        } catch (exception: Settings.SettingNotFoundException)
        {
            exception.printStackTrace()
            false
        }
    }

    fun equalsIgnoreCaseNonBlank(aString: String?, anotherString: String?): Boolean
    {
        // Blank values never match, so two nulls or two empty strings give false.
        return !isBlank(aString)
            && !isBlank(anotherString)
            && aString.equals(anotherString, ignoreCase = true)
    }

    /**
     * Returns true if app is launched as an instant app, false otherwise.
     *
     * @param context the Context
     */
    fun isInstantApp2(context: Context): Boolean
    {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            context.packageManager.isInstantApp
        } else
        {
            // Below API 26 this uses reflection. Any exception from the lookup, the calls or the
            // cast yields false.
            try
            {
                com.google.android.gms.instantapps.InstantApps::class.java.getMethod("getPackageManagerCompat", Context::class.java)
                    .invoke(null, context)
                    .let { com.google.android.gms.instantapps.PackageManagerCompat::class.java.getMethod("isInstantApp").invoke(it) } as Boolean
            } catch (ex: Exception)
            {
                false
            }
        }
    }

    /**
     * Showing keyboard
     */
    fun showKeyboard(context: Context, view: View)
    {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun openUrl(context: Context, url: String?)
    {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Throws ActivityNotFoundException when no installed app handles the intent.
        context.startActivity(i)
    }

    /**
     * Parses the given HTML with Html.fromHtml() in compact mode.
     *
     * @param html to be parsed
     * @return the parsed Spanned.
     */
    fun fromHtml2(html: String?): Spanned
    {
        // Compact mode plus these flags separate block elements with a single line break instead
        // of blank lines.
        return Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_COMPACT
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
        )
    }


    /**
     * Displays Output Snack bar message according to provided message
     *
     * @param view         the target for SnackBar
     * @param errorMessage the string resource id of the message
     */
    fun showSnackbar(view: View?, errorMessage: Int)
    {
        // errorMessage is a string resource id. A null view throws here.
        Snackbar.make(view!!, errorMessage, Snackbar.LENGTH_LONG).show()
    }
}
