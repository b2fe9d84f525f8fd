package app.scope

import kotlinx.coroutines.CoroutineScope

/** Invented name for kotlinx.coroutines.CoroutineScope: hands on to a real scope. */
class TaskScope(scope: CoroutineScope) : CoroutineScope by scope
