/*
 * Inflates the quiz menu and turns each button tap into an intent for the screen that button
 * names.
 */
package com.belvanix.tallyinenglish.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvanix.tallyinenglish.R;

/**
 * The quiz menu: the two parts, the score card and the settings.
 */
public class QuizNavigation_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiznavigation_activity);
    }

    /**
     * Serves the four menu buttons through android:onClick. A part is handed to QuizQuestions as
     * "c1" or "c2".
     */
    public void onClick(View v) {
        Intent intent;
        // Any view id other than the two parts and the score card falls through to the settings
        // screen, so a new button wired to onClick needs its own branch. The extra's key keeps its
        // tallyinhindi prefix: QuizQuestions and the tests read exactly this string.
        if (v.getId() == R.id.part1 || v.getId() == R.id.part2) {
            intent = new Intent(this, QuizQuestions.class);
            intent.putExtra("com.belvanix.tallyinhindi.quiz.MESSAGE", v.getId() == R.id.part1 ? "c1" : "c2");
        } else if (v.getId() == R.id.score_card) {
            intent = new Intent(this, QuizScoreCard.class);
        } else {
            intent = new Intent(this, QuizSetting_activity.class);
        }
        startActivity(intent);
    }
}
