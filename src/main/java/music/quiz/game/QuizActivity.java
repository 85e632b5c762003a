/*
 * Runs the quiz screen: each question plays a song clip and shows four shuffled artist names, and
 * a tap is scored against column 0 of QuestionLibrary. Progress is kept in the "savedata"
 * SharedPreferences: the next level, the score and the counts of right and wrong answers. onCreate
 * reads it to resume, and it is written after each answer and each new question. Control runs from
 * onCreate to updateQuestion; an answer tap goes to win or lost, which after 1.5 s either resets
 * the buttons and loads the next row, or calls finsh after the last row. A help tap costs 3 points
 * and marks one wrong button. The field handler runs both the delayed next-question step and the
 * audio progress polling, and onDestroy clears it.
 */
package music.quiz.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * mQuestionNumber is the next row to load: updateQuestion reads it and then increments it, so
 * while a question is on screen it is one past that question's row.
 */
public  class QuizActivity extends AppCompatActivity {
    //graphics
    Drawable draw;
    //define
    private QuestionLibrary mQuestionLibrary = new QuestionLibrary();
    //The user's current score for the questions
    private int mScore;
    // The current question being displayed on screen
    private int mQuestionNumber;
    //lost and win
    private int lost_level;
    /**
     * win_level and lost_level are running totals of right and wrong answers across sessions. They
     * are saved as "sp_win_leve" and "sp_lost_leve" and shown by the result screen.
     */
    private int win_level;
    /**
     * The 1-based number of the question on screen (row + 1), saved as "sp_level" and shown in
     * mlevelView.
     */
    private int the_level_id;
    // the saved level to resume from
    private  int the_level;
    //text view score and level
    private TextView mScoreView;
    private  TextView mlevelView;
    //button answers
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    // button control
    private ImageButton home_btn;
    private ImageButton quit_btn;
    private ImageButton play_audio;

    //random button
    private  String rnd_Choice1;
    private  String rnd_Choice2;
    private  String rnd_Choice3;
    private  String rnd_Choice4;
    //question choise
    private  String mAnswer;
    /**
     * mChoice1 to mChoice3 hold columns 1–3 of the current row, the wrong choices, while mAnswer
     * holds column 0.
     */
    private  String mChoice1;
    private  String mChoice2;
    private  String mChoice3;
    private  String mChoice4;
    // play sound
    MediaPlayer mp;
    /**
     * Raw resource id looked up by the name "music_" plus the row index, so row 4 plays "music_4".
     */
    int musicSoundId;
    // win & lost player
    int winSoundId;
    MediaPlayer winSound;

    int lostSoundId;
    MediaPlayer lostSound;


    //Typeface
    Typeface typeface;
    private TextView text_logo;
    // button help
    private  ImageButton help_btn;

    // question finish & title finnsh
    private ImageButton rest_button;
    private ImageButton result_button;


    private ImageButton home_button;
    private ImageButton quit_button;
    private ImageButton result_btn;

    private InterstitialAd interstitial;
    private AdView mAdView;


    WebView web_View;
    // progress bar
    int duration;
    /**
     * Shared by the delayed steps of win and lost and by runnsound's 50 ms polling, so one
     * removeCallbacksAndMessages call in onDestroy cancels all of them.
     */
    Handler handler;
    Runnable runnable;
    private ProgressBar mProgress;
    /**
     * Stays 0 until the first play tap sets it to 1, and nothing here sets it back. From then on,
     * updateQuestion starts each new clip by itself.
     */
    int start_audio_mp;

    private ProgressBar progressBar2;
    private int show_ads;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Load the Adview.
        mAdView = findViewById(R.id.adView);
        // One request is built and used for both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


       interstitial= new InterstitialAd(this);
       interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitial.loadAd(adRequest);
       // The interstitial is shown as soon as it finishes loading, through displayInterstitial.
       interstitial.setAdListener(new AdListener() {
               @Override
               public void onAdLoaded() {
                   displayInterstitial();
       }
       });

