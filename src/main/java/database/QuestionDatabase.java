/*
 * An SQLiteOpenHelper whose onCreate builds the questions table and fills it from the part's asset
 * file the first time the database is opened. Callers run createDatabase to force that creation,
 * then openDatabase to keep a readable handle. Only after that do the getters work; each one looks
 * up one column of one row by id through the shared get.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * One part's quiz questions. The first time, createDatabase loads them into SQLite from
 * assets/quiz/NAME.txt, a line a question: question|A|B|C|D|answer letter, line N being id N.
 */
public class QuestionDatabase extends SQLiteOpenHelper {
    private final Context context;
    private final String asset;
    private SQLiteDatabase database;

    /**
     * The constructor is package-private, so only subclasses in this package choose the name. The
     * version stays at 1 and onUpgrade is empty, so once NAME.db exists, later edits to the asset
     * file are never loaded into it.
     */
    QuestionDatabase(Context context, String name) {
        super(context, name + ".db", null, 1);
        this.context = context;
        this.asset = "quiz/" + name + ".txt";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE questions (id INTEGER PRIMARY KEY, question TEXT,"
                + " a TEXT, b TEXT, c TEXT, d TEXT, answer TEXT)");
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            // Ids start at 1 and follow line order, so the third line becomes id 3. Each line must
            // split into at least six fields; those six are copied into slots 1 to 6, and a
            // shorter line makes arraycopy throw.
            int id = 1;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                Object[] row = new Object[7];
                row[0] = id++;
                System.arraycopy(line.split("\\|"), 0, row, 1, 6);
                db.execSQL("INSERT INTO questions VALUES (?, ?, ?, ?, ?, ?, ?)", row);
            }
        } catch (IOException e) {
            // Wrapping the IOException in the unchecked SQLException lets it leave onCreate, which
            // declares no checked exceptions.
            throw new SQLException("Cannot read " + asset, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void createDatabase() {
        getWritableDatabase();
    }

    public void openDatabase() {
        // get reads through this handle, so every getter throws a NullPointerException until
        // openDatabase has run.
        database = getReadableDatabase();
    }

    private String get(String column, int id) {
        // The column name is concatenated because a ? placeholder can only bind values. The
        // callers below pass only fixed column names.
        try (Cursor cursor = database.rawQuery("SELECT " + column + " FROM questions WHERE id = ?",
                new String[] {String.valueOf(id)})) {
            // An id with no row, such as 25 in a 24-line file, gives null instead of throwing.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public String getQuestion(int id) {
        return get("question", id);
    }

    public String getOptionA(int id) {
        return get("a", id);
    }

    public String getOptionB(int id) {
        return get("b", id);
    }

    public String getOptionC(int id) {
        return get("c", id);
    }

    public String getOptionD(int id) {
        return get("d", id);
    }

    /** The letter, A to D, of the right option. */
    public String getAnswer(int id) {
        return get("answer", id);
    }
}
