/*
 * Serves several roles through one object whose nine untyped slots each member casts differently.
 * As a registry it keeps string-keyed lists of StatsEntry objects, sends events matching a name or
 * "*" to a DispatchTask, and starts a StateMachine per matching entry for each StateEvent. As a
 * pager it applies APPEND and PREPEND pages to a PageStore, reports changed and inserted positions
 * to a PagerAdapter, and keeps loading in one direction until its budget runs out or a page is
 * empty. As a statement writer it writes a leading clause chosen by query type, then runs trailing
 * clause writers in a fixed order.
 */
package app.core2

import androidx.paging.LoadType
import app.consent6.DispatchTask
import app.consent6.StateMachine
import app.events.Event
import app.executor.ExecutorHelper
import app.paging.AppendLoad
import app.paging.LoadCallback
import app.paging.LoadJob
import app.paging.LoadParams
import app.paging.LoadStates
import app.paging.LoadStatus
import app.paging.Page
import app.paging.PageStore
import app.paging.PagerAdapter
import app.paging.PrependLoad
import app.query.Query2
import app.sql.ClauseWriter
import app.sql.SqlQueryBuilder
import app.state.StateEvent
import app.statements.StatementWriter
import app.stats.StatsEntry
import com.bumptech.glide.load.engine.y_2
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import io.requery.sql.Keyword
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The casts to generic types only check the raw class, so a slot holding the wrong element types
 * fails later, at first use.
 */
@Suppress("UNCHECKED_CAST")
class EventRouter : ClauseWriter {
    // The slots are untyped and shared by the roles of this class
    // (header texts, state machine registry, pager, statement writers);
    // each member casts them to what it needs.
    @JvmField
    var machines: Any? = null
    @JvmField
    var machineIds: Any? = null
    @JvmField
    var eventIndex: Any? = null
    @JvmField
    var attributeIndex: Any? = null
    @JvmField
    var tagIndex: Any? = null
    @JvmField
    var screenIndex: Any? = null
    @JvmField
    var propertyIndex: Any? = null
    @JvmField
    var stateStore: Any? = null
    @JvmField
    var nameIndex: Any? = null


    companion object {
        /**
         * Appends element under each key and creates a LinkedList for an unseen key; keys ["a",
         * "a", "*"] leave it twice under "a" and once under "*".
         */
        @kotlin.jvm.JvmStatic
        fun addToIndex(
            index: MutableMap<String?, MutableList<StatsEntry>?>,
            keySet: List<String?>,
            element: StatsEntry
        ) {
            for (key in keySet) {
                var values = index[key]
                if (values == null) {
                    values = LinkedList<StatsEntry>()
                    index.put(key, values)
                }
                values.add(element)
            }

        }


        /**
         * Removes one occurrence per key, skipping keys with no list; a list left empty stays in
         * the map.
         */
        @kotlin.jvm.JvmStatic
        fun removeFromIndex(
            index: HashMap<String?, MutableList<StatsEntry>?>,
            keySet: List<String?>,
            element: StatsEntry?
        ) {
            for (key in keySet) {
                val `val`: MutableList<StatsEntry>? = index[key]
                if (`val` != null) {
                    `val`.remove(element)
                }
            }
        }
    }

    constructor(
        title: String,
        someString: String?,
        anotherString: String?,
        someArrayList: ArrayList<Any?>?,
        logoPosition: FirstLayerLogoPosition,
        someAnotherStringOrNull: String?,
        someString2: String?,
        someBoolean: Boolean?,
        readMoreText: String) {
        machines = title
        machineIds = someString
        eventIndex = anotherString
        attributeIndex = someArrayList
        tagIndex = logoPosition
        screenIndex = someAnotherStringOrNull
        propertyIndex = someString2
        stateStore = someBoolean
        nameIndex = readMoreText
    }

    /**
     * Every slot stays null, and members cast to non-null types, so the slots a member uses must
     * be set before it is called.
     */
    constructor()

    override fun write(builder: SqlQueryBuilder?, value: Any?) {
        // A value that is not a Query2 throws ClassCastException here.
        writeStatement(builder, value as Query2?)
    }

    /**
     * Collects the entries under the event's name and under "*" into a new list, so an entry under
     * both is dispatched twice; no task is created when nothing matched.
     */
    @Synchronized
    fun dispatch(event: Event) {
        val name = event.name
        val stats = LinkedList<StatsEntry>()
        val index = nameIndex as HashMap<String?, MutableList<StatsEntry>?>
        var idEntries = index[name]
        if (idEntries != null) {
            stats.addAll(idEntries)
        }

        idEntries = index["*"]
        if (idEntries != null) {
            stats.addAll(idEntries)
        }

        if (!stats.isEmpty()) {
            ExecutorHelper.execute(false, "x", DispatchTask(0, stats, event))
        }
    }

