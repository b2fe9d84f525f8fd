package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** Invented name for kotlinx.coroutines.flow.Flow (a DataStore's data): hands on to the real flow. */
class DataFlow(flow: Flow<Preferences>) : Flow<Preferences> by flow
