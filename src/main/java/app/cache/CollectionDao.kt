/*
 * Serves several unrelated jobs through three untyped fields whose meaning the constructor sets.
 * These are Room queries on collection_items, forwarding flings to an ancestor scroll node, a
 * staleness check for a typeface state, posting lifecycle events to a Handler, and a two-tier
 * typeface cache. Each method casts the fields to the types it expects, so an instance from
 * another constructor fails at the first cast. The fields are public and mutable, so the
 * no-argument constructor leaves all three null for callers to fill.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cache

import action.Action
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.discogs.DaoInserter
import app.discogs.DaoStatement
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ServiceLifecycleDispatcher
import base.BoundTask
import collection.ArrayMap
import collection.EmptyArrays
import collection.LruMap
import com.vinylnowplaying.data.VinylDatabase_Impl
import font.CacheKey
import font.CachedResult
import font.FontFetch
import font.PlatformLoader
import font.TypefaceRequest
import font.TypefaceState
import listener.Listener
import motion.PackedVelocity
import scroll.ScrollNode
import sql.SqlQuery
import support.SyncLock
import tree.NodeTraversal
import kotlinx.coroutines.flow.Flow

/**
 * Each constructor gives the three fields a different role, so each method needs an instance from
 * the matching constructor.
 */
class CollectionDao {
    @JvmField var database: Any? = null
    @JvmField var sharedHandler: Any? = null
    @JvmField var lock: Any? = null

    constructor(database: Listener?, sharedHandler: Listener?, lock: Action?) {
        this.database = database
        this.sharedHandler = sharedHandler
        this.lock = lock
    }

    /**
     * Captures state.value now, so isStale can later test by identity whether the state has moved
     * on; parent chains holders together.
     */
    constructor(state: TypefaceState, parent: CollectionDao?) {
        database = state
        sharedHandler = parent
        lock = state.value
    }

    constructor(kind: Int) {
        // Kind 4 sets only the task. Any other kind builds the LRU, the unbounded map and their
        // lock.
        when (kind) {
            4 -> sharedHandler = BoundTask(23, this)
            else -> {
                database = LruMap()
                val map = ArrayMap()
                // The map starts empty, with size 0 and the EmptyArrays arrays, so runCached can
                // read it before anything is put.
                map.hashes = EmptyArrays.INTS
                map.array = EmptyArrays.OBJECTS
                map.size = 0
                sharedHandler = map
                lock = SyncLock(9)
            }
        }
    }

    constructor()

    /**
     * The database is the one every query method below casts database back to. The inserter and
     * statement are built from that same database.
     */
    constructor(database: VinylDatabase_Impl) {
        this.database = database
        sharedHandler = DaoInserter(database, 9)
        lock = DaoStatement(database, 20)
    }