    fun onLoadResult(loadType: LoadType, page: Page) {
        val result: AtomicBoolean = tagIndex as AtomicBoolean

        // Once this flag is set, every result is ignored, including the Page.EMPTY results fed in
        // by loadNext and loadPrevious.
        if (result.get()) return
        val pagerAdapter: PagerAdapter = nameIndex as PagerAdapter
        val pageStore = pagerAdapter.store

        val data = page.data as List<*>
        val pages = pageStore.pages

        if (loadType == LoadType.APPEND) {
            val count = data.size
            if (count != 0) {
                pages.add(page)
                pageStore.loadedSize += count
                // Items first replace trailing placeholders. Example: placeholdersBefore 2,
                // loadedSize 10, placeholdersAfter 3 and a page of 5 give loadedSize 15,
                // changeCount 3, insertCount 2, positionStart 12: positions 12 to 14 change and
                // two items are inserted at 15.
                val changeCount = count.coerceAtMost(pageStore.placeholdersAfter)
                val insertCount = count - changeCount
                if (changeCount != 0) {
                    pageStore.placeholdersAfter -= changeCount
                }

                val positionStart = pageStore.placeholdersBefore + pageStore.loadedSize - count
                pagerAdapter.notifyChanged(positionStart, changeCount)
                pagerAdapter.notifyInserted(positionStart + changeCount, insertCount)
            }
            // Loading stops when the budget is used up or the page is empty, and the state is
            // reported as COMPLETE only for an empty page.
            pagerAdapter.appendRemaining -= data.size
            if (pagerAdapter.appendRemaining <= 0 || data.isEmpty()) {
                val status = if (data.isEmpty()) LoadStatus.COMPLETE else LoadStatus.ACTIVE
                (stateStore as LoadCallback).onStateChanged(loadType, status)
                return
            }
        } else {
            // REFRESH results throw here.
            if (loadType != LoadType.PREPEND) {
                throw java.lang.IllegalArgumentException("unexpected result type $loadType")
            }
            val count = data.size
            if (count != 0) {
                pages.add(0, page)
                pageStore.loadedSize += count
                // Example: placeholdersBefore 3 and a page of 5 give changeCount 3 and insertCount
                // 2, so placeholdersBefore becomes 0, positions 0 to 2 change, two items are
                // inserted at 0, and droppedBefore falls by 2.
                val changeCount: Int = count.coerceAtMost(pageStore.placeholdersBefore)
                val insertCount: Int = count - changeCount

                if (changeCount != 0) {
                    pageStore.placeholdersBefore -= changeCount
                }

                pageStore.droppedBefore -= insertCount
                // This reads the decremented placeholdersBefore, so the changed range starts where
                // the remaining placeholders end.
                pagerAdapter.notifyChanged(pageStore.placeholdersBefore, changeCount)
                pagerAdapter.notifyInserted(0, insertCount)
                pagerAdapter.prependCount += insertCount
                pagerAdapter.appendCount += insertCount
            }

            pagerAdapter.prependRemaining -= data.size
            if (pagerAdapter.prependRemaining <= 0 || data.isEmpty()) {
                val status = if (data.isEmpty()) LoadStatus.COMPLETE else LoadStatus.ACTIVE
                (stateStore as LoadCallback).onStateChanged(loadType, status)
                return
            }
        }

        // This is reached only with budget left after a non-empty page, so loading continues in
        // the same direction.
        when (loadType) {
            LoadType.PREPEND -> loadPrevious()
            LoadType.APPEND -> loadNext()
            else -> throw java.lang.IllegalStateException("Can only fetch more during append/prepend")
        }
    }

    @Synchronized
    fun unregister(identifier: String) {
        // An unknown identifier returns here, and a repeated call returns here too because this
        // mapping is removed first.
        val entry = (machines as HashMap<String?, StatsEntry>).remove(identifier) ?: return

        (machineIds as HashMap<StatsEntry?, String?>).remove(entry)
        val store = stateStore as y_2
        store.a.remove(identifier)
        removeFromIndex(eventIndex as HashMap<String?, MutableList<StatsEntry>?>, entry.eventKeys(), entry)
        removeFromIndex(screenIndex as HashMap<String?, MutableList<StatsEntry>?>, entry.screenKeys(), entry)
        removeFromIndex(propertyIndex as HashMap<String?, MutableList<StatsEntry>?>, entry.propertyKeys(), entry)
        val names = nameIndex as HashMap<String?, MutableList<StatsEntry>?>
        // The entry supplies no name keys, so every key of the name index is visited.
        removeFromIndex(names, names.keys.toList(), entry)
        removeFromIndex(attributeIndex as HashMap<String?, MutableList<StatsEntry>?>, entry.attributeKeys(), entry)
        removeFromIndex(tagIndex as HashMap<String?, MutableList<StatsEntry>?>, entry.tagKeys(), entry)
    }

