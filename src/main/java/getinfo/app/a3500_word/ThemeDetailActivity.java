/*
 * Runs one topic's vocabulary screen: a searchable word list, and a detail panel that replaces it
 * when a word is tapped. In the panel, next and back move through the topic's full list by index,
 * with speech and a favourites toggle. Long-press deletes a word, and a dialog appends a new one;
 * after either, the list is reloaded from the Word table. The open word's index is kept in
 * Common.tmpPos and stored per topic in preferences, so the list scrolls back to it later. A
 * repeating countdown offers a rewarded ad, and an interstitial is shown when next reaches the
 * last word.
 */
package getinfo.app.a3500_word;

import static android.content.ContentValues.TAG;

import adapter.ThemeDetailAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import data.Topic;
import data.Word;
import data.Word_Love;

import helper.Common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the click listener itself only for the two speech-rate radio buttons; the panel
 * buttons use MyEvent.
 */
public class ThemeDetailActivity extends Activity implements View.OnClickListener {

    ListView lvWordd;
    /**
     * The whole topic's words as last loaded; Common.tmpPos, tmpitemLV and the nav buttons all
     * index into this list, so it must be reloaded whenever words are added or removed.
     */
    private static List<Word> wordList = new ArrayList<>();
    /**
     * Filled only in the add-word dialog, where its last row gives the id for the new word.
     */
    private static List<Word> listAll = new ArrayList<>();
    ThemeDetailAdapter adapter;
    EditText edSearch;
    TextToSpeech txtToS;
    /**
     * Id of the word shown in the panel; speak, like and IsLove all look the word up by this id.
     */
    int tmpidw;
    /**
     * One-based topic number, the intent extra plus one; it is the Word topic filter and forms the
     * preference key, and idTopic - 1 indexes Common.idHos1.
     */
    int idTopic;
    LinearLayout lnWord;
    ImageButton imgback, imgbackT, imgnext, imgSpeak, imgLike;
    TextView tvWords, tvTypes, tvSpells, tvMeans, tvExs;
    RadioButton rdFast, rdSlow;
    private Button btnAdd;
    /**
     * Place of the long-pressed word in wordList, read later by the delete dialog's Yes handler.
     */
    static int tmpitemLV;
    /**
     * Whether the shown word is in the favourites table; set by IsLove and flipped by the like
     * button, which picks insert or delete from it.
     */
    boolean isLove;
    /**
     * Obtained in onCreate and recycled in onDestroy.
     */
    TypedArray arrImg;
    private AdView adView, adView11;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRwar;
    /**
     * Countdown state for the rewarded ad, minutes and seconds, changed on the UI thread by the
     * timer task.
     */
    private int minus;
    private int second;
    /**
     * Holds the latest countdown timer, so onDestroy cancels that one.
     */
    private Timer T;
    /**
     * Reset to 0 when a word opens or the last word is reached, and raised by one on each next.
     */
    private static int demtu;