        //get data share preference
        SharedPreferences sp = getSharedPreferences("savedata", MODE_PRIVATE);
        // The defaults are the first-run values: score 0, level 1 and both counts 0. The restart
        // button in finsh writes these same values.
        mScore = sp.getInt("sp_score", 0);
        the_level=sp.getInt("sp_level",1);
        win_level=sp.getInt("sp_win_leve",0);
        lost_level=sp.getInt("sp_lost_leve",0);
        // sp_level is 1-based and the row index is 0-based, so a saved level of 5 resumes at row
        // 4.
        mQuestionNumber=the_level-1;

        // find id textview
        mScoreView = findViewById(R.id.scoreView);
        text_logo = findViewById(R.id.text_logo);
        mlevelView = findViewById(R.id.levelView);
        // find id buttonview
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        // control buttons
        help_btn=findViewById(R.id.help_btn);
        result_btn=findViewById(R.id.result_btn);
        quit_btn =findViewById(R.id.quit_btn);
        home_btn=findViewById(R.id.home_btn);

        // play audio
        play_audio=findViewById(R.id.play_audio);

        //show the saved score
        mScoreView.setText("" + mScore);

        // the flages
        show_ads=0;

        // track music
        musicSoundId=getResources().getIdentifier("music_0", "raw",getPackageName());
        // This first player is needed only to read duration below. updateQuestion releases it
        // through stopPlaying and loads the clip of the resumed row.
        mp = MediaPlayer.create(QuizActivity.this, musicSoundId);

        // win & lost music
        winSoundId=getResources().getIdentifier("win", "raw",getPackageName());
        // The win and lost players live for the whole screen and are released only in onDestroy.
        winSound = MediaPlayer.create(QuizActivity.this, winSoundId);
        lostSoundId=getResources().getIdentifier("lost", "raw",getPackageName());
        lostSound = MediaPlayer.create(QuizActivity.this, lostSoundId);

        // progress bar
        mProgress = findViewById(R.id.progressBar);
        // progress bar graphic
        draw = getResources().getDrawable(R.drawable.progressbar);
        //set drawble
        mProgress.setProgressDrawable(draw);
        //set duration music
        handler = new Handler();
        // mProgress does not use this value; updateQuestion sets the bar's maximum to the length
        // of each clip.
        duration=mp.getDuration();

        // show Question from the answers
        updateQuestion();

