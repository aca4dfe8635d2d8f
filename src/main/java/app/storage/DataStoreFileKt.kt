package app.storage

import android.content.Context
import java.io.File

/**
 * dataStore file handling
 */
fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
