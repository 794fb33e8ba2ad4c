/*
 * Declares the app's Room database over fourteen entity classes and opens it once per process,
 * keeping the result in a volatile singleton that is built under a lock. It also declares
 * migrations for every pair of versions from 1 to 6, and each adds the same columns and tables.
 * Most steps first ask isColumnExist whether a column is already there, so one statement list
 * works on any older file. Tables that lack a marker column are rebuilt by mirgateAskTable. Room
 * picks one registered migration by its start and end version when the file is opened, then checks
 * the result against the entity classes.
 */
package com.ixranix.simplecalculator.calculator.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixranix.simplecalculator.calculator.data.convert.Converters
import com.ixranix.simplecalculator.calculator.data.dao.MainDao
import com.ixranix.simplecalculator.calculator.data.models.BMIEntity
import com.ixranix.simplecalculator.calculator.data.models.CaculatorHistoryEntity
import com.ixranix.simplecalculator.calculator.data.models.ClearEntity
import com.ixranix.simplecalculator.calculator.data.models.DayPlanEntity
import com.ixranix.simplecalculator.calculator.data.models.DisplayEntity
import com.ixranix.simplecalculator.calculator.data.models.EventEntity
import com.ixranix.simplecalculator.calculator.data.models.MainCalculatorEntity
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.models.QuickSumEntity
import com.ixranix.simplecalculator.calculator.data.models.TodoEntity
import com.ixranix.simplecalculator.calculator.data.models.WorldTimeEntity
import com.ixranix.simplecalculator.calculator.data.models.entity.AskHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AskMessageHistory
import com.ixranix.simplecalculator.calculator.data.models.entity.AvgEntity

/**
 * Room builds the expected schema from this entity list and version 6. After any migration it
 * compares every table with these entities and throws if a column, type or nullability differs.
 * Every migration below must therefore end with the exact column layout each entity declares.
 * exportSchema = false means no schema JSON is written at build time, so this class and the
 * migrations are the only record of the layout.
 */
@Database(entities = [MainCalculatorEntity::class,
    ClearEntity::class,
    WorldTimeEntity::class,
    EventEntity::class,
    TodoEntity::class,
    BMIEntity::class,
    DisplayEntity::class,
    QuickSumEntity::class, AskHistory::class, AskMessageHistory::class,
    MainEntity::class, CaculatorHistoryEntity::class, AvgEntity::class, DayPlanEntity::class], version = 6, exportSchema = false)
