package app.flow

import app.cache.UserSettings
import app.store.StoreStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Invented name for the flow kotlinx.coroutines.flow.catch gives: the real one, with [handler]. */
class CatchingFlow(upstream: Flow<UserSettings>, kind: Int, handler: StoreStep) : Flow<UserSettings> by upstream.catch(handler)
