/*
 * Drives QuizActivity under Robolectric as a player would, and checks what it shows, plays and
 * saves. Each test seeds the "savedata" SharedPreferences and opens the quiz through
 * MainActivity's play button. It then clicks views and advances the paused main looper so that
 * delayed work runs. Answer buttons are found by their text, because the tests treat the order of
 * the four choices as unknown. The static controller lets a test drive the last opened quiz
 * through the rest of its lifecycle.
 */
package music.quiz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Ids of the four answer buttons.
     */
    private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};
    private final QuestionLibrary library = new QuestionLibrary();
    /**
     * Static so that open() can keep the controller of the quiz it built; each call to open()
     * replaces it, and controlsOpenResultOpenHomeAndQuit uses it to destroy that quiz.
     */
    private static ActivityController<QuizActivity> controller;

    @Before
    public void giveClipsALength() {
        // Robolectric decodes no media: every clip is 1 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static SharedPreferences savedata() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE);
    }

    /**
     * Writes all four keys in one edit, with commit() rather than apply(). commit() writes
     * synchronously, so the values are already stored when the activity is set up and reads them.
     */
    private static void save(int score, int level, int win, int lost) {
        savedata().edit().putInt("sp_score", score).putInt("sp_level", level)
                .putInt("sp_win_leve", win).putInt("sp_lost_leve", lost).commit();
    }

    /** Opens the quiz as the app does: the launcher's play button. */
    private static QuizActivity open() {
        // Clicking play only records an intent. The quiz is then built from that intent, so it
        // receives exactly what MainActivity sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.play_button).performClick();
        controller = Robolectric.buildActivity(QuizActivity.class,
                shadowOf(main).getNextStartedActivity());
        // setup() runs create, start, postCreate, resume and visible, so the screen is filled in
        // before any assertion reads it.
        return controller.setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the button whose text equals the library entry at that row and column. The tests
     * treat column 0 as the right answer and other columns as wrong ones.
     */
    private Button holding(Activity quiz, int row, int column) {
        for (int id : CHOICES) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(library.getChoice(row, column))) {
                return button;
            }
        }
        throw new AssertionError("no button holds row " + row + " column " + column);
    }

    /**
     * getCreatedFromResId gives the drawable resource a background was loaded from, which is how
     * the tests tell the win, lost and normal button looks apart.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * The paused main looper runs delayed posts only when time is advanced; 1.5 s covers the
     * quiz's delayed move to the next question in these tests.
     */
    private static void wait1500() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensAtTheSavedLevelWithTheSavedScoreAndFont() {
        // The saved level is one more than the row index, so level 5 shows row 4, whose four
        // entries are checked below.
        save(4, 5, 2, 1);
        QuizActivity quiz = open();

        assertEquals("4", text(quiz, R.id.scoreView));
        assertEquals("5", text(quiz, R.id.levelView));
        HashSet<String> shown = new HashSet<>();
        for (int id : CHOICES) {
            shown.add(text(quiz, id));
        }
        assertEquals(new HashSet<>(Arrays.asList("Ellie Goulding", "Adele", "Kelly Clarkson",
                "Avril Lavigne")), shown);
        // Every choice button is expected to share the activity's typeface field, and that field
        // must not be null.
        assertSame(quiz.typeface, ((TextView) quiz.findViewById(R.id.choice1)).getTypeface());
        assertNotNull(quiz.typeface);
    }

    @Test
    public void playStartsTheRowsClipMovesTheBarPausesAndLaterClipsStartThemselves() {
        // Level 3 selects row 2, which pairs with the clip music_2.
        save(0, 3, 0, 0);
        QuizActivity quiz = open();
        View play = quiz.findViewById(R.id.play_audio);

        play.performClick();
        // Advancing 300 ms lets the progress updates run, so the bar is past 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(quiz.mp.isPlaying());
        assertEquals(quiz.getResources().getIdentifier("music_2", "raw", quiz.getPackageName()),
                shadowOf(quiz.mp).getSourceResId());
        assertTrue(((ProgressBar) quiz.findViewById(R.id.progressBar)).getProgress() > 0);
        play.performClick();
        assertFalse(quiz.mp.isPlaying());

        // Answering row 2 moves on to row 3. After the delay, music_3 plays without anyone
        // pressing play again.
        holding(quiz, 2, 0).performClick();
        wait1500();
        assertTrue(quiz.mp.isPlaying());
        assertEquals(quiz.getResources().getIdentifier("music_3", "raw", quiz.getPackageName()),
                shadowOf(quiz.mp).getSourceResId());
    }

    @Test
    public void rightAnswerCountsAWinAndShowsTheNextRow() {
        // With nothing saved, the quiz starts at level 1, row 0.
        QuizActivity quiz = open();
        Button right = holding(quiz, 0, 0);

        right.performClick();

        assertEquals("1", text(quiz, R.id.scoreView));
        assertEquals(1, savedata().getInt("sp_score", 0));
        assertEquals(1, savedata().getInt("sp_win_leve", 0));
        assertEquals(R.drawable.buttonchoisewin, background(right));
        // All four answers stay disabled until the next question appears, so the same question
        // cannot be answered a second time.
        for (int id : CHOICES) {
            assertFalse(quiz.findViewById(id).isEnabled());
        }
        wait1500();
        assertEquals("2", text(quiz, R.id.levelView));
        holding(quiz, 1, 0);
        for (int id : CHOICES) {
            assertTrue(quiz.findViewById(id).isEnabled());
            assertEquals(R.drawable.buttonchoise, background(quiz.findViewById(id)));
        }
    }

    @Test
    public void wrongAnswerCountsALossOnly() {
        // Score 5 and win 2 must stay as they are, lost goes from 1 to 2, and the level still
        // advances from 1 to 2.
        save(5, 1, 2, 1);
        QuizActivity quiz = open();
        Button wrong = holding(quiz, 0, 2);

        wrong.performClick();

        assertEquals("5", text(quiz, R.id.scoreView));
        assertEquals(2, savedata().getInt("sp_lost_leve", 0));
        assertEquals(2, savedata().getInt("sp_win_leve", 0));
        assertEquals(R.drawable.buttonchoiselost, background(wrong));
        wait1500();
        assertEquals("2", text(quiz, R.id.levelView));
    }

    @Test
    public void helpCosts3PointsMarksColumn3AndWorksAgainNextQuestion() {
        // With 3 points, help brings the score to 0 and marks the row's column 3 choice as lost.
        save(3, 1, 0, 0);
        QuizActivity quiz = open();
        View help = quiz.findViewById(R.id.help_btn);

        help.performClick();
        assertEquals("0", text(quiz, R.id.scoreView));
        assertEquals(R.drawable.buttonchoiselost, background(holding(quiz, 0, 3)));
        assertFalse(help.isEnabled());

        holding(quiz, 0, 0).performClick();
        wait1500();
        assertTrue(help.isEnabled());
        // The right answer raised the score from 0 to 1, which is below the cost of 3. Help now
        // only shows a toast and leaves the score and the buttons unchanged.
        help.performClick();
        assertEquals("can't  help sorry", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(quiz, R.id.scoreView));
        assertEquals(R.drawable.buttonchoise, background(holding(quiz, 1, 3)));
    }

    @Test
    public void answeringRow46ShowsTheEndDialogWhoseButtonsLeadOn() {
        // Level 47 selects row 46, the last row, so answering it ends the game; win goes from 30
        // to 31.
        save(10, 47, 30, 16);
        QuizActivity quiz = open();
        holding(quiz, 46, 0).performClick();
        wait1500();

        assertEquals(31, savedata().getInt("sp_win_leve", 0));
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        end.findViewById(R.id.result_button).performClick();
        assertEquals(result.class.getName(), started(quiz));
        end.findViewById(R.id.home_button).performClick();
        assertEquals(MainActivity.class.getName(), started(quiz));
        // Home starts MainActivity without finishing the quiz, while quit does finish it.
        assertFalse(quiz.isFinishing());
        end.findViewById(R.id.quit_button).performClick();
        assertTrue(quiz.isFinishing());

        // Restart shows a progress bar. After the delay it stores level 1 and win 0 and starts a
        // new quiz, which shows level 1 and score 0.
        end.findViewById(R.id.rest_button).performClick();
        assertEquals(View.VISIBLE, end.findViewById(R.id.progressBar2).getVisibility());
        wait1500();
        assertEquals(1, savedata().getInt("sp_level", 0));
        assertEquals(0, savedata().getInt("sp_win_leve", -1));
        QuizActivity again = Robolectric.buildActivity(QuizActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals("1", text(again, R.id.levelView));
        assertEquals("0", text(again, R.id.scoreView));
    }

    @Test
    public void controlsOpenResultOpenHomeAndQuit() {
        QuizActivity quiz = open();
        quiz.findViewById(R.id.result_btn).performClick();
        assertEquals(result.class.getName(), started(quiz));
        assertTrue(quiz.isFinishing());

        quiz = open();
        quiz.findViewById(R.id.home_btn).performClick();
        assertEquals(MainActivity.class.getName(), started(quiz));
        assertTrue(quiz.isFinishing());

        quiz = open();
        quiz.findViewById(R.id.play_audio).performClick();
        // Kept before quitting, because after destroy both this player and winSound must be
        // released (state END) and mp set to null.
        MediaPlayer clip = quiz.mp;
        holding(quiz, 0, 0).performClick();
        quiz.findViewById(R.id.quit_btn).performClick();
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertTrue(quiz.isFinishing());
        controller.pause().stop().destroy();
        // Waiting after destroy lets the delayed step scheduled by the answer run before the
        // players are checked.
        wait1500();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(quiz.winSound).getState());
        assertNull(quiz.mp);
    }
}