/**
 * Registers the converters for all entities and for the DAO of this database. Any field type that
 * SQLite can't store directly goes through Converters, on both read and write.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body. It returns the DAO bound to this database instance, so all queries
     * run on the singleton that invoke builds.
     */
    abstract fun trackingDao(): MainDao

    /**
     * Holds the singleton, the lock, the migrations and the two helpers they share. Companion
     * properties are set up in source order before any call to invoke, so all of them exist by the
     * time buildDatabase reads them.
     */
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Adds the two columns that version 2 introduced. Neither ALTER is guarded, so it expects
         * a version 1 file where WorldTimeEntity and MainEntity still lack them.
         */
        private val migrate1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts ADD COLUMN ... NOT NULL when a non-null default is given.
                // Every existing row gets the empty string here, which fits a non-null String
                // field on the entity.
                database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                // Existing MainEntity rows get an empty subTitle, in the same way as resIdString
                // above.
                database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
            }
        }

        private val migrate1To3 = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // isColumnExist returns false both when the column is missing and when the table
                // can't be read. Only the first case leads to a successful ALTER.
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                // An empty string is the stored value for "no reminder time" on old rows, because
                // the column is NOT NULL.
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                // Like repeatSelectDay, this is a NOT NULL TEXT column, so old rows start with an
                // empty string and not null.
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
            }
        }

        private val migrate2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                // Unguarded, like the version-3 additions in migrate1To3. Running this against a
                // table that already has isReminderEnable raises a duplicate-column error.
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
            }
        }

        private val migrate1To4 = object : Migration(1, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                // isNew joins MainEntity as a NOT NULL INTEGER. Existing rows read as 0, which a
                // Boolean field maps to false.
                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                // CREATE TABLE IF NOT EXISTS does nothing when the table is there, so existing
                // QuickSumEntity rows are kept. Only path is NOT NULL. result and time allow null,
                // and the id is assigned by AUTOINCREMENT. Room compares this layout with the
                // QuickSumEntity class after the migration.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")
            }
        }

        /**
         * Same statements as migrate1To4. Because every step is guarded or idempotent, starting at
         * version 2 gives the same end schema as starting at version 1.
         */
        private val migrate2To4 = object : Migration(2, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A version 2 file normally already has this column, so the probe usually returns
                // true and the ALTER is skipped.
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                // Creates the table only if the file doesn't have it yet, as in migrate1To4.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")
            }
        }

        private val migrate3To4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                // On a version 3 file this column already exists, so the check returns true and
                // nothing is run.
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                // The only step that creates a table in this migration. It does nothing if
                // QuickSumEntity is already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")
            }
        }

        /**
         * Reaches version 5 by running all guarded version-4 steps and then mirgateAskTable.
         * Together these give AskHistory and AskMessageHistory the column layout that version 5
         * expects.
         */
        private val migrate1To5 = object : Migration(1, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")
                // Runs last, after the column and table additions. It only touches the two Ask
                // tables, so its order relative to the steps above doesn't change their outcome.
                mirgateAskTable(database)

            }
        }

        /**
         * Rebuilds the two Ask tables whenever a marker column is missing: pinTime for AskHistory
         * and audio for AskMessageHistory. A table that has its marker is left alone, rows
         * included. A table without it is dropped, and all its rows are lost, then created again
         * empty. Exceptions from the create statements and from the second drop are caught and
         * discarded, so the migration goes on and Room's schema check afterwards decides whether
         * the open succeeds.
         */
        private fun mirgateAskTable(database: SupportSQLiteDatabase) {
            // isColumnExist also returns false when AskHistory doesn't exist at all. The DROP IF
            // EXISTS then does nothing and the CREATE below builds a fresh table. Example: a table
            // with only id, title and createTime fails the pinTime probe, is dropped, and comes
            // back with all four columns and no rows.
            if (!isColumnExist(database, "AskHistory", "pinTime")) {
                // Dropping is the only way this code gives the table its new layout. No rows are
                // copied across, so existing ask history is lost.
                database.execSQL("DROP TABLE IF EXISTS AskHistory")
            }

            // After a drop this always creates the table. If the table survived because it has
            // pinTime, IF NOT EXISTS makes the statement do nothing.
            try {
                // Columns other than id allow null, and id is assigned by AUTOINCREMENT.
                // createTime and pinTime are stored as INTEGER.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AskHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER, `pinTime` INTEGER)")
            } catch (ex: Exception) {
            }


            // Only audio is probed. A table that has audio but differs in any other column is kept
            // as it is, and Room's later schema check is what would report the difference.
            if (!isColumnExist(database, "AskMessageHistory", "audio")) {
                // Wrapped in its own try, so a failed drop doesn't stop the CREATE below from
                // running.
                try {
                    database.execSQL("DROP TABLE IF EXISTS  AskMessageHistory")
                } catch (e: Exception) {
                }
            }

            // If the old table is still there at this point, IF NOT EXISTS leaves it unchanged.
            try {

                // askId is a plain INTEGER with no foreign key, so deleting an AskHistory row
                // leaves its messages in place at the database level. Every column except id
                // allows null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AskMessageHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`askId` INTEGER, `message` TEXT, `image` TEXT,`audio` TEXT, `response` TEXT, `createTime` INTEGER, `fileId` TEXT)")
            } catch (ex: Exception) {
            }
        }

        // Returns false when the table or the column is missing, or the query fails
        private fun isColumnExist(
            db: SupportSQLiteDatabase,
            tableName: String,
            columnToCheck: String
        ): Boolean {
            // Any exception from the query, such as a missing table, gives false. This is the
            // outcome the comment above describes.
            return try {
                // LIMIT 0 returns no rows, but the cursor still reports the table's column names,
                // which is all this check needs. The table name is put straight into the SQL text
                // because SQLite can't bind identifiers as parameters.
                val query = "SELECT * FROM $tableName LIMIT 0"

                // use closes the cursor both after a normal return and after an exception, so
                // repeated probes during one migration don't leave cursors open.
                db.query(query).use { c ->
                    val index = c.getColumnIndex(columnToCheck)
                    // getColumnIndex returns -1 for a name that isn't among the cursor's columns.
                    // For example, probing "pinTime" on a table with id, title and createTime
                    // gives -1, and the result is false.
                    index != -1
                }
            } catch (e: Exception) {

                // For mirgateAskTable this means a missing table takes the drop-and-create path,
                // where DROP TABLE IF EXISTS does nothing. For the ALTER steps in the migrations,
                // a false here leads to an ALTER on that table.
                false
            }
        }

        private val migrate2To5 = object : Migration(2, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                // Creates QuickSumEntity only if it is missing. A version 2 file would not have it
                // yet.
                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                // Rebuilds AskHistory and AskMessageHistory when their marker columns are missing,
                // as in migrate1To5.
                mirgateAskTable(database)

            }
        }

        /**
         * Does the same steps as migrate2To5, but the Ask table work is written out inline instead
         * of calling mirgateAskTable. None of those statements is inside try/catch, so any
         * exception from them leaves migrate and the open fails.
         */
        private val migrate3To5 = object : Migration(3, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")
                // If AskHistory lacks pinTime or is missing entirely, it is dropped. Any rows in
                // it are lost.
                if (!isColumnExist(database, "AskHistory", "pinTime")) {
                    database.execSQL("DROP TABLE IF EXISTS  AskHistory")
                }

                // Creates the table with pinTime after a drop, or does nothing when the existing
                // table passed the probe.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AskHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `createTime` INTEGER, `pinTime` INTEGER)")

                // The marker is the audio column. This is the same test that mirgateAskTable uses.
                if (!isColumnExist(database, "AskMessageHistory", "audio")) {
                    database.execSQL("DROP TABLE IF EXISTS  AskMessageHistory")
                }
                // Same column list as in mirgateAskTable, so both paths end with an identical
                // AskMessageHistory layout.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AskMessageHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`askId` INTEGER, `message` TEXT, `image` TEXT,`audio` TEXT, `response` TEXT, `createTime` INTEGER, `fileId` TEXT)")


            }
        }


        /**
         * For a version 4 file, the column and QuickSumEntity steps normally find everything
         * present and skip. The Ask table rebuild is then the only change.
         */
        private val migrate4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                // Version 5's Ask table layout is applied here. Tables that already have pinTime
                // or audio keep their rows.
                mirgateAskTable(database)


            }
        }

        /**
         * Same sequence as the version-5 migrations. A version 1 file is brought to version 6 in
         * one step, with every ALTER guarded and the Ask tables rebuilt as needed.
         */
        private val migrate1To6 = object : Migration(1, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                // Rebuilds the Ask tables only when their marker columns are missing, so running
                // this on an already-converted file leaves their rows in place.
                mirgateAskTable(database)


            }
        }

        /**
         * Same body as migrate1To6. Guards and IF NOT EXISTS let the same statements serve a file
         * that starts at version 2.
         */
        private val migrate2To6 = object : Migration(2, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                mirgateAskTable(database)


            }
        }

        /**
         * Same body as migrate1To6. A version 3 file usually skips the version-2 and version-3
         * columns and gets the rest.
         */
        private val migrate3To6 = object : Migration(3, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                mirgateAskTable(database)


            }
        }

        /**
         * Same body as migrate1To6. A version 4 file usually needs only the Ask table rebuild.
         */
        private val migrate4To6 = object : Migration(4, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                mirgateAskTable(database)


            }
        }

        /**
         * Runs the full guarded sequence even though a version 5 file should already match it.
         * Each probe then returns true and each CREATE IF NOT EXISTS does nothing, so a file that
         * matches version 5 moves to version 6 with its data unchanged. A file that is missing one
         * of these pieces gets it added.
         */
        private val migrate5To6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!isColumnExist(database, "WorldTimeEntity", "resIdString")) {
                    database.execSQL("ALTER TABLE WorldTimeEntity ADD COLUMN resIdString TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "MainEntity", "subTitle")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN subTitle TEXT NOT NULL DEFAULT ''")
                }

                if (!isColumnExist(database, "MainEntity", "isNew")) {
                    database.execSQL("ALTER TABLE MainEntity ADD COLUMN isNew INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "isReminderEnable")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN isReminderEnable INTEGER NOT NULL DEFAULT 0")
                }
                if (!isColumnExist(database, "TodoEntity", "reminderTime")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN reminderTime TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "repeatSelectDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN repeatSelectDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "listOfRepeatEveryDay")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN listOfRepeatEveryDay TEXT NOT NULL DEFAULT ''")
                }
                if (!isColumnExist(database, "TodoEntity", "type")) {
                    database.execSQL("ALTER TABLE TodoEntity ADD COLUMN type TEXT NOT NULL DEFAULT 'ALARM_TODO_TYPE'")
                }

                database.execSQL("CREATE TABLE IF NOT EXISTS `QuickSumEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `result` INTEGER, `time` TEXT)")

                // For a file at version 5, both markers are normally present, so no table is
                // dropped here.
                mirgateAskTable(database)


            }
        }

        /**
         * Double-checked locking. The unsynchronized read returns the cached instance without
         * taking LOCK. Only when it is null does a thread lock and check again. Example: two
         * threads call this at once on first use, both see null, one takes the lock and builds,
         * and the other then sees the stored instance and returns it, so buildDatabase runs once.
         * The context matters only on that first build and is ignored afterwards.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            // The instance is stored only after build() returns. If building throws, instance
            // stays null and the next call tries again.
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Opens the file named "DBName". allowMainThreadQueries stops Room from throwing when a
         * DAO call runs on the main thread. All fifteen pairs of start and end version from 1 to 6
         * are registered. Room looks for a migration whose start matches the file's version and
         * whose end is as close to 6 as possible, so a version 3 file is handled by migrate3To6
         * alone. No destructive fallback is set, so a file version with no matching migration
         * makes Room throw instead of clearing the data.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java, "DBName",
            )
                .allowMainThreadQueries()
                .addMigrations(
                    migrate1To2,
                    migrate1To3,
                    migrate1To4,
                    migrate1To5,
                    migrate2To3,
                    migrate2To4,
                    migrate2To5,
                    migrate3To4,
                    migrate3To5,
                    migrate4To5,
                    migrate1To6,
                    migrate2To6,
                    migrate3To6,
                    migrate4To6,
                    migrate5To6
                )
                .build()

        /**
         * Private monitor used only by invoke. A dedicated object means code outside this class
         * can't take the same lock and block the first open.
         */
        private val LOCK = Any()
    }
}
