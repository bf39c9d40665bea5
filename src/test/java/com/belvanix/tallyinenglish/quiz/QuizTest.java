/*
 * Exercises the quiz under Robolectric: the two question databases, the menu's intents, and a
 * QuizQuestions run driven by tapping options and advancing the main looper's clock. It then
 * checks the result labels, the score card and the settings screen. High scores and the sound flag
 * live in the "Score" preferences file, which is read here directly to check what each screen
 * wrote. Each test gets a new menu activity and fresh preferences and databases.
 */
package com.belvanix.tallyinenglish.quiz;

import static com.belvanix.tallyinenglish.HomeTest.tap;
import static com.belvanix.tallyinenglish.KeyTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvanix.tallyinenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import database.Part1Database;
import database.Part2Database;
import database.QuestionDatabase;

/** The quiz: its menu, question sets, a timed run, the result, the score card and the settings. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by answer letter minus 'A', so answer "C" maps to OptionC.
     */
    private static final int[] OPTIONS = {R.id.OptionA, R.id.OptionB, R.id.OptionC, R.id.OptionD};
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences score = context.getSharedPreferences("Score", Context.MODE_PRIVATE);
    private final QuizNavigation_Activity menu = Robolectric.buildActivity(QuizNavigation_Activity.class).setup().get();

    /** The host's part: Robolectric's MediaPlayer plays only a sound it has been told of. */
    @Before
    public void knowTheMusic() {
        // Registers the raw sound as a 60000 ms clip with no preparation delay, so the quiz and
        // settings screens can prepare and start their player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
                + "/" + R.raw.abc), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPartHasTwentyFourQuestions() {
        for (QuestionDatabase part : new QuestionDatabase[] {new Part1Database(context), new Part2Database(context)}) {
            part.createDatabase();
            part.openDatabase();
            // Ids 1 and 24 check both ends of each 24-line file, and null for id 25 shows that no
            // extra row was loaded.
            for (int id : new int[] {1, 24}) {
                assertFalse(part.getQuestion(id).isEmpty());
                assertFalse(part.getOptionA(id).isEmpty() || part.getOptionB(id).isEmpty()
                        || part.getOptionC(id).isEmpty() || part.getOptionD(id).isEmpty());
                assertTrue(part.getAnswer(id).matches("[ABCD]"));
            }
            assertNull(part.getQuestion(25));
        }
    }

    @Test
    public void menuOpensScoreCardAndSettings() {
        assertEquals(QuizScoreCard.class.getName(), tap(menu, R.id.score_card).getComponent().getClassName());
        assertEquals(QuizSetting_activity.class.getName(), tap(menu, R.id.settings).getComponent().getClassName());
        assertEquals("c2", tap(menu, R.id.part2).getStringExtra("com.belvanix.tallyinhindi.quiz.MESSAGE"));
    }

    @Test
    public void timedRunScoresEachTapAndKeepsABetterHighScore() {
        // A stored high score of 5 is beaten by one correct answer, which is worth 10.
        score.edit().putInt("Part1", 5).commit();
        Intent part1 = tap(menu, R.id.part1);
        QuizQuestions quiz = Robolectric.buildActivity(QuizQuestions.class, part1).setup().get();
        // The play tap starts the run, shows the options and the countdown ring, and counts as the
        // first attempt.
        tap(quiz, R.id.play_button);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.OptionA).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.donut_progress).getVisibility());
        Part1Database questions = new Part1Database(context);
        questions.openDatabase();
        String shown = text(quiz, R.id.Questions);
        // currentAnswer and questionOrder are read from the activity, so the right option is found
        // whatever order the questions come in.
        int right = quiz.currentAnswer.charAt(0) - 'A';
        assertEquals(questions.getQuestion(quiz.questionOrder.get(0)), shown);

        // A right tap shows "Correct" and moves to the next question. A wrong tap, one option past
        // the right one mod 4, shows the right option's text.
        tap(quiz, OPTIONS[right]);
        assertTrue(shows(quiz.playButton, "Correct"));
        assertFalse(shown.equals(text(quiz, R.id.Questions)));
        String rightText = text(quiz, OPTIONS[quiz.currentAnswer.charAt(0) - 'A']);
        tap(quiz, OPTIONS[(quiz.currentAnswer.charAt(0) - 'A' + 1) % 4]);
        assertTrue(shows(quiz.playButton, "Answer :" + rightText));

        // Advancing the looper 51 seconds runs the timer out: the better score 10 is saved and
        // QuizResult gets 1 correct and 3 attempts, the play tap plus two answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(10, score.getInt("Part1", 0));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResult.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("correct", -1));
        assertEquals(3, result.getIntExtra("attemp", -1));

        // A run paused before time is up neither overwrites the score nor opens a result.
        ActivityController<QuizQuestions> left = Robolectric.buildActivity(QuizQuestions.class, part1).setup();
        tap(left.get(), R.id.play_button);
        left.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals(10, score.getInt("Part1", 0));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        QuizQuestions quick = Robolectric.buildActivity(QuizQuestions.class, tap(menu, R.id.part2)).setup().get();
        tap(quick, R.id.play_button);
        // Twenty-five answers through 24 questions wrap around: the shown question is at index 25
        // mod 24, that is 1, so the run cycles instead of ending.
        for (int answered = 0; answered < 25; answered++) {
            tap(quick, R.id.OptionA);
        }
        Part2Database part2 = new Part2Database(context);
        part2.openDatabase();
        assertEquals(part2.getQuestion(quick.questionOrder.get(1)), text(quick, R.id.Questions));
    }

    @Test
    public void resultShowsAnsweredCorrectAndScore() {
        // 6 attempts minus the play tap gives 5 answered, and 3 correct times 10 gives 30.
        Intent run = new Intent(context, QuizResult.class).putExtra("correct", 3).putExtra("attemp", 6);
        QuizResult result = Robolectric.buildActivity(QuizResult.class, run).setup().get();
        assertEquals("Questions answered: 5", text(result, R.id.answered));
        assertEquals("Correct answers: 3", text(result, R.id.correct));
        assertEquals("Score: 30", text(result, R.id.score));
    }

    @Test
    public void scoreCardShowsStoredScoresAndZeroForAPartNeverPlayed() {
        // A part with no stored key shows the default 0.
        score.edit().putInt("Part1", 70).commit();
        QuizScoreCard card = Robolectric.buildActivity(QuizScoreCard.class).setup().get();
        assertEquals("70", text(card, R.id.part1));
        assertEquals("0", text(card, R.id.part2));
    }

    @Test
    public void settingsSwitchTheMusicAndResetTheHighScores() {
        QuizSetting_activity settings = Robolectric.buildActivity(QuizSetting_activity.class).setup().get();
        // The music plays on open when no Sound flag is stored. Flag 1 stops and releases the
        // player, reaching the END state, and flag 0 starts it again.
        assertTrue(settings.player.isPlaying());
        tap(settings, R.id.play_sound);
        assertEquals(1, score.getInt("Sound", 0));
        assertEquals("Play Sound", text(settings, R.id.play_sound));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(settings.player).getState());
        tap(settings, R.id.play_sound);
        assertEquals(0, score.getInt("Sound", 1));
        assertTrue(settings.player.isPlaying());

        // Reset writes zero for both parts instead of removing the keys, as the -1 defaults show,
        // and confirms with a message.
        score.edit().putInt("Part1", 80).putInt("Part2", 40).commit();
        tap(settings, R.id.reset);
        assertEquals(0, score.getInt("Part1", -1));
        assertEquals(0, score.getInt("Part2", -1));
        assertTrue(shows(settings.findViewById(R.id.reset), "Highscore Reseted Successfully"));
    }
}