        // result buttons
        result_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(QuizActivity.this, result.class);
                QuizActivity.this.startActivity(mintent);
                // finish leads to onDestroy, which releases this player, the win and lost sounds
                // and any pending handler steps.
                mp.stop();
                QuizActivity.this.finish();
            }
        });
        // quit button
        quit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizActivity.this.finish();
            }
        });

        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(QuizActivity.this, MainActivity.class);
                QuizActivity.this.startActivity(mintent);
                mp.stop();
                QuizActivity.this.finish();
            }
        });

        // help button

        help_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A help costs 3 points. With a score of 5 it drops to 2 and one wrong button is
                // marked; with a score of 2 only the toast appears and the score is unchanged.
                if ((mScore >= 3)) {
                    mScore = mScore-3;
                    updateScore(mScore);
                   help();
                }
               else
                { Toast.makeText(QuizActivity.this, "can't  help sorry", Toast.LENGTH_SHORT).show(); }

            }
        });

        //start audio
        play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the toggle, so from the first tap onward each later question starts
                // its clip by itself.
                start_audio_mp=1;
                // Playback toggles between pause and start. runnsound is started only on start,
                // because its polling stops by itself once the player is no longer playing.
                if (mp.isPlaying()) {
                    mp.pause();
                } else {
                    mp.start();
                    runnsound();
                }
            }
        });


        //change the font
        typeface = Typeface.createFromAsset(getAssets(), "Berlin1.ttf");
        text_logo.setTypeface(typeface);
        mScoreView.setTypeface(typeface);
        mlevelView.setTypeface(typeface);
        mButtonChoice1.setTypeface(typeface);
        mButtonChoice2.setTypeface(typeface);
        mButtonChoice3.setTypeface(typeface);
        mButtonChoice4.setTypeface(typeface);

        // button answer 1
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text was set from the same strings as mAnswer, so an exact match
                // means this is the right answer. win or lost disables all four buttons, so no
                // second tap counts before the next question.
                if (mAnswer.contentEquals(mButtonChoice1.getText())) {
                    win();
                    // The win or lost drawable stays until restbutton puts back the default one
                    // for the next question.
                    mButtonChoice1.setBackgroundResource(R.drawable.buttonchoisewin);
                } else {
                    lost();
                    mButtonChoice1.setBackgroundResource(R.drawable.buttonchoiselost);
                }
            }
        });

        //button answer 2
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswer.contentEquals(mButtonChoice2.getText())) {
                    win();
                    mButtonChoice2.setBackgroundResource(R.drawable.buttonchoisewin);
                } else {
                    lost();
                    mButtonChoice2.setBackgroundResource(R.drawable.buttonchoiselost);
                }
            }
        });
        //button answer 3
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswer.contentEquals(mButtonChoice3.getText())) {
                    win();
                    mButtonChoice3.setBackgroundResource(R.drawable.buttonchoisewin);
                } else {
                    lost();
                    mButtonChoice3.setBackgroundResource(R.drawable.buttonchoiselost);
                }
            }
        });
        // button answer 4
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAnswer.contentEquals(mButtonChoice4.getText())) {
                    win();
                    mButtonChoice4.setBackgroundResource(R.drawable.buttonchoisewin);
                } else {
                    lost();
                    mButtonChoice4.setBackgroundResource(R.drawable.buttonchoiselost);
                }
            }
        });
    }

    /**
     * Stops and releases the current clip player and sets mp to null, so a second call does
     * nothing. updateQuestion calls it before creating the next player, and onDestroy calls it at
     * teardown.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }


    // check the winer
    private void win(){
        // A right answer pauses the clip and adds one to the saved win count at once with commit.
        // It adds one point, which updateScore saves and shows, then plays the win sound. After
        // 1500 ms it ends the quiz or moves to the next question.
        mp.pause();
        win_level=win_level+1;
        getSharedPreferences("savedata", MODE_PRIVATE).edit().putInt("sp_win_leve", win_level).commit();
        mScore = mScore+1;
        updateScore(mScore);
        winSound.start();
        // Posted on the field handler, so onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // updateQuestion has already incremented mQuestionNumber, so 47 means the question
                // just answered was row 46, the last of the 47 rows.
                if ((47 == mQuestionNumber))
                {
                    finsh();
                }
                else
                {
                    restbutton();
                    updateQuestion();
                }
            }
        }, 1500);
        // Disabling after posting is fine: the delayed step runs later on this same thread, and
        // restbutton enables the buttons again.
        mButtonChoice1.setEnabled(false);
        mButtonChoice2.setEnabled(false);
        mButtonChoice3.setEnabled(false);
        mButtonChoice4.setEnabled(false);

    }
    //check the loser player
    private void lost(){
        // A wrong answer follows the same steps as win, but adds to the saved lost count and
        // leaves the score unchanged.
        mp.pause();
        lostSound.start();
        lost_level=lost_level+1;
        getSharedPreferences("savedata", MODE_PRIVATE).edit().putInt("sp_lost_leve", lost_level).commit();
        // Posted on the field handler, so onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((47 == mQuestionNumber)) {
                    finsh();
                }
                else
                {
                    restbutton();
                    updateQuestion();
                }
            }
        }, 1500);
        mButtonChoice1.setEnabled(false);
        mButtonChoice2.setEnabled(false);
        mButtonChoice3.setEnabled(false);
        mButtonChoice4.setEnabled(false);
    }

    /**
     * Undoes what win, lost and help change on the answer buttons and help_btn before the next
     * question.
     */
    private void restbutton(){
        help_btn.setEnabled(true);
        mButtonChoice1.setEnabled(true);
        mButtonChoice1.setBackgroundResource(R.drawable.buttonchoise);
        mButtonChoice1.setVisibility(View.VISIBLE);
        mButtonChoice2.setEnabled(true);
        mButtonChoice2.setBackgroundResource(R.drawable.buttonchoise);
        mButtonChoice2.setVisibility(View.VISIBLE);
        mButtonChoice3.setEnabled(true);
        mButtonChoice3.setBackgroundResource(R.drawable.buttonchoise);
        mButtonChoice3.setVisibility(View.VISIBLE);
        mButtonChoice4.setEnabled(true);
        mButtonChoice4.setBackgroundResource(R.drawable.buttonchoise);
        mButtonChoice4.setVisibility(View.VISIBLE);
    }

    // marks one wrong choice as lost
    private  void help()
    {
        // mChoice3 is column 3, a wrong choice, and is always on one of the four buttons after the
        // shuffle. help_btn stays disabled until restbutton readies the next question.
        if(mChoice3.contentEquals(mButtonChoice1.getText()) ){
            mButtonChoice1.setBackgroundResource(R.drawable.buttonchoiselost);
            help_btn.setEnabled(false);}
        if(mChoice3.contentEquals(mButtonChoice2.getText()) ){
            mButtonChoice2.setBackgroundResource(R.drawable.buttonchoiselost);
            help_btn.setEnabled(false);}

        if(mChoice3.contentEquals(mButtonChoice3.getText()) ){
            mButtonChoice3.setBackgroundResource(R.drawable.buttonchoiselost);
            help_btn.setEnabled(false);
        }
        if(mChoice3.contentEquals(mButtonChoice4.getText()) ){
            mButtonChoice4.setBackgroundResource(R.drawable.buttonchoiselost);
            help_btn.setEnabled(false);}

    }

    private void updateQuestion() {
        // The bar is reset before the clip is replaced, so it starts empty for the new question.
        mProgress.setProgress(0);
        mAnswer = mQuestionLibrary.getChoice(mQuestionNumber,0);
        mChoice1 = mQuestionLibrary.getChoice(mQuestionNumber,1);
        mChoice2 = mQuestionLibrary.getChoice(mQuestionNumber,2);
        mChoice3 = mQuestionLibrary.getChoice(mQuestionNumber,3);
        // shuffle the choices
        String[] choices = new String[]{mAnswer,  mChoice1, mChoice2, mChoice3};
        // Each position i is swapped with a random position from 0 to 3: Math.random() is in [0,
        // 1), and times 4 truncated gives 0–3. For example, i = 0 with index 2 swaps mAnswer and
        // mChoice2.
        for (int i = 0; i < choices.length; i++) {
            int index = (int)(Math.random()* choices.length );
            String randomchoise = choices[i];
            choices[i] = choices[index];
            choices[index] = randomchoise;
            // These copies are refreshed on every pass, so after the last pass they hold the final
            // order shown on buttons 1–4.
            rnd_Choice1=choices[0];
            rnd_Choice2=choices[1];
            rnd_Choice3=choices[2];
            rnd_Choice4=choices[3];
        }
        //display the question
        mButtonChoice1.setText(rnd_Choice1);
        mButtonChoice2.setText(rnd_Choice2);
        mButtonChoice3.setText(rnd_Choice3);
        mButtonChoice4.setText(rnd_Choice4);

        // The previous question's player is released before the next one is created.
        stopPlaying();
        // Each row needs a raw resource named "music_" plus the row. Without one, getIdentifier
        // returns 0, MediaPlayer.create returns null and the getDuration call below throws.
        musicSoundId=getResources().getIdentifier("music_"+mQuestionNumber, "raw",getPackageName());
        mp = MediaPlayer.create(QuizActivity.this, musicSoundId);
        // The maximum is the clip length in milliseconds, the same unit runnsound feeds in from
        // getCurrentPosition.
        mProgress.setMax(mp.getDuration());
        // make the player automatically after changing quesyion
        if(start_audio_mp==1) {
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    runnsound();
                }
            });
        }
        // Row 4 is saved as level 5, which onCreate turns back into row 4 on resume.
        the_level_id=mQuestionNumber+1;
        // share preference
        SharedPreferences sp = getSharedPreferences("savedata",MODE_PRIVATE) ;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("sp_level",the_level_id);
        // Win and lost counts are also saved by win and lost, when an answer is counted. The score
        // is saved separately in updateScore.
        editor.putInt("sp_win_leve",win_level);
        editor.putInt("sp_lost_leve",lost_level);
        editor.commit();
        mlevelView.setText(""+the_level_id);
        // Incremented last, so from here on mQuestionNumber names the next row. The test against
        // 47 in win and lost relies on this.
        mQuestionNumber++;

    }

    /**
     * Ends the quiz with a dialog of four buttons. home and result start their screen without
     * finishing this one. quit finishes this screen. The restart button resets the saved progress
     * and opens a new quiz screen.
     */
    private  void finsh()
    {
        mp.pause();
        AlertDialog.Builder alert = new AlertDialog.Builder(QuizActivity.this);
        View mview = getLayoutInflater().inflate(R.layout.finshmessage, null);
        rest_button=mview.findViewById(R.id.rest_button);
        result_button=mview.findViewById(R.id.result_button);
        home_button=mview.findViewById(R.id.home_button);
        quit_button=mview.findViewById(R.id.quit_button);
        progressBar2=mview.findViewById(R.id.progressBar2);
        // The spinner stays hidden until the restart button is tapped, then shows during its 1.5 s
        // wait.
        progressBar2.setVisibility(View.GONE);


        home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(QuizActivity.this, MainActivity.class);
                QuizActivity.this.startActivity(mintent);
            }
        });

        result_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent =new Intent(QuizActivity.this,result.class);
                QuizActivity.this.startActivity(mintent);
            }
        });

        quit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizActivity.this.finish();
            }
        });

        rest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar2.setVisibility(View.VISIBLE);
                // This delay uses its own Handler, so clearing the field handler in onDestroy does
                // not cancel it.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPreferences sp = getSharedPreferences("savedata", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // These are the same values onCreate uses as defaults, so the new screen
                        // starts at row 0 with a score of 0 and no wins or losses.
                        editor.putInt("sp_level", 1) ;
                        editor.putInt("sp_win_leve", 0);
                        editor.putInt("sp_lost_leve", 0);
                        editor.putInt("sp_score", 0) ;
                        editor.commit();
                        // The new instance is started before this one is finished, so the user
                        // returns to a fresh quiz.
                        Intent mintent = new Intent(QuizActivity.this, QuizActivity.class);
                        QuizActivity.this.startActivity(mintent);
                        QuizActivity.this.finish();
                    }
                }, 1500);
            }
        });
        alert.setView(mview);
        AlertDialog dailog=alert.create();
        dailog.show();
    }


    /**
     * Works on the field mScore, which callers set before the call. A negative value is raised to
     * 0, then the score is saved as "sp_score" and shown.
     */
    private void updateScore(int point) {

        SharedPreferences sp = getSharedPreferences("savedata", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // the minmum number of score
        if (mScore < 0)
        {
            mScore = 0;
        }
        //put the score into share preference
        editor.putInt("sp_score", mScore);
        editor.commit();
        //update the score
        mScoreView.setText("" + mScore);
    }

    /**
     * However the screen ends, its pending steps are cancelled and its players released.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler: the delayed
        // steps of win and lost and runnsound's polling.
        handler.removeCallbacksAndMessages(null);
        stopPlaying();
        winSound.release();
        lostSound.release();
        super.onDestroy();
    }

    //progress bar
    public void runnsound(){
        // Copies the playback position to the bar and reposts itself every 50 ms while the clip
        // plays, so a 3 s clip gets about 60 updates. Once the clip is paused or done, the chain
        // ends on the next call.
        mProgress.setProgress(mp.getCurrentPosition());
        if (mp.isPlaying())
        {
            runnable = new Runnable() {
                @Override
                public void run() {
                    runnsound();
                }
            };
            handler.postDelayed(runnable, 50);
        }
    }

    /**
     * Shows the interstitial only if it has loaded. onAdLoaded calls this.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
