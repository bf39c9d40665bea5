/*
 * Opens the part1.db question store, filled from assets/quiz/part1.txt.
 */
package database;

import android.content.Context;

/**
 * Part 1 of the quiz: accounting basics.
 */
public class Part1Database extends QuestionDatabase {

    public Part1Database(Context context) {
        super(context, "part1");
    }
}
