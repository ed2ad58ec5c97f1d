/*
 * Stores an app's journal in one SQLite database: an entries table plus SESSION, TRIGGER, Symptoms
 * and BlockList tables, with rows mapped to and from EntryObj, SessionObj, TriggerObj and
 * SymptomObj. Constructing the helper runs the init block, which creates each table if it is
 * absent and adds the is_quit_entry column to older entries tables, so later calls can assume the
 * schema exists. Writers fill ContentValues and insert or update; readers run raw queries, convert
 * each column from its string form and build objects. Symptom and trigger columns hold JSON
 * objects that Gson turns into maps, which the aggregate readers total per name or per day.
 */
package com.mimevan.grounded.Database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SessionObj
import com.mimevan.grounded.Classes.SymptomObj
import com.mimevan.grounded.Classes.TriggerObj
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The name and version arguments are not passed to the superclass, so the helper opens
 * groundedDB.db at DATABASE_VERSION from the companion object; onUpgrade runs only when that
 * constant is raised.
 */
class MyDBHandler(context: Context, name: String?,
                  factory: SQLiteDatabase.CursorFactory?, version: Int) :
    SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION
    ) {
    /**
     * Runs only when the database file is first created, and builds only the entries table; the
     * other tables come from the create calls in init.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_ENTRIES_TABLE = (
                ("CREATE TABLE IF NOT EXISTS " + ENTRIES_TABLE + "(" + COLUMN_ID
                        + " INTEGER PRIMARY KEY," + COLUMN_DATE + " TEXT "
                        + "," + COLUMN_SPENT + " REAL" + "," + COLUMN_GRAMS + " REAL"
                        + "," + COLUMN_USED + " INTEGER" + "," + COLUMN_CRAVINGS + " REAL"
                        + "," + COLUMN_INTENSITY + " REAL" + "," + COLUMN_NOTES + " TEXT"
                        + "," + COLUMN_IS_QUIT_ENTRY + " INTEGER)"))
        db.execSQL(CREATE_ENTRIES_TABLE)

    }
    /**
     * Dropping entries discards every stored entry before onCreate rebuilds an empty table;
     * SESSION, TRIGGER, Symptoms and BlockList are left as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase,
                           oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $ENTRIES_TABLE")
        onCreate(db)
    }
    fun updateEntriesTable()
    {
        var columnExists = false
        val db = this.writableDatabase
        val cursor = db.rawQuery("PRAGMA table_info($ENTRIES_TABLE)", null)

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val columnIndex = cursor.getColumnIndexOrThrow("name")
                val columnName = cursor.getString(columnIndex)
                if (columnName == COLUMN_IS_QUIT_ENTRY) {
                    columnExists = true
                    break
                }
            }
            cursor.close()
        }

        // ALTER TABLE ADD COLUMN fails when the column is already present, so it runs only after
        // the scan finds no match; rows that existed before hold NULL there, which the readers
        // treat as 1.
        if(columnExists.not())
        {
            //column not found, add it
            val ALTER_TABLE = "ALTER TABLE $ENTRIES_TABLE ADD COLUMN $COLUMN_IS_QUIT_ENTRY INTEGER"
            try {
                db.execSQL(ALTER_TABLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so init can call it on every
     * construction; _id INTEGER PRIMARY KEY is the rowid, which is what insert returns.
     */
    fun createEntriesTable()
    {
        val db = this.writableDatabase
        val CREATE_ENTRIES_TABLE = (
                ("CREATE TABLE IF NOT EXISTS " + ENTRIES_TABLE + "(" + COLUMN_ID
                        + " INTEGER PRIMARY KEY," + COLUMN_DATE + " TEXT "
                        + "," + COLUMN_SPENT + " REAL" + "," + COLUMN_GRAMS + " REAL"
                        + "," + COLUMN_USED + " INTEGER" + "," + COLUMN_CRAVINGS + " REAL"
                        + "," + COLUMN_INTENSITY + " REAL" + "," + COLUMN_NOTES + " TEXT"
                        + "," + COLUMN_IS_QUIT_ENTRY + " INTEGER)"))
        db.execSQL(CREATE_ENTRIES_TABLE)
    }
    /**
     * Each session row points at an entry through entry_id, and AUTOINCREMENT keeps session_id
     * values from being reused after deletes.
     */
    fun createSessionsTable()
    {
        val db = this.writableDatabase
        val CREATE_SESSION_TABLE = "CREATE TABLE IF NOT EXISTS SESSION (session_id INTEGER PRIMARY KEY AUTOINCREMENT, entry_id INTEGER, equipment TEXT, session_frequency INTEGER, FOREIGN KEY (entry_id) REFERENCES $ENTRIES_TABLE (id) ON DELETE CASCADE)"
        db.execSQL(CREATE_SESSION_TABLE)
    }

    /**
     * emotion, coping_mechanism and people hold JSON objects of name to integer, which
     * getEmotionTriggers decodes and totals.
     */
    fun createTriggerInfoTable()
    {
        val db = this.writableDatabase
        val CREATE_TRIGGER_INFO_TABLE = "CREATE TABLE IF NOT EXISTS TRIGGER (trigger_id INTEGER PRIMARY KEY AUTOINCREMENT, entry_id INTEGER, emotion TEXT, coping_mechanism TEXT, people TEXT," +
                "FOREIGN KEY (entry_id) REFERENCES $ENTRIES_TABLE (id) ON DELETE CASCADE)"
        db.execSQL(CREATE_TRIGGER_INFO_TABLE)
    }
    /**
     * The symptom column holds a JSON object of symptom name to numeric score, read back by
     * decodeJSONToDictionary.
     */
    fun createSymptomsTable()
    {
        val db = this.writableDatabase
        val CREATE_SYMPTOM_TABLE = "CREATE TABLE IF NOT EXISTS Symptoms (symptom_id INTEGER PRIMARY KEY AUTOINCREMENT, entry_id INTEGER, symptom TEXT," +
                "FOREIGN KEY (entry_id) REFERENCES $ENTRIES_TABLE (id) ON DELETE CASCADE)"
        db.execSQL( CREATE_SYMPTOM_TABLE)
    }
    /**
     * Returns the new row's _id, or -1 when SQLite rejects the insert; that id is the value the
     * SESSION, TRIGGER and Symptoms rows store in entry_id.
     */
    fun addEntry(entry: EntryObj) : Long {
        val values = ContentValues()
        values.put(COLUMN_DATE, entry.date)
        values.put(COLUMN_SPENT, entry.spent)
        values.put(COLUMN_GRAMS, entry.grams)
        values.put(COLUMN_USED, entry.used)
        values.put(COLUMN_CRAVINGS, entry.cravings)
        values.put(COLUMN_INTENSITY, entry.intensity)
        values.put(COLUMN_NOTES, entry.notes)
        values.put(COLUMN_IS_QUIT_ENTRY, entry.isQuitEntry)

        val db = this.writableDatabase
        val id = db.insert(ENTRIES_TABLE, null, values)

        db.close()
        return id
    }

    /**
     * Adds one session row for session.entryId; getSession, updateSession and deleteSession all
     * look rows up by that entry_id.
     */
    fun addSessionInfo(session: SessionObj){
        val values = ContentValues()
        values.put("entry_id", session.entryId)
        values.put("equipment", session.equipment)
        values.put("session_frequency", session.sessionFrequency)
        val db = this.writableDatabase
        db.insert("SESSION", null,values) // key/value -> keys = column names/ values = column values
        db.close()
    }
    fun addTriggerInfo(trigger: TriggerObj){
        val values = ContentValues()
        values.put("entry_id", trigger.entryId)
        values.put("emotion", trigger.emotion)
        values.put("coping_mechanism", trigger.copingMechanism)
        values.put("people", trigger.people)
        val db = this.writableDatabase
        db.insert("TRIGGER", null,values) // key/value -> keys = column names/ values = column values
        db.close()
    }
    /**
     * The symptom text is stored as given; the readers expect it to be a JSON object so Gson can
     * decode it.
     */
    fun addSymptom(symptom: SymptomObj){
        val values = ContentValues()
        values.put("entry_id", symptom.entryId)
        values.put("symptom", symptom.symptom)
        val db = this.writableDatabase
        db.insert("Symptoms", null,values) // key/value -> keys = column names/ values = column values
        db.close()
    }

    /**
     * Returns every entry, oldest first, ordered by the date text; this works chronologically only
     * because stored dates sort as yyyy-MM-dd text. The table is created first so a fresh database
     * yields an empty list instead of a query error.
     */
    fun getGraphEntries(): ArrayList<EntryObj> {
        val query = "SELECT * FROM $ENTRIES_TABLE ORDER BY $COLUMN_DATE"
        val db = this.writableDatabase
        val CREATE_ENTRIES_TABLE = (
                ("CREATE TABLE IF NOT EXISTS " + ENTRIES_TABLE + "(" + COLUMN_ID
                        + " INTEGER PRIMARY KEY," + COLUMN_DATE + " TEXT "
                        + "," + COLUMN_SPENT + " REAL" + "," + COLUMN_GRAMS + " REAL"
                        + "," + COLUMN_USED + " INTEGER" + "," + COLUMN_CRAVINGS + " REAL"
                        + "," + COLUMN_INTENSITY + " REAL" + "," + COLUMN_NOTES + " TEXT"
                        + "," + COLUMN_IS_QUIT_ENTRY + " INTEGER)"))
        db.execSQL(CREATE_ENTRIES_TABLE)
        val cursor = db.rawQuery(query, null)
        val entries: ArrayList<EntryObj> = ArrayList<EntryObj>()
        while (cursor.moveToNext()) {
            // Columns are read by position, so the order 0 to 8 must match the CREATE TABLE order;
            // each value is fetched as a string and converted.
            val id = cursor.getString(0).toInt()
            val date = cursor.getString(1)
            val spent = cursor.getString(2).toDouble()
            val grams = cursor.getString(3).toDouble()
            val used = cursor.getString(4).toInt()
            // cravings is stored as REAL, so BigDecimal parses the text and toInt drops the
            // fraction: a stored 2.7 becomes 2.
            val cravings = BigDecimal(cursor.getString(5)).toInt()
            val intensity = cursor.getString(6).toDouble()
            val notes = cursor.getString(7)
            // Rows written before is_quit_entry was added hold NULL here and are reported as 1.
            val columnIsQuitEntry = if(cursor.getString(8) == null || cursor.getString(8)?.isEmpty() == true) 1 else cursor.getString(8).toInt()

            val entry = EntryObj(id, date, spent, grams, used, cravings, intensity, notes, columnIsQuitEntry)
            entries.add(entry)
        }
        cursor.close()
        db.close()
        return entries
    }
    /**
     * Returns null when no row has this entry_id; when several match, the loop overwrites
     * mySession and the last row read wins.
     */
    fun getSession(entryId: Int): SessionObj? {
        val query = "SELECT * FROM SESSION where entry_id = $entryId"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)

        var mySession: SessionObj? = null
        while (cursor.moveToNext()) {
            val SessionId = if (cursor.getString(0) == null || cursor.getString(0)?.isEmpty() == true) null
                else cursor.getString(0).toInt()

            if (SessionId == null)
            {
                return null
            }

            val entryId = cursor.getString(1).toLong()
            val equipment = cursor.getString(2)
            val frequency = cursor.getString(3).toInt()
            mySession = SessionObj(SessionId, entryId, equipment, frequency)
        }
        cursor.close()
        db.close()
        return mySession
    }

    /**
     * Follows the same pattern as getSession: null when nothing matches, otherwise the last
     * matching row.
     */
    fun getTriggerInfo(entryId: Int): TriggerObj? {
        val query = "SELECT * FROM TRIGGER where entry_id = $entryId"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)

        var myTriggerInfo: TriggerObj? = null
        while (cursor.moveToNext()) {
            val TriggerInfoId = if (cursor.getString(0) == null || cursor.getString(0)?.isEmpty() == true) null
            else cursor.getString(0).toInt()

            if (TriggerInfoId == null)
            {
                return null
            }


            val entryId = cursor.getString(1).toLong()
            val emotion = cursor.getString(2)
            val copingMech = cursor.getString(3)
            val people = cursor.getString(4)
            myTriggerInfo = TriggerObj(TriggerInfoId, entryId, emotion, copingMech, people)
        }
        cursor.close()
        db.close()
        return myTriggerInfo
    }

    /**
     * Returns one SymptomObj for the entry, taken from the last row whose symptom text decodes to
     * a non-empty map; rows with no text or the literal text "null" are skipped.
     */
    fun getWithdrawalSymptom(entryId: Int): SymptomObj? {
        val query = "SELECT * FROM Symptoms where entry_id = $entryId"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)
        var mySymptom: SymptomObj? = null
        while (cursor.moveToNext()) {
            val SymptomId = if (cursor.getString(0) == null || cursor.getString(0)?.isEmpty() == true) null
            else cursor.getString(0).toInt()

            if (SymptomId == null)
            {
                return null
            }

            val entry_id = cursor.getString(1).toInt()
            val symptomString = cursor.getString(2)

            if (symptomString == null || symptomString.equals("null"))
            {
                continue
            }

            // A decode failure returns null, so a malformed row leaves mySymptom unchanged.
            val symptomDictionary = decodeJSONToDictionary(symptomString)
            if (symptomDictionary != null) {
                // The loop stops after the first key, so it only checks that the map is non-empty;
                // the object is built once per row from the whole map.
                for ((key, value) in symptomDictionary) {
                    val symptomName = key
                    val symptomScore = value.toString()
                    // The stored string is the Kotlin map's toString, not the original JSON: a row
                    // holding {"Headache":3} yields "{Headache=3.0}".
                    mySymptom = SymptomObj(SymptomId, entry_id, symptomDictionary.toString())
                    break
                }
            }
        }
        cursor.close()
        db.close()
        return mySymptom
    }

    /**
     * Groups symptom scores by symptom name and then by calendar day for every entry dated on or
     * after quitDate. For example, two entries on the same day scoring Headache 2 and 4 give
     * Headache mapped to that day with the list [2.0, 4.0].
     */
    @Throws(ParseException::class)
    fun getWithdrawalSymptoms(quitDate: Date): Map<String, Map<Date, List<Double>>> {

        // Locale.US keeps the digits of the bound lower limit in the same form as the stored
        // dates.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dateString = dateFormatter.format(quitDate)

        // The lower bound is yyyy-MM-dd text, and the comparison is done on text, not on calendar
        // dates.
        val query = "SELECT symptom, date FROM Symptoms INNER JOIN $ENTRIES_TABLE ON Symptoms.entry_id = $ENTRIES_TABLE.$COLUMN_ID WHERE date >= ?"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, arrayOf(dateString))

        val symptomData = mutableMapOf<String, MutableMap<Date, MutableList<Double>>>()

        while (cursor.moveToNext()) {
            val symptomJson = cursor.getString(0)
            val dateString = cursor.getString(1)
            // parse reads only the leading yyyy-MM-dd part and ignores any trailing text. Rows
            // from the same day therefore share one Date key, and their scores collect in one
            // list.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)

            // Rows whose JSON fails to decode, or whose date text cannot be parsed, add nothing to
            // the result.
            val symptomDictionary = decodeJSONToDictionary(symptomJson)
            if (symptomDictionary != null && date != null) {
                for ((symptomName, symptomScore) in symptomDictionary) {
                    val score = symptomScore.toDouble()
                    // The inner map and list are created the first time a symptom name or day is
                    // seen, so the non-null assertions below always find them.
                    if (symptomData[symptomName] == null) {
                        symptomData[symptomName] = mutableMapOf()
                    }
                    if (symptomData[symptomName]!![date] == null) {
                        symptomData[symptomName]!![date] = mutableListOf()
                    }
                    symptomData[symptomName]!![date]!!.add(score)
                }
            }
        }

        cursor.close()
        return symptomData
    }

    /**
     * Returns every entry, newest first; the SQL orders by date text, and the Kotlin sort below
     * reorders by parsed timestamp with ties broken by ascending id.
     */
    fun getEntries(): ArrayList<EntryObj> {
        val query = "SELECT * FROM $ENTRIES_TABLE ORDER BY $COLUMN_DATE DESC"
        val db = this.writableDatabase

        // Create the table if it doesn't exist
        val CREATE_ENTRIES_TABLE = (
                "CREATE TABLE IF NOT EXISTS " + ENTRIES_TABLE + "(" +
                        COLUMN_ID + " INTEGER PRIMARY KEY," +
                        COLUMN_DATE + " TEXT," +
                        COLUMN_SPENT + " REAL," +
                        COLUMN_GRAMS + " REAL," +
                        COLUMN_USED + " INTEGER," +
                        COLUMN_CRAVINGS + " REAL," +
                        COLUMN_INTENSITY + " REAL," +
                        COLUMN_NOTES + " TEXT," +
                        COLUMN_IS_QUIT_ENTRY + " INTEGER" +
                        ")"
                )
        db.execSQL(CREATE_ENTRIES_TABLE)

        val cursor = db.rawQuery(query, null)
        val entries: ArrayList<EntryObj> = ArrayList<EntryObj>()

        while (cursor.moveToNext()) {
            val id = cursor.getString(0).toInt()
            val date = cursor.getString(1)
            val spent = cursor.getString(2).toDouble()
            val grams = cursor.getString(3).toDouble()
            val used = cursor.getString(4).toInt()
            val cravings = BigDecimal(cursor.getString(5)).toInt()
            val intensity = cursor.getString(6).toDouble()
            val notes = cursor.getString(7)
            // isNullOrEmpty covers both NULL rows from before the column existed and empty text;
            // both become 1.
            val columnIsQuitEntry = if (cursor.getString(8).isNullOrEmpty()) 1 else cursor.getString(8).toInt()

            // The date is passed twice; the second copy becomes tableFormattedDate, which the sort
            // below parses.
            val entry = EntryObj(id, date, spent, grams, used, cravings, intensity, notes, columnIsQuitEntry, date)
            entries.add(entry)
        }

        cursor.close()
        db.close()

        // Stored dates are expected in this pattern; a date whose beginning does not fit it makes
        // parse throw and aborts the sort.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // Lists of zero or one entry are returned without parsing any date.
        if (entries.size > 1) {
            entries.sortWith(compareByDescending<EntryObj> { dateFormatter.parse(it.tableFormattedDate) }
                .thenBy { it.id })
        }

        return entries
    }

    /**
     * An aggregate with no GROUP BY returns exactly one row, so the loop runs once; on an empty
     * table SUM is NULL and both totals become 0.0.
     */
    fun getEntriesMoneyAndGramsUsedSumData(): EntryObj? {
        val query = "SELECT SUM(spent) as spent, SUM(grams) as grams FROM $ENTRIES_TABLE"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)

        var entry: EntryObj? = null
        while (cursor.moveToNext()) {
            val spent = if (cursor.getString(0) == null || cursor.getString(0)?.isEmpty() == true) 0.0 else cursor.getString(0).toDouble()
            val grams = if (cursor.getString(1) == null || cursor.getString(1)?.isEmpty() == true) 0.0 else cursor.getString(1).toDouble()
            entry = EntryObj(spent, grams)
        }
        cursor.close()
        db.close()

        return entry
    }
    /**
     * Totals spent and grams for entries whose date text contains today's date, formatted in the
     * device's default time zone.
     */
    fun getTrackingSumTodayData(): EntryObj? {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = dateFormatter.format(Date())
        // LIKE with % on both sides matches today's yyyy-MM-dd in the stored yyyy-MM-dd'T'HH:mm:ss.
        val query = "SELECT SUM(spent) as spent, SUM(grams) as grams FROM $ENTRIES_TABLE Where date LIKE ?"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, arrayOf("%$date%"))

        var entry: EntryObj? = null
        while (cursor.moveToNext()) {
            // When no entry matches today, SUM returns NULL and the totals become 0.0.
            val spent = if (cursor.getString(0) == null || cursor.getString(0)?.isEmpty() == true) 0.0 else cursor.getString(0).toDouble()
            val grams = if (cursor.getString(1) == null || cursor.getString(1)?.isEmpty() == true) 0.0 else cursor.getString(1).toDouble()
            entry = EntryObj(spent, grams)
        }
        cursor.close()
        db.close()

        return entry
    }



    /**
     * triggerType is inserted as the column name, so it must be one of emotion, coping_mechanism
     * or people. Each row's JSON map is merged into a total per name.
     */
    fun getEmotionTriggers(triggerType: String): Map<String, Int> {
        val query = "SELECT $triggerType FROM TRIGGER"
        val emotionTriggers = mutableMapOf<String, Int>()

        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)
        while (cursor.moveToNext()) {
            val triggerInfoString = if (cursor.getString(0).isNullOrEmpty()) null else cursor.getString(0).toString()
            if (triggerInfoString != null) {
                // Unlike decodeJSONToDictionary, decodeJSON does not catch parse errors, so
                // malformed text in any row propagates out of this method.
                val triggerDictionary = decodeJSON(triggerInfoString)
                if (triggerDictionary != null) {
                    for ((key, value) in triggerDictionary) {
                        val triggerName = key
                        val triggerValue = value

                        // The first time a name is seen its total is set to 1; later rows add
                        // their value. With every value equal to 1, three rows naming Sad give Sad
                        // a total of 3.
                        if (emotionTriggers[triggerName] == null) {
                            emotionTriggers[triggerName] = 1
                        } else {
                            emotionTriggers[triggerName] = emotionTriggers[triggerName]!! + triggerValue
                        }
                    }
                }
            }
        }

        cursor.close()
        db.close()
        return emotionTriggers
    }

    /**
     * Updates the row with the given _id; is_quit_entry is not included in the values, so its
     * stored value stays as it was.
     */
    fun updateEntry(entry: EntryObj) {
        val values = ContentValues()
        values.put(COLUMN_DATE, entry.date)
        values.put(COLUMN_SPENT, entry.spent)
        values.put(COLUMN_GRAMS, entry.grams)
        values.put(COLUMN_USED, entry.used)
        values.put(COLUMN_CRAVINGS, entry.cravings)
        values.put(COLUMN_INTENSITY, entry.intensity)
        values.put(COLUMN_NOTES, entry.notes)

        val db = this.writableDatabase
        db.update(ENTRIES_TABLE, values, "$COLUMN_ID=${entry.id}", null)
        db.close()
    }

    /**
     * Matches by entry_id rather than session_id, so every session row of that entry receives the
     * same equipment and frequency.
     */
    fun updateSession(session: SessionObj){
        val values = ContentValues()
        values.put("session_frequency", session.sessionFrequency)
        values.put("equipment", session.equipment)
        val db = this.writableDatabase
        db.update("SESSION", values, "entry_id =" + session.entryId, null) // key/value -> keys = column names/ values = column values
        db.close()
    }
    /**
     * Also keyed by entry_id, so all trigger rows of the entry are overwritten together.
     */
    fun updateTrigger(triggerInfo: TriggerObj){
        val values = ContentValues()
        values.put("emotion", triggerInfo.emotion)
        values.put("coping_mechanism", triggerInfo.copingMechanism)
        values.put("people", triggerInfo.people)
        val db = this.writableDatabase
        db.update("TRIGGER", values, "entry_id =" + triggerInfo.entryId, null) // key/value -> keys = column names/ values = column values
        db.close()
    }
    /**
     * Keyed by symptom_id, so only the single row with symptom.id changes.
     */
    fun updateSymptom(symptom: SymptomObj){
        val values = ContentValues()
        values.put("symptom", symptom.symptom)
        val db = this.writableDatabase
        db.update("Symptoms", values, "symptom_id =" + symptom.id, null) // key/value -> keys = column names/ values = column values
        db.close()
    }

