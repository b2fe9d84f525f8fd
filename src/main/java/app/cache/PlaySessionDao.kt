/*
 * Serves four unrelated roles through four untyped fields, and the constructor decides which role
 * applies: a call dispatcher with ready, running and synchronous queues and a lazily built thread
 * pool; Room access to play_sessions; a codepoint index built from a flatbuffer metadata table and
 * a typeface; or a one-time initializer for a persistent store. In the dispatcher form, finished
 * removes a call from its queue and promoteAndExecute moves ready calls into the running queue and
 * hands them to the executor. In the store form, runIfNeeded guards runInit with a mutex and a
 * CompletableDeferred so the store state is loaded once before use.
 */
package app.cache

import android.graphics.Typeface
import android.os.CancellationSignal
import call.PendingCall
import com.vinylnowplaying.data.VinylDatabase_Impl
import androidx.room.CoroutinesRoom
import app.discogs.DaoInserter
import app.discogs.DaoStatement
import app.discogs.DaoUpdater
import emoji.CodepointNode
import emoji.EmojiEntry
import flatbuffer.MetadataTable
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.NamedThreadFactory
import net.NetUtil
import sql.SqlQuery
import store.InitLock
import store.PersistentStore
import store.StoreState

/**
 * Each constructor gives the four fields a different role and type, so a member only works on an
 * instance built by the matching constructor.
 */
class PlaySessionDao {
    /**
     * Holds the ready-call queue, the inserter, the codepoint char array or the init-done
     * deferred, depending on the constructor.
     */
    @JvmField val readyCalls: Any
    /**
     * Holds the running-call queue, the updater, the codepoint index or the copied init task list,
     * depending on the constructor.
     */
    @JvmField var runningCalls: Any?
    @JvmField val syncCalls: Any?
    @JvmField var executorService: Any? = null

    /**
     * Three call queues, with the executor left null until promoteAndExecute first needs it.
     */
    constructor() {
        // ArrayDeque is not synchronized, so finished and promoteAndExecute read and change these
        // queues only under this object's monitor.
        readyCalls = ArrayDeque<PendingCall>()
        runningCalls = ArrayDeque<PendingCall>()
        syncCalls = ArrayDeque<Any?>()
    }

    /**
     * Database form: executorService holds the database, and getSessionById, insertSession,
     * updateSession and observeRecent cast it back.
     */
    constructor(database: VinylDatabase_Impl) {
        executorService = database
        readyCalls = DaoInserter(database, 12)
        runningCalls = DaoUpdater(database, 1)
        syncCalls = DaoStatement(database, 22)
    }

