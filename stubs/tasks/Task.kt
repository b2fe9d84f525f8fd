package tasks

/** Stand-in for okhttp3.internal.concurrent.Task: the real class. */
typealias Task = okhttp3.internal.concurrent.Task
