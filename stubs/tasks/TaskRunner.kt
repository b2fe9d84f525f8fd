package tasks

/** Stand-in for okhttp3.internal.concurrent.TaskRunner: the real class (its companion's logger). */
typealias TaskRunner = okhttp3.internal.concurrent.TaskRunner
