/*
 * Shows the best scores the quiz saved for its two categories, read from the Score preferences
 * under Part1 and Part2, with 0 when nothing has been saved yet.
 */
package com.belvanix.tallyinenglish.quiz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.belvanix.tallyinenglish.R;

import helpers.AdHelper;

public class QuizScoreCard extends AppCompatActivity {
TextView part1Text,part2Text;

public AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizactivity_score_card);
        adView=findViewById(R.id.banner);
        AdHelper.loadBanner(this,adView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int score1,score2;
        SharedPreferences score=getSharedPreferences("Score",MODE_PRIVATE);
        part1Text=findViewById(R.id.part1);
        part2Text=findViewById(R.id.part2);
// Any exception while reading or showing the scores appears as a short toast with its text, and
// the screen stays open.
try{
        score1=score.getInt("Part1",0);
        score2=score.getInt("Part2",0);
        part1Text.setText(score1+"");
        part2Text.setText(score2+"");
}
catch (Exception e)
{
    Toast.makeText(this,e+"",Toast.LENGTH_SHORT).show();
}
    }
}
