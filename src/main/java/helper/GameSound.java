/*
 * Plays the correct-answer and wrong-answer sound effects through one SoundPool that is loaded in
 * the constructor and freed by release().
 */
package helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import getinfo.app.a3500_word.R;

public class GameSound {
    private  int Dung_ID;
    private  int Sai_ID;
    private SoundPool msoundpool;

    public GameSound(Context context){
        // Allows at most three overlapping streams; both clips are loaded asynchronously, so a
        // play call made before loading finishes can be silent.
        msoundpool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
        Dung_ID=msoundpool.load(context, R.raw.chucmung,1);
        Sai_ID=msoundpool.load(context, R.raw.sai,1);
    }

    public void sound_dung(){
        // Plays once at 0.1 volume on both channels, priority 0, no loop, normal speed.
        msoundpool.play(Dung_ID,0.1f,0.1f,0,0,1);
    }
    public void release(){
        msoundpool.release();
    }
    public void sound_sai()
    {
        msoundpool.play(Sai_ID,0.1f,0.1f,0,0,1);
    }
}
