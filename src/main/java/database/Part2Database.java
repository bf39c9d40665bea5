/*
 * Opens the part2.db question store, filled from assets/quiz/part2.txt.
 */
package database;

import android.content.Context;

/**
 * Part 2 of the quiz: GST.
 */
public class Part2Database extends QuestionDatabase {

    public Part2Database(Context context) {
        super(context, "part2");
    }
}
