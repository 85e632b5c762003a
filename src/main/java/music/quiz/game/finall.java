/*
 * Shows the activity_finall layout and nothing else, with no state and no input handling.
 */
package music.quiz.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class finall extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finall);
    }


}
