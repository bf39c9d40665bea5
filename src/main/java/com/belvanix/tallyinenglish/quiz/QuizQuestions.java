/*
 * Runs a timed quiz of four-option questions. The questions come from one of two question
 * databases, chosen by the category string ("c1" or "c2") that the starting Intent carries.
 * onCreate prepares the views, the optional looping music and both databases. onClick handles
 * every tap: the first tap starts a 50-second countdown, and each tap scores the shown question
 * against its stored answer letter and then loads the next id from a shuffled order. When the
 * countdown ends, it saves the tap count and any better high score in the "Score" preferences and
 * opens QuizResult, unless the exited flag shows the screen was left meanwhile.
 */
package com.belvanix.tallyinenglish.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.belvanix.tallyinenglish.R;

import java.util.ArrayList;
import java.util.Collections;

import helpers.AdHelper;
import database.Part1Database;
import database.Part2Database;

public class QuizQuestions extends AppCompatActivity {
    MediaPlayer soundPlayer;
    Button playButton;
    Toast toast;
    Button optionAButton,optionBButton;
    Button optionCButton,optionDButton;
    TextView questionCounterText;
    public AdView adView;
     DonutProgress timerProgress;
    Part1Database part1Db;
    Part2Database part2Db;
    /**
     * Set to 1 by onBackPressed, onPause and onRestart and never cleared, so after any of them the
     * timer's end opens no result screen.
     */
    int exited=0;
    /**
     * Lets onClick start the countdown only on the first tap.
     */
    public int timerStarted=0;
   /**
    * Each flag marks that the id order for its category has been built and shuffled; only the flag
    * matching category is ever read.
    */
   public int part1Shuffled=0;
    public int part2Shuffled=0;
    /**
     * Position in questionOrder of the next question to load; onClick wraps it by the list size
     * before each read.
     */
    public int orderIndex=0;
    /**
     * attempts counts every onClick call, including the tap that starts the timer; correctCount
     * counts taps that matched the stored answer letter.
     */
    public int attempts=0,correctCount=0;
    String optionAText,optionBText;
    String optionCText,optionDText;
    String questionText;
    String category;
    /**
     * Answer letter of the shown question; it is null until the first question loads, so the first
     * tap scores nothing.
     */
    String currentAnswer=null;
    ArrayList<Integer> questionOrder=new ArrayList<>();
    public int questionNumber;
   @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        exited=1;
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizactivity_main);
        adView=findViewById(R.id.banner);
        AdHelper.loadBanner(this,adView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SharedPreferences scorePrefs= getSharedPreferences("Score",MODE_PRIVATE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent=getIntent();
        // category picks both the database onClick reads and the high-score key the timer writes,
        // and it is read from the Intent only here.
        category=intent.getStringExtra("com.belvanix.tallyinhindi.quiz.MESSAGE");
toast=new Toast(this);
        timerProgress = findViewById(R.id.donut_progress);

        // A range of 0 to 100 lets the timer subtract 2 per one-second tick across 50 seconds.
        timerProgress.setMax(100);

timerProgress.setFinishedStrokeColor(Color.parseColor("#FFFB385F"));
timerProgress.setTextColor(Color.parseColor("#FFFB385F"));
         timerProgress.setKeepScreenOn(true);
   // Sound 0, which is also the default when unset, means music on; QuizSetting_activity writes 1
   // to mute. onPause and onRestart check the same flag before touching soundPlayer.
   if(   scorePrefs.getInt("Sound",0) == 0)
         {   soundPlayer=MediaPlayer.create(this,R.raw.abc);
             soundPlayer.start();
             soundPlayer.setLooping(true);
         }
                part1Db=new Part1Database(this);
        // Both databases are prepared whatever the category, since onDestroy closes both.
        part1Db.createDatabase();
        part1Db.openDatabase();
        part1Db.getWritableDatabase();
part2Db=new Part2Database(this);
        part2Db.createDatabase();
        part2Db.openDatabase();
        part2Db.getWritableDatabase();
optionAButton=findViewById(R.id.OptionA);
optionBButton=findViewById(R.id.OptionB);
optionCButton=findViewById(R.id.OptionC);
optionDButton=findViewById(R.id.OptionD);
questionCounterText=findViewById(R.id.Questions);
playButton=findViewById(R.id.play_button);



    }
    public void onClick(View v)
    {
        // Declared final so the timer's onFinish can use it.
        final SharedPreferences scorePrefs= getSharedPreferences("Score",MODE_PRIVATE);

        attempts++;

// The first tap reveals the options and starts the countdown; later taps skip this block.
if(timerStarted==0) {
    optionAButton.setVisibility(View.VISIBLE);
    optionBButton.setVisibility(View.VISIBLE);
    optionCButton.setVisibility(View.VISIBLE);
    optionDButton.setVisibility(View.VISIBLE);
    playButton.setVisibility(View.GONE);
    timerProgress.setVisibility(View.VISIBLE);
    timerStarted = 1;
    // 50000 ms in total, with a tick every 1000 ms.
    CountDownTimer timer = new CountDownTimer(50000, 1000) {
        int progress = 100;

        @Override
        public void onTick(long millisUntilFinished) {
            // Drops 2 points per tick, so 50 ticks would take 100 to 0; onFinish sets 0 in any
            // case.
            timerProgress.setProgress(progress -= 2);

        }

        @Override
        public void onFinish() {
toast.cancel();
            SharedPreferences.Editor edit = scorePrefs.edit();

            // Stores the tap count, not the correct count, under Questions.
            edit.putInt("Questions",attempts).commit();

// High scores are stored as ten points per correct answer
if(category.equals("c1"))
{

   // Example: 7 correct answers give 70, which is written only if the stored best is below 70; an
   // equal score leaves it unchanged.
   if(scorePrefs.getInt("Part1",0)<(10*correctCount))
    edit.putInt("Part1",(10*correctCount)).apply();

}

            if(category.equals("c2"))
            {
                if(scorePrefs.getInt("Part2",0)<(10*correctCount))
                edit.putInt("Part2",(10*correctCount)).apply();
            }

            timerProgress.setProgress(0);
            // Skipped once the user has pressed back or the activity has paused, so a quiz that
            // was left does not open its results.
            if (exited == 0) {
                Intent mainIntent = new Intent(QuizQuestions.this, QuizResult.class);
                // QuizResult receives the counts under the keys "correct" and "attemp".
                mainIntent.putExtra("correct", correctCount);
                mainIntent.putExtra("attemp", attempts);

                startActivity(mainIntent);
                finish();
AdHelper.showInterstitial(QuizQuestions.this,true);

            }


        }
    };
    timer.start();
}
        Snackbar snackbar;
        // The check runs before the next question loads, because it needs the previous question's
        // answer letter and option texts.
        if(currentAnswer!=null)
        {
            // A stored letter other than A to D neither scores nor shows a message.
            if(currentAnswer.equals("A")) {
                if (v.getId() != R.id.OptionA)

               {
                   // A wrong tap shows the text of the correct option, taken from the field that
                   // matches currentAnswer.
                   Snackbar.make(v,"Incorrect\t      Answer :"+optionAText,Snackbar.LENGTH_SHORT).show();

               }
                else {
                    snackbar=Snackbar.make(v,"         Correct \u263a",Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    correctCount++;

                }

            }
          else  if(currentAnswer.equals("B"))
            {
                if(v.getId()!= R.id.OptionB) {
                    Snackbar.make(v,"Incorrect\t      Answer :"+optionBText,Snackbar.LENGTH_SHORT).show();

                }
                else {
                    snackbar=Snackbar.make(v,"          Correct \u263a",Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    correctCount++;

                }

            }
           else if(currentAnswer.equals("C"))
            {
                if(v.getId()== R.id.OptionC) {
                    snackbar=Snackbar.make(v,"         Correct \u263a",Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    correctCount++;
                }

                else
                {Snackbar.make(v,"Incorrect\tAnswer :"+optionCText,Snackbar.LENGTH_SHORT).show();

                }
            }
            else if(currentAnswer.equals("D"))
            {
                if(v.getId()== R.id.OptionD) {
                    snackbar=Snackbar.make(v,"        Correct \u263a",Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    correctCount++;
                }

                else
                {Snackbar.make(v,"Incorrect\tAnswer :"+optionDText,Snackbar.LENGTH_SHORT).show();

                }
            }



            }



              // Only c1 and c2 load a question; for any other category the shown texts stay
              // unchanged.
              if(category.equals("c1"))
        {
            if(part1Shuffled ==0) {
                // Builds ids 1 to 24 once per activity and never rebuilds them. After the 24th,
                // orderIndex starts over at 0 in the same order.
                for (questionNumber = 1; questionNumber < 25; questionNumber++)
                    questionOrder.add(questionNumber);

                Collections.shuffle(questionOrder);
                part1Shuffled =1;
            }
            orderIndex%=questionOrder.size();


            questionText=part1Db.getQuestion(questionOrder.get(orderIndex));

            optionAText=part1Db.getOptionA(questionOrder.get(orderIndex));
            optionBText=part1Db.getOptionB(questionOrder.get(orderIndex));
            optionCText=part1Db.getOptionC(questionOrder.get(orderIndex));
            optionDText=part1Db.getOptionD(questionOrder.get(orderIndex));
            // The post-increment here is the only advance of orderIndex, so all six lookups above
            // use the same id.
            currentAnswer=part1Db.getAnswer(questionOrder.get(orderIndex++));

        }
        else if(category.equals("c2"))
        {

            // Same one-time build of ids 1 to 24 into the same list; category is set only in
            // onCreate, so only one of these two blocks ever fills it.
            if(part2Shuffled==0) {
                for (questionNumber = 1; questionNumber < 25; questionNumber++)
                    questionOrder.add(questionNumber);

                Collections.shuffle(questionOrder);
                part2Shuffled=1;
            }
            orderIndex%=questionOrder.size();


            questionText=part2Db.getQuestion(questionOrder.get(orderIndex));
            optionAText=part2Db.getOptionA(questionOrder.get(orderIndex));
            optionBText=part2Db.getOptionB(questionOrder.get(orderIndex));
            optionCText=part2Db.getOptionC(questionOrder.get(orderIndex));
            optionDText=part2Db.getOptionD(questionOrder.get(orderIndex));
            currentAnswer=part2Db.getAnswer(questionOrder.get(orderIndex++));

        }
        questionCounterText.setText(questionText+"");
        // Button order A to D matches the letters checked against the tapped view's id above.
        optionAButton.setText(optionAText);
        optionBButton.setText(optionBText);
        optionCButton.setText(optionCText);
        optionDButton.setText(optionDText);






    }
    @Override
    protected void onPause() {
        super.onPause();
 // Marks the quiz as left, so a running timer's onFinish will not open QuizResult.
 exited=1;
        // soundPlayer is created only when Sound was 0 in onCreate, so this check must follow that
        // flag.
        if(   getSharedPreferences("Score",MODE_PRIVATE).getInt("Sound",0) == 0)
           soundPlayer.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
 // Returning to the screen also marks it as left, so a timer that is still running ends without
 // showing results.
 exited=1;
        if(   getSharedPreferences("Score",MODE_PRIVATE).getInt("Sound",0) == 0)

            soundPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The music player and both question databases are released with the screen.
        if(soundPlayer!=null)
            soundPlayer.release();
        // Both databases were opened in onCreate regardless of category, so both are closed.
        part1Db.close();
        part2Db.close();
    }
}
