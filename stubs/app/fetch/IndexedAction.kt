package app.fetch

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * Invented name for the producePath lambda of PreferenceDataStoreFactory.create(produceFile)
 * (kind 22): the file must end in .preferences_pb; its absolute path as an okio Path.
 */
class IndexedAction(kind: Int, private val produceFile: () -> File) : () -> Path {
    override fun invoke(): Path {
        val file = produceFile()
        check(file.extension == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }
        return file.absoluteFile.toOkioPath()
    }
}