    /**
     * Uppercase hex MD5 of the device's ANDROID_ID, which is kept in android_id; here it is only
     * logged.
     */
    String deviceId;
    String android_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        // The completion callback is empty, so the ad loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loads the rewarded ad now, so it may be ready when the first countdown ends.
        InitVideo();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded interstitial waits in mInterstitialAd until next reaches the last word.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // With the field null, the next button logs instead of showing.
                mInterstitialAd = null;
            }
        });
        // Binds every view field; the listeners and the banner below need them bound first.
        findView();
        arrImg = getResources().obtainTypedArray(R.array.img_word);

        // The assignment inside the call stores the raw id in android_id; the 16-byte digest gives
        // 32 hex characters.
        deviceId = ThemeDetailActivity.md5(android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();
        Log.i("device id=", deviceId);


        // The engine starts asynchronously, so pitch, rate 0.8 and US English are only applied in
        // onInit, and only when init did not fail.
        txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1f);
                    txtToS.setSpeechRate((float) 0.8);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
        // Khởi tạo quảng cáo banner
        adView11 = findViewById(R.id.adView11);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView11.loadAd(adRequest1);
        adView11.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }
        });


        Intent intent = getIntent();
        // The extra defaults to 0, giving topic 1; an extra of 2 gives topic 3, preference key
        // "idHos13" and slot Common.idHos1[2].
        idTopic = intent.getIntExtra("id", 0);
        idTopic += 1;
        // These three need idTopic set. The saved index is read and written straight back, so a
        // topic with nothing saved gets its key stored as 0.
        customActionBar();
        getStatus();
        savingStatus();

        // khai bao adapter
        wordList = Word.findByTopicId(idTopic);
        adapter = new ThemeDetailAdapter(this, wordList);
        lvWordd.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls the list to the word index saved for this topic.
        lvWordd.setSelection(Common.idHos1[idTopic - 1]);

        // nhấn vào listview
        lvWordd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                // The item comes from the adapter, which may be filtered, so positions here can
                // differ from wordList indexes.
                Word word = (Word) parent.getItemAtPosition(positions);
                try {
                    // Speech is flushed, so tapping another word cuts off the one being spoken.
                    txtToS.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Swaps the list and search box for the word panel; imgbackT swaps them back.
                lnWord.setVisibility(View.VISIBLE);
                lvWordd.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.INVISIBLE);
                adView11.setVisibility(View.VISIBLE);
                demtu = 0;
                try {
                    // The place in the whole list, which next, back and the saved position use,
                    // also while a search shows only some of the words.
                    Common.tmpPos = wordList.indexOf(word);
                    tmpidw = word.getWordId();
                    tvWords.setText(word.getWord());
                    tvTypes.setText(word.getWordType());
                    tvSpells.setText(word.getSpell());
                    tvMeans.setText(word.getMean());
                    tvExs.setText(word.getEx());
                    // These read Common.tmpPos and tmpidw, so they must follow the two assignments
                    // above.
                    IsLove(tmpidw);
                    setHideOrShowView();
                    // Khởi tạo quảng cáo banner
                    adView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while filling the panel ends up as an Error thrown out of the
                    // click handler.
                    throw new Error("Unable to create database");
                }
            }
        }); // end listview


        lvWordd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list is reloaded so the Yes handler can index it with tmpitemLV, the
                // long-pressed word's place in it, also while a search shows only some words.
                wordList = Word.findByTopicId(idTopic);
                tmpitemLV = wordList.indexOf(adapterView.getItemAtPosition(i));
                final Dialog dl = new Dialog(ThemeDetailActivity.this);
                dl.setContentView(R.layout.dialog_fragment);
                dl.setTitle("Hỏi");
                TextView btnYes, btnNo, txt;
                btnYes = dl.findViewById(R.id.yes);
                btnNo = dl.findViewById(R.id.no);
                txt = dl.findViewById(R.id.txtXoa);
                // The dialog's text names the word by its place in the freshly reloaded list.
                txt.setText("Bạn có chắc chắn muốn xóa:" + wordList.get(tmpitemLV).getWord() + " ?");
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dl.dismiss();
                        // The deleted entry is still in the old list object, so the toast below
                        // can still read its word.
                        Word.delete(wordList.get(tmpitemLV));
                        Toast.makeText(ThemeDetailActivity.this, "Đã xóa:" + wordList.get(tmpitemLV).getWord() + " ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
                        // Reloads and replaces the adapter so the list matches the table after the
                        // delete.
                        wordList = Word.findByTopicId(idTopic);
                        adapter = new ThemeDetailAdapter(ThemeDetailActivity.this, wordList);
                        lvWordd.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dl.dismiss();
                    }
                });
                dl.show();
                // Returning true consumes the long press, so the item's click listener does not
                // run as well.
                return true;
            }
        }); // end long item

        // tim kiem
        lvWordd.setTextFilterEnabled(true);
        edSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the search box's drawables as soon as typing starts.
                edSearch.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change runs the adapter's filter over its words; clearing the text passes
                // an empty filter string.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }); // end seachview

        // nut them tu
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-word dialog; the list is only rebuilt if a word is really added.
                Dialog_themtu();
            }
        }); // Them tu

        // Event_click
        imgbackT.setOnClickListener(new MyEvent());
        imgSpeak.setOnClickListener(new MyEvent());
        imgLike.setOnClickListener(new MyEvent());
        imgback.setOnClickListener(new MyEvent());
        imgnext.setOnClickListener(new MyEvent());

        // Starts the first countdown; the next one starts only when a rewarded ad is dismissed.
        CountTimeShowAds();
    }


    /**
     * Loads asynchronously; mRwar stays null until a load succeeds and is set back to null on
     * failure, so ShowVideo can test it.
     */
    private void InitVideo() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRwar = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRwar = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }

    /**
     * Called when the countdown runs out. With no ad loaded it only logs, and as the countdown
     * restarts only from the dismiss callback, no new countdown begins then.
     */
    private void ShowVideo() {
        if (mRwar != null) {
            mRwar.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad was shown.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.d(TAG, "Ad failed to show.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad was dismissed.");
                    // Loads the next ad and starts a new countdown, so ads repeat while the screen
                    // stays open.
                    InitVideo();
                    CountTimeShowAds();
                }
            });
        }

        if (mRwar != null) {
            mRwar.show(ThemeDetailActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Ticks once a second after a one-second delay, posting each tick to the UI thread. From 15:00
     * the first tick gives 14:59, 900 ticks reach 0:00, and tick 901 takes minus to -1 and shows
     * the ad, about 901 seconds after the start.
     */
    private void CountTimeShowAds() {
        T = new Timer();
        minus = 15;
        second = 0;
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        second--;

                        if (second == -1) {
                            second = 59;
                            minus--;
                            if (minus == -1) {
                                // Cancelling stops further ticks; a new Timer is made by the next
                                // call.
                                T.cancel();
                                second = minus = 0;
                                ShowVideo();
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Shows a dialog that adds a word to the current topic from a word and a meaning; the other
     * fields are left as a single space.
     */
    private void Dialog_themtu() {
        final Dialog dialogthem = new Dialog(ThemeDetailActivity.this);
        dialogthem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogthem.setCancelable(true);
        dialogthem.setContentView(R.layout.dialog_themtu);
        final TextView txtKiemtra = dialogthem.findViewById(R.id.txtKiemtra);
        final EditText edTu = dialogthem.findViewById(R.id.txtTu);
        final EditText edNghia = dialogthem.findViewById(R.id.txtNghia);
        Button button = dialogthem.findViewById(R.id.btnThem);
        edTu.requestFocus();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty; otherwise only the warning text is shown and the
                // dialog stays open.
                if (edTu.getText().length() != 0 && edNghia.getText().length() != 0) {
                    listAll = Word.getAll();
                    // The new id is one above the id of the last row in Word.getAll(): if the last
                    // row has id 120, the new word gets 121.
                    int sizeW = listAll.get(listAll.size() - 1).getWordId();
                    String word = edTu.getText() + "";
                    String meaning = edNghia.getText() + "";
                    // Word, then type, spelling, meaning, example and the seventh field, with the
                    // space placeholders and the current topic.
                    Word.inSert(new Word(sizeW + 1, word, " ", " ", meaning, " ", " ", idTopic));
                    Toast.makeText(ThemeDetailActivity.this, "Đã thêm thành công vào cuối danh sách.", Toast.LENGTH_LONG).show();
                    dialogthem.dismiss();
                    // Reloads so the new word shows at the end of the list.
                    wordList = Word.findByTopicId(idTopic);
                    adapter = new ThemeDetailAdapter(ThemeDetailActivity.this, wordList);
                    lvWordd.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    txtKiemtra.setVisibility(View.VISIBLE);
                }
            }
        });
        dialogthem.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        savingStatus();
    }

    /**
     * Hashes the string's bytes in the platform's default charset with MD5 and returns lowercase
     * hex. It returns an empty string if MD5 is not available.
     */
    public static String md5(String s) {
        try {

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Handles the five word-panel buttons, choosing the action by which view was clicked.
     */
    private class MyEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == imgbackT) {
                // Saves the index, shows the list again, then reads the index back and scrolls to
                // it.
                savingStatus();
                lvWordd.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.VISIBLE);
                adView11.setVisibility(View.INVISIBLE);
                getStatus();
                lvWordd.setSelection(Common.idHos1[idTopic - 1]);
            } else if (v == imgback) {
                // Steps to the previous word in wordList. The back button is hidden at index 0,
                // which keeps button presses inside the list.
                Common.tmpPos--;
                // Each field below does its own Word.findById call with this id.
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                IsLove(tmpidw);
                tvWords.setText(Word.findById(tmpidw).getWord());
                tvTypes.setText(Word.findById(tmpidw).getWordType());
                tvSpells.setText(Word.findById(tmpidw).getSpell());
                tvMeans.setText(Word.findById(tmpidw).getMean());
                tvExs.setText(Word.findById(tmpidw).getEx());
                setHideOrShowView();
            } else if (v == imgnext) {
                // Steps to the next word; the next button is hidden at the last index.
                Common.tmpPos++;
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                IsLove(tmpidw);
                tvWords.setText(Word.findById(tmpidw).getWord());
                tvTypes.setText(Word.findById(tmpidw).getWordType());
                tvSpells.setText(Word.findById(tmpidw).getSpell());
                tvMeans.setText(Word.findById(tmpidw).getMean());
                tvExs.setText(Word.findById(tmpidw).getEx());
                setHideOrShowView();
                demtu++;
                // Reaching the last word shows the interstitial once. It is nulled when shown and
                // loaded only in onCreate, so later arrivals just log.
                if (Common.tmpPos == wordList.size() - 1) {
                    demtu = 0;
                    if (mInterstitialAd!=null){
                        mInterstitialAd.show(ThemeDetailActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
            } else if (v == imgLike) {
                // Both adding and removing a favourite need a network connection; when offline
                // only the warning dialog appears.
                if (isOnline()) {
                    if (!isLove) {
                        imgLike.setBackgroundResource(R.mipmap.like);
                        isLove = true;
                        String word = Word.findById(tmpidw).getWord();
                        String wordType = Word.findById(tmpidw).getWordType();
                        String spell = Word.findById(tmpidw).getSpell();
                        String mean = Word.findById(tmpidw).getMean();
                        String ex = Word.findById(tmpidw).getEx();
                        int topicId = Word.findById(tmpidw).getTopicId();
                        // The favourite keeps the word's own id, which IsLove and
                        // Word_Love.findById match on; the seventh field is left empty.
                        Word word_love = new Word(tmpidw, word, wordType, spell, mean, ex, "", topicId);
                        Word_Love.inSert(word_love);
                        Toast.makeText(ThemeDetailActivity.this, "Đã thêm: " + word_love.getWord() + " vào danh sách yêu thích.", Toast.LENGTH_SHORT).show();
                    } else {
                        imgLike.setBackgroundResource(R.mipmap.unlike);
                        isLove = false;
                        // Looks up the favourite by the same id; the toast reads its word after
                        // the delete.
                        Word_Love love = Word_Love.findById(tmpidw);
                        Word_Love.delete(love);
                        Toast.makeText(ThemeDetailActivity.this, "Đã xóa: " + love.getWord() + " ra khỏi danh sách yêu thích.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DialogCheckLike();
                }
            } else if (v == imgSpeak) {
                try {
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops speech in progress before the screen leaves the foreground, then the index is
        // saved.
        if (txtToS != null)
            txtToS.stop();
        super.onPause();
        savingStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets speech to the fast setting and builds a new engine, whatever was
        // chosen before the pause. The engine it replaces is shut down.
        rdFast.setChecked(true);
        rdSlow.setChecked(false);
        txtToS.shutdown();
        txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1f);
                    txtToS.setSpeechRate((float) 0.8);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
        // Reloads the saved index into Common for this topic.
        getStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the index once more before the resources are released.
        savingStatus();
        // Releases the speech engine and the image list, and stops the ad countdown, so no ad is
        // offered once the screen is gone.
        txtToS.shutdown();
        arrImg.recycle();
        T.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rdFast:
                rdFast.setChecked(true);
                rdSlow.setChecked(false);
                txtToS.shutdown();
                txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1f);
                            txtToS.setSpeechRate((float) 0.8);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });
                break;
            case R.id.rdSlow:
                rdSlow.setChecked(true);
                rdFast.setChecked(false);
                txtToS.shutdown();
                txtToS = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1f);
                            txtToS.setSpeechRate((float) 0.1);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    /**
     * Puts a centred custom title with the topic's name in the action bar and enables the home
     * button; it needs idTopic set first.
     */
    private void customActionBar() {
        ActionBar actionBar = getActionBar();
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView textView = view.findViewById(R.id.txt_actionbar);
        textView.setText(Topic.findTById(idTopic).getTopicName());
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#808000")));
    }

    /**
     * Scans the whole favourites list for the id. With ids [5, 9] and idWor 9, the first pass sets
     * unlike and the second sets like and stops. When the list is empty the loop never runs, so
     * isLove and the icon keep their last values.
     */
    private void IsLove(int idWor) {
        try {
            List<Word_Love> list_love = Word_Love.getAll();
            int size = list_love.size();
            for (int i = 0; i < size; i++) {
                Word_Love love = list_love.get(i);
                if (idWor == love.getWordId()) {
                    isLove = true;
                    imgLike.setBackgroundResource(R.mipmap.like);
                    break;
                } else {
                    isLove = false;
                    imgLike.setBackgroundResource(R.mipmap.unlike);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * True when an active network is connected or connecting; false when there is none.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Checks the network again and shows the alert only while offline; Ok just closes it.
     */
    private void DialogCheckLike() {
        if (!isOnline()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Set the Alert Dialog Message
            builder.setMessage("Chức năng này cần sự hỗ trợ của Server.\nVui lòng bật kết nối Internet.");
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Binds all views by id and sends the two radio buttons' clicks to this activity's onClick.
     */
    private void findView() {
        lvWordd = findViewById(R.id.lvWordd);
        lnWord = findViewById(R.id.lnWord);
        imgbackT = findViewById(R.id.imgbackTheme);
        imgback = findViewById(R.id.imgback);
        imgnext = findViewById(R.id.imgnext);
        imgSpeak = findViewById(R.id.imgspeak);
        imgLike = findViewById(R.id.imglike);
        tvWords = findViewById(R.id.tvWordds);
        tvTypes = findViewById(R.id.tvType);
        tvSpells = findViewById(R.id.tvSpell);
        tvMeans = findViewById(R.id.tvMeands);
        tvExs = findViewById(R.id.tvEx);
        rdFast = findViewById(R.id.rdFast);
        rdSlow = findViewById(R.id.rdSlow);
        edSearch = findViewById(R.id.search);
        btnAdd = findViewById(R.id.btnAdd);
        adView = findViewById(R.id.adView);
        adView11 = findViewById(R.id.adView11);
        rdFast.setOnClickListener(this);
        rdSlow.setOnClickListener(this);
    }

    /**
     * Shows only the arrows that keep the index in range. With 10 words, index 9 hides next and
     * index 0 hides back. With a single word, index 0 is also the last one, so the first branch
     * hides next and shows back.
     */
    private void setHideOrShowView() {
        if (Common.tmpPos == wordList.size() - 1) {
            imgnext.setVisibility(View.INVISIBLE);
            imgback.setVisibility(View.VISIBLE);
        } else if (Common.tmpPos == 0) {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.INVISIBLE);
        } else {
            imgnext.setVisibility(View.VISIBLE);
            imgback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores Common.tmpPos under "idHos" + "1" + the topic number, e.g. "idHos13" for topic 3;
     * commit writes it at once, before returning.
     */
    public void savingStatus() {
        SharedPreferences settings = getSharedPreferences("my_data1", MODE_PRIVATE); // mo` file ở chế độ riêng tư
        SharedPreferences.Editor editor = settings.edit(); // lấy tham chiếu đến biên tập của tệp ưu tiên
        editor.putInt("idHos1" + idTopic, Common.tmpPos);
        editor.commit(); // xác nhận các thay đổi
    }

    /**
     * Reads this topic's saved index, 0 if none, into both Common.idHos1 and Common.tmpPos.
     */
    public void getStatus() {
        SharedPreferences settings = getSharedPreferences("my_data1", MODE_PRIVATE);
        Common.idHos1[idTopic - 1] = settings.getInt("idHos1" + idTopic, 0);
        Common.tmpPos = Common.idHos1[idTopic - 1];
    }
}
