package app.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.di.BackendUrl

/**
 * Hands the invoice to the system download manager, saved as <invoice number>.pdf in Downloads.
 * The invoice comes from the subscription portal's address (the one AppServiceModule gives the
 * portal service), under invoices/<invoice id>.
 */
object DownloadManagerImpl : DownloadManager {
    override suspend fun download(context: Context, invoiceId: String, invoiceNumber: String) {
        val request = android.app.DownloadManager.Request(
            Uri.parse(BackendUrl.of("https://token.example/") + "invoices/" + invoiceId)
        )
            .setTitle(invoiceNumber)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$invoiceNumber.pdf")
        context.getSystemService(android.app.DownloadManager::class.java)?.enqueue(request)
    }
}
