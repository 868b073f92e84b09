package com.taltatia.search.history.db

import androidx.room.d_2
import f1.r_2
import f1.t_2
import h1.e_2
import j1.g_2
import search.history.SearchHistoryDao
import java.util.HashMap
import java.util.HashSet

internal class SearchHistoryRoomDatabase_Impl : SearchHistoryRoomDatabase() {
    /**
     * Built on first access and then reused, so every caller shares one DAO instance.
     */
    private val queryDao: Lazy<SearchHistoryDao> = lazy {
        SearchHistoryQueryDao(this)
    }

    /**
     * Empties `queries`. The finally block still runs if the DELETE fails.
     */
    public override fun f() {
        super.c()
        val _db: g_2 = super.o().getWritableDatabase()
        try {
            super.e()
            _db.s("DELETE FROM `queries`")
            super.E()
        } finally {
            super.j()
            // Only the checkpoint's effect of folding the WAL into the main file is wanted, so the
            // result cursor is closed at once.
            _db.w0("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when G0() is false.
            if (!_db.G0()) {
                _db.s("VACUUM")
            }
        }
    }

    protected override fun h(): d_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return d_2(this, _shadowTablesMap, _viewTables, "queries")
    }

    protected override fun i(config: f1.g_2): j1.h_2 {
        val _openCallback: t_2 = t_2(config, object : t_2.b_2(2) {
            public override fun a(_db: g_2) {
                // Because `id` is AUTOINCREMENT, ids of deleted rows are never handed out again.
                // `query` has its own index for lookups by text.
                _db.s("CREATE TABLE IF NOT EXISTS `queries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `count` INTEGER NOT NULL, `last_query_datetime` INTEGER NOT NULL)")
                _db.s("CREATE INDEX IF NOT EXISTS `index_queries_id` ON `queries` (`id`)")
                _db.s("CREATE INDEX IF NOT EXISTS `index_queries_query` ON `queries` (`query`)")
                _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash literal is also the first string passed after the callback below.
                // Change both together.
                _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a858d27415c56a71d7cce100c8351eec')")
            }

            public override fun b(_db: g_2) {
                // Drops `queries` before each registered callback's b() runs.
                _db.s("DROP TABLE IF EXISTS `queries`")
                val _callbacks: List<r_2.b_2>? = this@SearchHistoryRoomDatabase_Impl.h
                if (_callbacks != null) {
                    for (_callback: r_2.b_2 in _callbacks) {
                        _callback.b(_db)
                    }
                }
            }

            public override fun c(_db: g_2) {
                val _callbacks: List<r_2.b_2>? = this@SearchHistoryRoomDatabase_Impl.h
                if (_callbacks != null) {
                    for (_callback: r_2.b_2 in _callbacks) {
                        _callback.a(_db)
                    }
                }
            }

            public override fun d(_db: g_2) {
                // The database is stored on the instance before x() and the callbacks run, so they
                // can use it.
                this@SearchHistoryRoomDatabase_Impl.a = _db
                this@SearchHistoryRoomDatabase_Impl.x(_db)
                val _callbacks: List<r_2.b_2>? = this@SearchHistoryRoomDatabase_Impl.h
                if (_callbacks != null) {
                    for (_callback: r_2.b_2 in _callbacks) {
                        _callback.c(_db)
                    }
                }
            }

            public override fun e(_db: g_2) {
            }

            public override fun f(_db: g_2) {
                h1.b_2.b(_db)
            }

            public override fun g(_db: g_2): t_2.c_2 {
                // This must mirror the CREATE statements in a(): the same four NOT NULL columns
                // and both ASC indices.
                val _columnsQueries: HashMap<String, e_2.a_2> = HashMap<String, e_2.a_2>(4)
                _columnsQueries.put("id", e_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsQueries.put("query", e_2.a_2("query", "TEXT", true, 0, null, 1))
                _columnsQueries.put("count", e_2.a_2("count", "INTEGER", true, 0, null, 1))
                _columnsQueries.put("last_query_datetime", e_2.a_2("last_query_datetime", "INTEGER", true, 0, null, 1))
                val _foreignKeysQueries: HashSet<e_2.c_2> = HashSet<e_2.c_2>(0)
                val _indicesQueries: HashSet<e_2.e_3> = HashSet<e_2.e_3>(2)
                _indicesQueries.add(e_2.e_3("index_queries_id", false, listOf("id"), listOf("ASC")))
                _indicesQueries.add(e_2.e_3("index_queries_query", false, listOf("query"), listOf("ASC")))
                val _infoQueries: e_2 = e_2("queries", _columnsQueries, _foreignKeysQueries, _indicesQueries)
                val _existingQueries: e_2 = e_2.e.a(_db, "queries")
                // On any difference from what e_2.e.a reads for `queries`, this returns false. The
                // message shows both the expected and the found layouts.
                if (!_infoQueries.equals(_existingQueries)) {
                    return t_2.c_2(false, "queries(com.taltatia.search.history.db.model.SearchHistoryQueryEntity).\n" +
                            " Expected:\n" + _infoQueries + "\n" +
                            " Found:\n" + _existingQueries)
                }
                return t_2.c_2(true, null)
            }
        }, "a858d27415c56a71d7cce100c8351eec", "787ce063386d3d3868be81f800a4fdd7")
        val _sqliteConfig: j1.h_2.b_2 = j1.h_2.b_2.f.a(config.a).d(config.b).c(_openCallback).b()
        return config.c.a(_sqliteConfig)
    }

    /**
     * No automatic migrations are declared, so both of these return empty collections.
     */
    public override fun k(autoMigrationSpecs: Map<Class<out g1.a_2>,
            g1.a_2>): List<g1.b_2> = ArrayList()

    public override fun q(): Set<Class<out g1.a_2>> = HashSet()

    protected override fun r(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(SearchHistoryDao::class.java, SearchHistoryQueryDao.getRequiredTypeConverters())
        return _typeConvertersMap
    }

    public override val searchHistoryQueryDao: SearchHistoryDao
        get() = queryDao.value
}
