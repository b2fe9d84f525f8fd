package tasks

/**
 * Plain stand-in for okhttp3.internal.concurrent.TaskQueue, whose name is internal to okhttp:
 * only the name.
 */
class TaskQueue(val name: String)
