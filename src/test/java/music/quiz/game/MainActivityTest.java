/*
 * Checks the launcher wiring end to end under Robolectric. The package's launch intent must name
 * MainActivity, and clicking its play button must record a start of QuizActivity.
 */
package music.quiz.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsTheHomeScreenWhosePlayButtonOpensTheQuiz() {
        // This intent is null when no manifest activity carries the launcher category, and the
        // next assertion would then fail with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("music.quiz.game");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.play_button).performClick();

        // Robolectric starts nothing; getNextStartedActivity pops the intent that startActivity
        // recorded.
        assertEquals(QuizActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
