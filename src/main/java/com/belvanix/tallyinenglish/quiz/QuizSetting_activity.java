/*
 * Lets the user switch the background music on or off and clear both high scores through the Score
 * preferences the quiz screens also read. The Sound key holds 0 for music on, which is the
 * default, and 1 for muted. The sound button's label doubles as the current state, and each tap
 * flips the label, the stored flag and the player together. The reset button writes 0 to Part1 and
 * Part2, which the score card shows and the quiz's high-score check compares against.
 */
package com.belvanix.tallyinenglish.quiz;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.belvanix.tallyinenglish.R;

import helpers.AdHelper;

public class QuizSetting_activity extends AppCompatActivity {
    MediaPlayer player;
    public AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizsetting_activity);
        adView=findViewById(R.id.banner);
        AdHelper.loadBanner(this,adView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final SharedPreferences scorePrefs= getSharedPreferences("Score",MODE_PRIVATE);
        final SharedPreferences.Editor edit = scorePrefs.edit();
        final Button soundButton=findViewById(R.id.play_sound);
        final Button reset=findViewById(R.id.reset);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // With Sound 0 the player is created here, so the lifecycle methods below can rely on
            // one existing whenever the flag is 0.
            if(scorePrefs.getInt("Sound", 0) == 0) {
                soundButton.setText("Mute Sound");

                player = MediaPlayer.create(this, R.raw.abc);
                player.start();
                player.setLooping(true);

            }
            else
                soundButton.setText("Play Sound");



soundButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // The label "Play Sound" means the music is muted now: store 0, then build a fresh player,
        // because the old one was released.
        if(soundButton.getText().equals("Play Sound"))
        {
            edit.putInt("Sound",0).commit();
            soundButton.setText("Mute Sound");
            player=MediaPlayer.create(QuizSetting_activity.this,R.raw.abc);
            player.start();
            player.setLooping(true);

        }
        else if(soundButton.getText().equals("Mute Sound"))
        {
            // Storing 1 makes onPause, onRestart and onDestroy leave the released player alone.
            edit.putInt("Sound",1).commit();
            soundButton.setText("Play Sound");

            player.stop();
            player.release();


        }


    }
});
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keys go in one commit, so the next quiz compares its score against 0.
                edit.putInt("Part1",0);
                edit.putInt("Part2",0);
                edit.commit();
                Snackbar.make(v,"Highscore Reseted Successfully",Snackbar.LENGTH_LONG).show();

            }
        });

    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();

        if(   getSharedPreferences("Score",MODE_PRIVATE).getInt("Sound",0) == 0)
        player.pause();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Resumes the music that onPause paused, but only while the stored flag still says the
        // music is on.
        if(   getSharedPreferences("Score",MODE_PRIVATE).getInt("Sound",0) == 0)

        player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A player exists while Sound is 0, as onPause assumes; a muted one was released already.
        if(   getSharedPreferences("Score",MODE_PRIVATE).getInt("Sound",0) == 0)
        player.release();
    }
}
