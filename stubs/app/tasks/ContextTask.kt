package app.tasks

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import app.datastore.StoreDelegate
import java.io.File

/**
 * Invented name for the produceFile lambda of PreferenceDataStoreSingletonDelegate (kind 5):
 * the real preferencesDataStoreFile of the delegate's name.
 */
class ContextTask(private val context: Context, kind: Int, private val delegate: StoreDelegate) : () -> File {
    override fun invoke(): File = context.preferencesDataStoreFile(delegate.name)
}
