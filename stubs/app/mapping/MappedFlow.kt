package app.mapping

import androidx.datastore.preferences.core.Preferences
import app.cache.SettingsStore
import app.cache.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Invented name for the flow kotlinx.coroutines.flow.map gives: the real one. Kind 2 is the
 * settings mapping, SettingsStore.readSettings.
 */
class MappedFlow(kind: Int, data: Flow<Preferences>) : Flow<UserSettings> by data.map({ SettingsStore.readSettings(it) })
