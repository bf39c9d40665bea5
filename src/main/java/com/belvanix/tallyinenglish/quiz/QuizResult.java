/*
 * Turns the correct count and the attempt count that QuizQuestions passes into three labels and
 * shows no other state.
 */
package com.belvanix.tallyinenglish.quiz;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvanix.tallyinenglish.R;

/**
 * The result of one quiz run. "attemp" counts the opening play tap too, so the questions answered
 * are one fewer. The score is ten points a correct answer, as the stored high score.
 */
public class QuizResult extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizresult);
        int correct = getIntent().getIntExtra("correct", 0);
        // With the default of 1, a missing extra shows zero answered. For example, attemp 6 and
        // correct 3 show 5 answered and a score of 30.
        int answered = getIntent().getIntExtra("attemp", 1) - 1;
        ((TextView) findViewById(R.id.answered)).setText("Questions answered: " + answered);
        ((TextView) findViewById(R.id.correct)).setText("Correct answers: " + correct);
        ((TextView) findViewById(R.id.score)).setText("Score: " + 10 * correct);
    }
}
