package com.taltatia.feature.stories.db

import app.stories.data.SnippetDao
import f1.t_2
import j1.g_2
import j1.h_2

class StoriesRoomDatabase_Impl : StoriesRoomDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so one SnippetDao_Impl is built on first use and
     * shared after that.
     */
    private val snippetDaoLazy: Lazy<SnippetDao> = lazy { SnippetDao_Impl(this) }


    override fun snippetDao(): SnippetDao = snippetDaoLazy.value


    override fun f() {
        super.c()
        val db = super.o().writableDatabase

        try {
            // The delete sits inside try so that j() runs in finally even when it throws.
            super.e()
            db.s("DELETE FROM `snippets`")
            super.E()

        } finally {
            super.j()
            // This runs in finally, so the checkpoint happens whether or not the delete succeeded;
            // the returned result is closed right away.
            db.w0("PRAGMA wal_checkpoint(FULL)").close()

            // VACUUM is skipped whenever G0() returns true.
            if (!notifications.config.G0()) {
                db.s("VACUUM")
            }
        }
    }

    override fun h(): androidx.room.d_2 {
        val shadowTablesMap = HashMap<String, String>(0)

        val viewTables = HashMap<String, Set<String>>(0)

        return androidx.room.d_2(
            this,
            shadowTablesMap,
            viewTables,
            "snippets"
        )
    }

    override fun i(config: f1.g_2): h_2 =
        t_2(
            config,
            object : t_2.b_2(3) {
                override fun a(db: g_2) {
                    db.s(
                        "CREATE TABLE IF NOT EXISTS `snippets` " +
                                "(`id` TEXT NOT NULL, " +
                                "`storyId` TEXT NOT NULL, " +
                                "`seen` INTEGER NOT NULL, " +
                                "PRIMARY KEY(`id`))"
                    )
                    db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // This hash must stay equal to the first string passed to t_2 below.
                    db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f4aa14122302aa3d4f2c090edb18424')")
                }

                override fun b(db: g_2) {
                    db.s("DROP TABLE IF EXISTS `snippets`")
                    // h may be null; then no callbacks run.
                    this@StoriesRoomDatabase_Impl.h?.forEach { cb -> cb.b(db) }
                }

                override fun c(db: g_2) {
                    this@StoriesRoomDatabase_Impl.h?.forEach { cb -> cb.a(db) }
                }

                override fun d(db: g_2) {
                    // a is set before x(db) and the callbacks run, so they already see this db.
                    this@StoriesRoomDatabase_Impl.a = db
                    this@StoriesRoomDatabase_Impl.x(db)
                    this@StoriesRoomDatabase_Impl.h?.forEach { cb -> cb.c(db) }
                }

                override fun e(db: g_2) {}

                override fun f(db: g_2) {
                    h1.b_2.b(db)
                }

                override fun g(db: g_2): t_2.c_2 {
                    // These entries must stay in step with the CREATE TABLE in a(). Any difference
                    // makes expected and actual unequal, and g() then reports false.
                    val columns = HashMap<String, h1.e_2.a_2>(3).apply {
                        put("id", h1.e_2.a_2("id", "TEXT", true, 1, null, 1))
                        put("storyId", h1.e_2.a_2("storyId", "TEXT", true, 0, null, 1))
                        put("seen", h1.e_2.a_2("seen", "INTEGER", true, 0, null, 1))
                    }

                    val foreignKeys = HashSet<h1.e_2.c_2>(0)
                    val indices = HashSet<h1.e_2.e_3>(0)

                    val expected = h1.e_2("snippets", columns, foreignKeys, indices)
                    val actual = h1.e_2.e.a(db, "snippets")

                    return if (expected == actual) {
                        t_2.c_2(true, null)
                    } else {
                        // The message carries both descriptions so the mismatch can be read from
                        // it.
                        t_2.c_2(
                            false,
                            "snippets(com.taltatia.feature.stories.db.model.SnippetEntity).\n" +
                                    " Expected:\n" + expected +
                                    "\n Found:\n" + actual
                        )
                    }
                }
            },
            "1f4aa14122302aa3d4f2c090edb18424",
            "cb3ec28257f8c89c8398f52e263d82fa"
        ).let { openHelper ->
            h_2.b_2.f
                .a(config.a)
                .d(config.b)
                .c(openHelper)
                .b()
                .let { configuration -> config.c.a(configuration) }
        }

    override fun k(
        autoMigrationSpecs: Map<Class<out g1.a_2>, g1.a_2>
    ): List<g1.b_2> = arrayListOf()

    override fun q(): Set<Class<out g1.a_2>> = hashSetOf()

    override fun r(): Map<Class<out Any>, List<Class<out Any>>> =
        hashMapOf<Class<out Any>, List<Class<out Any>>>().apply {
            put(SnippetDao::class.java, SnippetDao_Impl.getRequiredConverters())
        }
}