    suspend fun getAll(): List<CollectionItemEntity> {
        // Selector 0 releases this statement once the rows are read, so each call acquires a new
        // one.
        val statement = SqlQuery.acquire("SELECT * FROM collection_items", 0)
        val signal = CancellationSignal()
        val callable = CollectionQueryCallable(this, statement, 0)
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database as VinylDatabase_Impl, false, signal, callable) as List<CollectionItemEntity>
    }

    suspend fun deleteById(id: Long): Any? {
        val callable = DeleteByIdCallable(this, id)
        // The true flag runs the delete inside a transaction, and the callable's result is
        // returned unchanged.
        return CoroutinesRoom.execute(database as VinylDatabase_Impl, true, callable)
    }

    /** Inserts the item, or replaces the row with the same discogsId. */
    suspend fun upsert(item: CollectionItemEntity) {
        CoroutinesRoom.execute(database as VinylDatabase_Impl, true, DaoTask(this, 2, item))
    }

    /** Every collection item, again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<CollectionItemEntity>> {
        val statement = SqlQuery.acquire("SELECT * FROM collection_items", 0)
        // The flow runs this callable again on every table change. Selector 1 therefore keeps the
        // statement between runs and releases it only in finalize.
        val callable = CollectionQueryCallable(this, statement, 1)
        return CoroutinesRoom.createFlow(database as VinylDatabase_Impl, false, arrayOf("collection_items"), callable) as Flow<List<CollectionItemEntity>>
    }

    suspend fun countAll(): Int {
        // Selector 2 gives 0 when no row comes back, so an empty table counts as 0.
        val statement = SqlQuery.acquire("SELECT COUNT(*) FROM collection_items", 0)
        return CoroutinesRoom.execute(database as VinylDatabase_Impl, false, CancellationSignal(), CollectionQueryCallable(this, statement, 2)) as Int
    }

    suspend fun countWithTracklists(): Int {
        // Example: rows with tracklistJson null, empty and non-empty count as 1.
        val statement = SqlQuery.acquire("SELECT COUNT(*) FROM collection_items WHERE tracklistJson IS NOT NULL AND tracklistJson != ''", 0)
        return CoroutinesRoom.execute(database as VinylDatabase_Impl, false, CancellationSignal(), CollectionQueryCallable(this, statement, 3)) as Int
    }

    suspend fun dispatchPostFling(consumed: PackedVelocity, available: PackedVelocity): PackedVelocity {
        // A null or detached node also skips the ancestor search.
        val node = database as ScrollNode?
        val parent = if (node != null && node.isAttached) NodeTraversal.findAncestor(node) as ScrollNode? else null
        // With no attached scroll ancestor, the fling reports zero velocity consumed.
        val result = if (parent == null) 0L else parent.onPostFling(consumed, available).packed
        return PackedVelocity(result)
    }

    suspend fun dispatchPreFling(available: PackedVelocity): PackedVelocity {
        val node = database as ScrollNode?
        var parent: ScrollNode? = null
        // Follows the same rule as the post-fling case: no attached ancestor means zero consumed.
        if (node != null && node.isAttached) {
            parent = NodeTraversal.findAncestor(node) as ScrollNode?
        }
        val result = if (parent == null) 0L else parent.onPreFling(available).packed
        return PackedVelocity(result)
    }

    // Stale when the state changed since this holder was created, or when the parent holder is stale.
    fun isStale(): Boolean {
        // Identity comparison: an equal but different value object still counts as a change.
        if ((database as TypefaceState).value === lock) {
            // The holder is fresh only if every parent up the chain is also fresh. Example: a
            // parent whose state changed makes this holder stale even when its own value is
            // unchanged.
            val parent = sharedHandler as CollectionDao?
            if (parent == null || !parent.isStale()) {
                return false
            }
        }
        return true
    }

    fun postDispatch(event: Lifecycle.Event) {
        // A dispatch still pending is run synchronously first, so lifecycle events are delivered
        // in order.
        val last = lock as ServiceLifecycleDispatcher.DispatchRunnable?
        last?.run()
        val runnable = ServiceLifecycleDispatcher.DispatchRunnable(database as LifecycleRegistry, event)
        // Kept in lock so the next call can run it first if it is still pending.
        // postAtFrontOfQueue places it ahead of messages already queued on the Handler.
        lock = runnable
        (sharedHandler as Handler).postAtFrontOfQueue(runnable)
    }

    // Returns a cached result when present, otherwise loads it and caches it (a null result permanently).
    suspend fun runCached(request: TypefaceRequest, loader: PlatformLoader, fetch: FontFetch): Any? {
        val key = CacheKey(request)
        // The lock is not held during fetch, so concurrent misses on one key may each fetch, and
        // the last put wins.
        synchronized(lock as SyncLock) {
            // The LRU is checked before the unbounded map. A non-null result in the LRU therefore
            // wins over a cached null for the same key.
            var cached = (database as LruMap).get(key) as CachedResult?
            if (cached == null) {
                cached = (sharedHandler as ArrayMap).get(key) as CachedResult?
            }
            if (cached != null) {
                return cached.result
            }
        }
        val result = fetch.fetch()
        synchronized(lock as SyncLock) {
            // Null results go into the map with no eviction, so a failed lookup is never retried.
            // Non-null results can be evicted from the LRU.
            if (result == null) {
                (sharedHandler as ArrayMap).put(key, CachedResult(null))
            } else {
                (database as LruMap).put(key, CachedResult(result))
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun store(cache: CollectionDao, request: TypefaceRequest, loader: PlatformLoader, result: Any?) {
            val key = CacheKey(request)
            synchronized(cache.lock as SyncLock) {
                if (result == null) {
                    (cache.sharedHandler as ArrayMap).put(key, CachedResult(null))
                } else {
                    (cache.database as LruMap).put(key, CachedResult(result))
                }
            }
        }
    }
}
