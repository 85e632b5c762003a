/*
 * Shows the totals that QuizActivity saves under "savedata": the score and the counts of right and
 * wrong answers, read once when the screen is created. Three buttons lead away: home opens
 * MainActivity, back opens QuizActivity, and quit closes this screen. home and back finish this
 * screen after starting the next one, so it does not stay on the back stack.
 */
package music.quiz.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class result extends AppCompatActivity {
    private  int get_total_score;
    private int get_total_win;
    private  int get_total_lost;
    //image buttons and text views
    TextView total_score ;
    TextView total_win;
    TextView total_lost ;

    ImageButton button_home ;
    ImageButton button_back;
    ImageButton button_quit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //  find the ID
        total_lost =findViewById(R.id.total_lost);
        total_win= findViewById(R.id.total_win);
        total_score = findViewById(R.id.total_score);

        // buttons
        button_home=findViewById(R.id.button_home);
        button_back=findViewById(R.id.button_back);
        button_quit =findViewById(R.id.button_quit);
        //get data share preference
        SharedPreferences sp = getSharedPreferences("savedata", MODE_PRIVATE);
        // Each value defaults to 0 when nothing has been saved yet. The keys must match those
        // QuizActivity writes, spelling included ("sp_win_leve", "sp_lost_leve").
        get_total_score = sp.getInt("sp_score", 0);
        get_total_win=sp.getInt("sp_win_leve",0);
        get_total_lost=sp.getInt("sp_lost_leve",0);

        //data
        total_score.setText("" + get_total_score);
        total_win.setText("" + get_total_win);
        total_lost.setText(""+ get_total_lost);

        button_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(result.this, MainActivity.class);
                result.this.startActivity(mintent);
                result.this.finish();
            }
        });

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new QuizActivity reads "sp_level" and so resumes at the saved question rather
                // than starting over.
                Intent mintent = new Intent(result.this, QuizActivity.class);
                result.this.startActivity(mintent);
                result.this.finish();
            }
        });
        //  quit    button
        button_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen. Nothing is saved here, since this screen only reads
                // values.
                result.this.finish();
            }
        });

    }
}
