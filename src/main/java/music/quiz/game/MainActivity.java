/*
 * Shows the activity_main layout and, when its play button is tapped, starts QuizActivity with an
 * explicit intent. It never calls finish(), so this screen stays beneath the quiz on the back
 * stack.
 */
package music.quiz.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The home screen and launcher: its one button opens the quiz.
 */
public class MainActivity extends AppCompatActivity {
    Button play_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The lookup must come after setContentView, because before the layout is inflated
        // findViewById finds nothing and returns null.
        play_button = findViewById(R.id.play_button);
        play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(MainActivity.this, QuizActivity.class);
                MainActivity.this.startActivity(mintent);
            }
        });
    }
}