    // Copies the codepoint of every metadata entry into a char array and indexes the entries by codepoint.
    constructor(typeface: Typeface, metadataTable: MetadataTable) {
        syncCalls = typeface
        executorService = metadataTable
        runningCalls = CodepointNode(1024)
        // Both counts read the same vector at field slot 6, so charCount and entryCount are always
        // equal.
        val listOffset = metadataTable.offset(6)
        val charCount: Int
        if (listOffset != 0) {
            // The field's absolute buffer position is the table's own position plus the field
            // offset.
            val vectorPosition = listOffset + metadataTable.position
            // The slot holds a relative offset, and the first int at the vector start is its
            // length.
            val vectorStart = (metadataTable.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            charCount = (metadataTable.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            charCount = 0
        }
        // Two chars per entry, because one codepoint can need a surrogate pair. A BMP codepoint
        // fills only the first of its two slots.
        readyCalls = CharArray(charCount * 2)
        val countOffset = metadataTable.offset(6)
        val entryCount: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataTable.position
            val vectorStart = (metadataTable.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            entryCount = (metadataTable.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            entryCount = 0
        }
        for (index in 0 until entryCount) {
            val entry = EmojiEntry(this, index)
            val item = entry.metadataItem()
            val idOffset = item.offset(4)
            // An absent field reads as codepoint 0.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            // Entry i writes at chars 2i and 2i+1, so entry 3 writes chars 6 and 7 (only 6 for a
            // BMP codepoint). Character.toChars throws IllegalArgumentException for a value
            // outside the Unicode range.
            Character.toChars(codepoint, readyCalls as CharArray, index * 2)
            // An entry with no codepoints fails the whole table. Otherwise end is the inclusive
            // last index, e.g. 3 codepoints give 0..2.
            if (entry.codepointsLength() <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val end = entry.codepointsLength() - 1
            (runningCalls as CodepointNode).put(entry, 0, end)
        }
    }

    /**
     * Store form: executorService holds the mutex and readyCalls holds a deferred that is
     * completed after the first successful init. runningCalls holds a copy of initTasks, so later
     * changes to the caller's list are not seen.
     */
    constructor(store: PersistentStore, initTasks: List<*>) {
        syncCalls = store
        executorService = Mutex()
        readyCalls = CompletableDeferred<Unit>()
        runningCalls = initTasks.toList()
    }

    /**
     * Store form only. runIfNeeded calls this under its mutex and completes the deferred only
     * after it returns normally.
     */
    suspend fun runInit() {
        val tasks = runningCalls as List<*>?
        val store = syncCalls as PersistentStore
        // Without init tasks, the state is read directly. With tasks, it is read under the
        // coordinator's lock.
        val state: StoreState = if (tasks == null || tasks.isEmpty()) {
            PersistentStore.readState(store, false)
        } else {
            store.coordinator().lock(InitLock(store, this, null)) as StoreState
        }
        (syncCalls as PersistentStore).cache.update(state)
    }

    /**
     * The removal is checked under the monitor, but promotion runs after the monitor is released.
     * An unknown call raises AssertionError.
     */
    fun <T> finished(calls: ArrayDeque<T>, call: T) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    fun finished(call: PendingCall) {
        // The per-host slot is released before promotion so that this call's host can start a
        // waiting call.
        call.callsPerHost.decrementAndGet()
        // A call missing from the running queue throws AssertionError here, after its host count
        // has already been lowered.
        finished(runningCalls as ArrayDeque<PendingCall>, call)
    }

    suspend fun getSessionById(id: Long): PlaySessionEntity? {
        // The query has one bind argument, which bindLongAt fills at index 1 because SQL arguments
        // are numbered from 1.
        val query = SqlQuery.acquire("SELECT * FROM play_sessions WHERE id = ?", 1)
        query.bindLongAt(id, 1)
        // Room uses the signal to cancel the read if the calling coroutine is cancelled. The false
        // argument means no transaction.
        val signal = CancellationSignal()
        val callable = SessionQueryCallable(this, query, 1)
        return CoroutinesRoom.execute(executorService as VinylDatabase_Impl, false, signal, callable) as PlaySessionEntity?
    }

    /** Inserts a new session and returns its row id. */
    suspend fun insertSession(session: PlaySessionEntity): Long =
        CoroutinesRoom.execute(executorService as VinylDatabase_Impl, true, SessionWriteCallable(this, session, 0)) as Long

    /**
     * Database form: the write runs in a transaction, and its result is discarded.
     */
    suspend fun updateSession(session: PlaySessionEntity) {
        CoroutinesRoom.execute(executorService as VinylDatabase_Impl, true, SessionWriteCallable(this, session, 1))
    }

    /** The most recent sessions, newest first, again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeRecent(): Flow<List<PlaySessionEntity>> {
        // Returns at most 500 rows, so older sessions are left out of every emitted list.
        val query = SqlQuery.acquire("SELECT * FROM play_sessions ORDER BY startedAtEpochMs DESC LIMIT 500", 0)
        val callable = SessionQueryCallable(this, query, 0)
        return CoroutinesRoom.createFlow(executorService as VinylDatabase_Impl, false, arrayOf("play_sessions"), callable) as Flow<List<PlaySessionEntity>>
    }

    // Moves ready calls to the running set (at most 64 running, 5 per host) and starts them.
    fun promoteAndExecute() {
        val emptyBytes = NetUtil.EMPTY_BYTES
        val executableCalls = ArrayList<PendingCall>()
        synchronized(this) {
            // Iteration follows queue order, so earlier ready calls are promoted first. For
            // example, with 62 calls running only the first two eligible calls start.
            val iterator = (readyCalls as ArrayDeque<PendingCall>).iterator()
            while (iterator.hasNext()) {
                val pending = iterator.next()
                // At 64 running calls nothing else can start, so the scan stops. Calls over the
                // per-host limit stay queued in their original order.
                if ((runningCalls as ArrayDeque<PendingCall>).size >= 64) {
                    break
                }
                // A call whose host already has 5 running calls stays in the ready queue, and the
                // scan moves on to the next call.
                if (pending.callsPerHost.get() < 5) {
                    iterator.remove()
                    pending.callsPerHost.incrementAndGet()
                    executableCalls.add(pending)
                    (runningCalls as ArrayDeque<PendingCall>).add(pending)
                }
            }
            // The monitor is reentrant, and these sizes are read and discarded.
            synchronized(this) {
                (runningCalls as ArrayDeque<*>).size
                (syncCalls as ArrayDeque<*>).size
            }
        }
        val size = executableCalls.size
        for (i in 0 until size) {
            val pending = executableCalls[i]
            // The executor is created lazily with no core threads and no queue capacity. Each task
            // goes straight to an idle thread or a new one, and idle threads exit after 60 s.
            val executor = synchronized(this) {
                if (executorService as ThreadPoolExecutor? == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val name = NetUtil.clientName + " Dispatcher"
                    val threadFactory = NamedThreadFactory(name, false)
                    executorService = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
                }
                executorService as ThreadPoolExecutor
            }
            val activeCall = pending.call
            val callDispatcher = activeCall.client.dispatcher
            val loopBytes = NetUtil.EMPTY_BYTES
            var success = false
            // Execution runs outside the monitor, so promoted calls start without holding the
            // dispatcher lock.
            try {
                executor.execute(pending)
                success = true
            } catch (e: RejectedExecutionException) {
                // The rejection is wrapped so that the call and its callback see an
                // InterruptedIOException whose cause is the RejectedExecutionException.
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                activeCall.noMoreExchanges(ioException)
                val callback = pending.callback
                // A canceled call gets no failure callback, but it still goes through finished
                // below.
                if (!activeCall.canceled) {
                    callback.continuation.resumeWith(Result.failure(ioException))
                }
            } finally {
                // A rejected call must leave the running set and free its host slot, or both
                // counts would stay raised.
                if (!success) {
                    activeCall.client.dispatcher.finished(pending)
                }
            }
        }
    }

    /**
     * Store form: returns only after runInit has completed once. Concurrent callers wait on the
     * mutex while another caller runs it.
     */
    suspend fun runIfNeeded() {
        val done = readyCalls as CompletableDeferred<Unit>
        // This fast path skips the mutex once init has completed.
        if (done.isCompleted) {
            return
        }
        (executorService as Mutex).withLock {
            // The check is repeated under the lock so that concurrent callers run init once. If
            // runInit throws, the deferred stays incomplete and the next call retries.
            if ((readyCalls as CompletableDeferred<Unit>).isCompleted) {
                return
            }
            runInit()
            (readyCalls as CompletableDeferred<Unit>).complete(Unit)
        }
    }
}