/**
 * getColumnIndex can return -1 in general, which lint flags; here the alias Total is always part
 * of the result.
 */
@SuppressLint("Range")
fun getSpentSum(): Double {
    // If the first query throws, updateEntriesTable adds any missing column and the query is
    // retried once; an exception in the retry is not caught.
    try {
        val stmt: Cursor = this.writableDatabase.rawQuery("SELECT SUM(" + COLUMN_SPENT + ") as Total FROM " + ENTRIES_TABLE, null)
        stmt.use { if (stmt.moveToFirst()) {
            return stmt.getDouble(stmt.getColumnIndex("Total"))
        } }
    } catch (e: Exception) {
        updateEntriesTable()
        val stmt: Cursor = this.writableDatabase.rawQuery("SELECT SUM(" + COLUMN_SPENT + ") as Total FROM " + ENTRIES_TABLE, null)
        stmt.use { if (stmt.moveToFirst()) {
            return stmt.getDouble(stmt.getColumnIndex("Total"))
        } }
    }
    // Reached only when the cursor has no first row.
    return 0.0
}


    /**
     * Matches the stored date text exactly, time part included, and returns only the first
     * matching row, or null when there is none.
     */
    fun findProduct(date: String): EntryObj? {
        val query = "SELECT * FROM $ENTRIES_TABLE WHERE $COLUMN_DATE = ?"
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, arrayOf(date))
        var product: EntryObj? = null
        if (cursor.moveToFirst()) {
            cursor.moveToFirst()
            val ID = cursor.getString(0).toInt()
            val date = cursor.getString(1)
            val spent = cursor.getString(2).toDouble()
            val grams = cursor.getString(3).toDouble()
            val used = cursor.getString(4).toInt()
            val cravings = BigDecimal(cursor.getString(5)).toInt()
            val intensity = cursor.getString(6).toDouble()
            val notes = cursor.getString(7)
            val columnIsQuitEntry = if(cursor.getString(8) == null || cursor.getString(8)?.isEmpty() == true) 1 else cursor.getString(8).toInt()
            product = EntryObj(ID, date, spent, grams, used, cravings, intensity, notes,columnIsQuitEntry)
        }
        cursor.close()
        db.close()
        return product
    }

    /**
     * The lookup first confirms that the row exists, so the result is false when no entry has this
     * id and true after a delete.
     */
    fun deleteProduct(id: Int): Boolean {
        var result = false
        val query = "SELECT * FROM $ENTRIES_TABLE WHERE $COLUMN_ID = \"$id\""
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            val ID = cursor.getString(0).toInt()
            db.delete(ENTRIES_TABLE, "$COLUMN_ID = ?",
                arrayOf(ID.toString()))
            result = true
        }
        cursor.close()
        db.close()
        return result
    }

    /**
     * id is an entry id: every trigger row for that entry is removed, and false means none
     * existed.
     */
    fun deleteTrigger(id: Int): Boolean {
        var result = false
        val query = "SELECT * FROM TRIGGER WHERE entry_id = \"$id\""
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            db.delete("TRIGGER", "entry_id = ?",
                arrayOf(id.toString()))
            result = true
        }
        cursor.close()
        db.close()
        return result
    }
    /**
     * Same as deleteTrigger, applied to the SESSION rows of the entry.
     */
    fun deleteSession(id: Int): Boolean {
        var result = false
        val query = "SELECT * FROM SESSION WHERE entry_id = \"$id\""
        val db = this.writableDatabase
        val cursor = db.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            db.delete("SESSION", "entry_id = ?",
                arrayOf(id.toString()))
            result = true
        }
        cursor.close()
        db.close()
        return result
    }
    /**
     * DROP TABLE without IF EXISTS throws when the table is already gone; the table returns only
     * through createEntriesTable or the next construction's init.
     */
    fun dropEntriesTable()
    {
        val db = this.writableDatabase
        db.execSQL("DROP TABLE "+ ENTRIES_TABLE)
        db.close() // Closing database connection
    }

    fun dropSessionsTable()
    {
        val db = this.writableDatabase
        db.execSQL("DROP TABLE SESSION")
        db.close()
    }

    fun dropTriggersTable()
    {
        val db = this.writableDatabase
        db.execSQL("DROP TABLE TRIGGER")
        db.close() // Closing database connection
    }

    fun dropSymptomsTable()
    {
        val db = this.writableDatabase
        db.execSQL("DROP TABLE Symptoms")
        db.close()
    }

    /**
     * user_id has no UNIQUE constraint, so the same user can be inserted more than once;
     * deleteBlockedUser removes every copy.
     */
    fun createBlockListTable() {
        val db = this.writableDatabase
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS BlockList (
                id INTEGER PRIMARY KEY AUTOINCREMENT,
                user_id TEXT
            )
        """.trimIndent())
        db.close()
    }

    /**
     * insert returns -1 on failure, which becomes false.
     */
    fun insertBlockedUser(userId: String): Boolean {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put("user_id", userId)
        }
        val result = db.insert("BlockList", null, values)
        db.close()
        return result != -1L
    }

    /**
     * Returns the ids in the order SQLite yields them, duplicates included.
     */
    fun getBlockList(): List<String> {
        val db = this.readableDatabase
        val cursor = db.rawQuery("SELECT user_id FROM BlockList", null)

        val blockedUsersList = mutableListOf<String>()
        while (cursor.moveToNext()) {
            val userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"))
            blockedUsersList.add(userId)
        }

        cursor.close()
        db.close()

        return blockedUsersList
    }

    fun deleteBlockedUser(userId: String): Boolean {
        val db = this.writableDatabase
        val deletedRows = db.delete("BlockList", "user_id = ?", arrayOf(userId))
        db.close()
        return deletedRows > 0
    }

    /**
     * These names are built into every SQL string in this class, so renaming one changes the
     * schema for newly created tables only and breaks queries on existing ones.
     */
    companion object {
        private val DATABASE_VERSION = 1
        private val DATABASE_NAME = "groundedDB.db"
        val ENTRIES_TABLE = "entries"
        val COLUMN_ID = "_id"
        val COLUMN_DATE = "date"
        val COLUMN_SPENT = "spent"
        val COLUMN_GRAMS = "grams"
        val COLUMN_USED = "used"
        val COLUMN_CRAVINGS = "cravings"
        val COLUMN_INTENSITY = "intensity"
        val COLUMN_NOTES = "notes"
        val COLUMN_IS_QUIT_ENTRY = "is_quit_entry"
    }

    /**
     * Runs on every construction, after the superclass constructor. Opening the writable database
     * triggers onCreate on a new file; entries must exist before updateEntriesTable inspects its
     * columns, and the child tables reference entries.
     */
    init {
        createEntriesTable()
        updateEntriesTable()
        createSessionsTable()
        createTriggerInfoTable()
        createSymptomsTable()
        createBlockListTable()
    }

    /**
     * Decodes a JSON object whose values must be integers and prints each entry to standard
     * output; parse errors are not caught here.
     */
    private fun decodeJSON(json: String?): Map<String, Int>? {
        val gson = Gson()

        // Define the type of the map
        val type =
            object : TypeToken<Map<String, Int>>() {}.type

        // Deserialize the JSON string
        val dictionary: Map<String, Int> =
            gson.fromJson(json, object : TypeToken<Map<String, Int>>() {}.type)

        // Print the dictionary
        for (entry in dictionary.entries) {
            println(entry)
        }
        return dictionary
    }
    /**
     * All numbers decode as Double, so {"Headache":3} gives Headache=3.0; malformed text prints
     * its stack trace and returns null, which callers skip.
     */
    fun decodeJSONToDictionary(jsonString: String): Map<String, Double>? {
        val gson = Gson()
        return try {
            gson.fromJson(jsonString, object : TypeToken<Map<String, Double>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
