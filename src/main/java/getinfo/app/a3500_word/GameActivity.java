package getinfo.app.a3500_word;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import data.Bathinh;

import helper.GameSound;

/**
 * The picture game over tblbathinh: each question (QId) shows the picture img_word[PId]; the
 * right answer (Dapan) moves on to the next QId, and after the last back to the first.
 */
public class GameActivity extends Activity {
    ImageView imgGame;
    TextView tvGame;
    EditText edAnswer;
    GameSound gameSound;
    private TypedArray arrImg;
    private Bathinh bathinh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        imgGame = findViewById(R.id.imgGame);
        tvGame = findViewById(R.id.tvGame);
        edAnswer = findViewById(R.id.edAnswer);
        Button btnCheck = findViewById(R.id.btnCheck);
        gameSound = new GameSound(this);
        arrImg = getResources().obtainTypedArray(R.array.img_word);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case and outer spaces are ignored.
                if (edAnswer.getText().toString().trim().equalsIgnoreCase(getAnswer())) {
                    gameSound.sound_dung();
                    Toast.makeText(GameActivity.this, "Chính xác!", Toast.LENGTH_SHORT).show();
                    edAnswer.setText("");
                    next();
                } else {
                    gameSound.sound_sai();
                    Toast.makeText(GameActivity.this, "Sai rồi, thử lại!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        next();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gameSound.release();
        arrImg.recycle();
    }

    void next() {
        bathinh = Bathinh.findById(bathinh == null ? 1 : bathinh.getQid() + 1);
        if (bathinh == null) {
            bathinh = Bathinh.findById(1);
        }
        imgGame.setImageResource(arrImg.getResourceId(bathinh.getPid(), 0));
        tvGame.setText("Hình này là từ gì?");
    }

    String getAnswer() {
        return bathinh.getDapan().trim();
    }
}
