/*
 * Reads header lines into Headers until an empty line, each line drawing down one shared length
 * budget.
 */
package app.http.headers

import okhttp3.Headers
import okio.BufferedSource

class HeadersReader(private val source: BufferedSource) {
  // Remaining byte budget for header lines (256 KiB).
  private var headerLimit = 262144L

  fun readHeaders(): Headers {
    val builder = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      builder.c(line)
    }
    return builder.build()
  }

  fun readLine(): String {
    // Throws EOFException if no line break comes within the remaining budget.
    val line = source.readUtf8LineStrict(headerLimit)
    headerLimit -= line.length.toLong()
    return line
  }
}
