/*
 * Checks the result and finall screens under Robolectric. result must show sp_score, sp_win_leve
 * and sp_lost_leve from "savedata", with 0 for any key that was never saved. Its buttons must
 * start MainActivity, start QuizActivity, or finish the screen. finall only has to resolve from an
 * explicit intent and set one layout.
 */
package music.quiz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultAndFinallTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsTheSavedTotalsOr0AndItsButtonsLeadOn() {
        // Built before anything is saved, so all three totals fall back to 0.
        result empty = Robolectric.buildActivity(result.class).setup().get();
        assertEquals("0", text(empty, R.id.total_score));
        assertEquals("0", text(empty, R.id.total_win));
        assertEquals("0", text(empty, R.id.total_lost));

        RuntimeEnvironment.getApplication().getSharedPreferences("savedata", Context.MODE_PRIVATE)
                .edit().putInt("sp_score", 12).putInt("sp_win_leve", 14).putInt("sp_lost_leve", 6)
                .commit();
        // A second instance, created after the commit, must show the stored numbers 12, 14 and 6.
        result screen = Robolectric.buildActivity(result.class).setup().get();
        assertEquals("12", text(screen, R.id.total_score));
        assertEquals("14", text(screen, R.id.total_win));
        assertEquals("6", text(screen, R.id.total_lost));

        screen.findViewById(R.id.button_home).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.button_back).performClick();
        assertEquals(QuizActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        empty.findViewById(R.id.button_quit).performClick();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void finallOpensFromAnIntentWithItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), finall.class);
        // resolveActivity returns null unless finall is declared in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));

        finall screen = Robolectric.buildActivity(finall.class, intent).setup().get();

        // The content frame holds exactly one child, the root of the layout that onCreate sets.
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
