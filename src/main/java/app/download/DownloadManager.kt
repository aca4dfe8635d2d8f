package app.download

import android.content.Context

/**
 * Downloads a subscription invoice, as the invoices screen asks for it.
 */
interface DownloadManager {
    suspend fun download(context: Context, invoiceId: String, invoiceNumber: String)
}