    /**
     * The key is null once the end is reached with no placeholders after it, or when the last page
     * has no nextKey; a null key sends Page.EMPTY to onLoadResult instead of launching a load.
     * Otherwise pages must be non-empty, because last() throws on an empty list.
     */
    fun loadNext() {
        val store = attributeIndex as PageStore
        val endKey: Any? = if (store.endReached && store.placeholdersAfter <= 0) {
            null
        } else {
            store.pages.last().nextKey
        }

        if (endKey == null) {
            onLoadResult(LoadType.APPEND, Page.EMPTY)
        } else {
            (stateStore as LoadCallback).onStateChanged(LoadType.APPEND, LoadStates.LOADING)
            val p = machineIds as LoadParams
            val load = AppendLoad(p.limit, endKey, p.pageSize)
            val job = LoadJob(this, load, LoadType.APPEND)
            val context = propertyIndex as CoroutineContext
            (machines as CoroutineScope).launch(context, block = job)
        }
    }

    /**
     * Dropped items count like placeholders here: with placeholdersBefore 0 and droppedBefore 2,
     * prevKey is still requested after the end is reached.
     */
    fun loadPrevious() {
        val pageStore = attributeIndex as PageStore
        val startKey: Any? = if (pageStore.endReached && pageStore.placeholdersBefore + pageStore.droppedBefore <= 0) {
            null
        } else {
            pageStore.pages.first().prevKey
        }

        if (startKey == null) {
            onLoadResult(LoadType.PREPEND, Page.EMPTY)
        } else {
            (stateStore as LoadCallback).onStateChanged(LoadType.PREPEND, LoadStates.LOADING)
            val p = machineIds as LoadParams
            val load = PrependLoad(p.limit, startKey, p.pageSize)
            val job = LoadJob(this, load, LoadType.PREPEND)
            val context = propertyIndex as CoroutineContext
            (machines as CoroutineScope).launch(context, block = job)
        }
    }

    /**
     * The previous machine of each new StateMachine is the one the store returns for the entry's
     * id. Entries without an id still get a started machine, but it is neither chained nor stored.
     */
    @Synchronized
    fun onStateEvent(event: StateEvent): y_2 {
        if (event is StateEvent) {
            val stats = LinkedList<StatsEntry>()
            val index = eventIndex as HashMap<String?, MutableList<StatsEntry>?>
            var idEntries = index[event.key()]
            if (idEntries != null) {
                stats.addAll(idEntries)
            }

            idEntries = index["*"]
            if (idEntries != null) {
                stats.addAll(idEntries)
            }

            for (statsEntry in stats) {
                val id = (machineIds as HashMap<StatsEntry?, String?>)[statsEntry]
                val previous: StateMachine? = if (id != null) (stateStore as y_2).a(id) else null

                val machine = StateMachine()
                machine.event = event
                machine.previous = previous
                machine.entry = statsEntry
                if (id != null) {
                    val store = stateStore as y_2
                    synchronized(store) {
                        store.a.put(id, machine)
                    }
                }

                machine.start()
            }
        }

        val store = stateStore as y_2
        // The returned copy of the store's a is taken under the store's lock, so later puts and
        // removals do not change it.
        return synchronized(store) {
            val snapshot = y_2(1)
            snapshot.a = HashMap(store.a)
            snapshot
        }
    }

    /**
     * A null argument throws NullPointerException at the !! assertions. Ordinals above 5 write no
     * leading clause. The trailing writers always run afterwards, in this order, on the same
     * builder.
     */
    fun writeStatement(builder: SqlQueryBuilder?, query: Query2?) {
        // Branches follow the ordinal of the query type.
        val type = query!!.type.ordinal
        val output = builder!!.output
        when (type) {
            0 -> {
                (machines as StatementWriter).write(builder, query)
            }
            1 -> {
                (machineIds as StatementWriter).write(builder, query)
            }
            // Null values count as empty, and both update branches throw IllegalStateException for
            // an empty set.
            2 -> {
                val writer = eventIndex as StatementWriter
                val map = query.values ?: emptyMap()
                if (map.isEmpty()) {
                    throw java.lang.IllegalStateException("Cannot generate update statement with an empty set of values")
                } else {
                    writer.write(builder, map)
                }
            }
            3 -> {
                val map = query.values ?: emptyMap()
                if (map.isEmpty()) {
                    throw java.lang.IllegalStateException("Cannot generate update statement with an empty set of values")
                } else {
                    (screenIndex as ClauseWriter).write(builder, map)
                }
            }
            4 -> {
                output.h(Keyword.DELETE, Keyword.FROM)
                builder.appendTable()
            }
            5 -> {
                output.h(Keyword.TRUNCATE)
                builder.appendTable()
            }
            else -> {}
        }
        (propertyIndex as StatementWriter).write(builder, query)
        // cast only, nothing is written here
        nameIndex as StatementWriter
        (attributeIndex as ClauseWriter).write(builder, query)
        (tagIndex as ClauseWriter).write(builder, query)
        // cast only, nothing is written here
        stateStore as StatementWriter
    }
}
