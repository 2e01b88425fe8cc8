/*
 * Lists the words stored for one topic, taken from the intent's "id" extra plus one, and switches
 * between that list and a one-word panel, where the back and next buttons step through the same
 * list. The index of the word on show lives in the shared Common.tmpPos. savingStatus writes it to
 * preferences under a per-topic key, and getStatus reads it back into Common.idHos2 and
 * Common.tmpPos, which is how the list scroll and the next and back buttons pick up where they
 * left off. Long press deletes a word, the add button inserts one, and the search box filters the
 * adapter. A ten-minute countdown offers a rewarded video and then restarts itself once that video
 * is dismissed, and reaching the last word shows an interstitial.
 */
package getinfo.app.a3500_word;

import static android.content.ContentValues.TAG;

import adapter.TypeDetailAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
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

import data.WordType;
import data.Word_Love2;

import helper.Common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one word type's word list and a single-word detail view with speech, favourites, search
 * and timed ads. The position last viewed is kept per word type.
 */
public class TypeDetailActivity extends Activity implements View.OnClickListener {
    private AdView adView, adView22;
    LinearLayout lnWord;
    TextView tvWords, tvTypes, tvSpells, tvMeans, tvExs;
    RadioButton rdFast,rdSlow;
    ImageButton imgback, imgnext, imgSpeak, imgLike, imgbackT;
    EditText edSearch;
    Button btnAdd;
    ListView lvWordd;
    /**
     * Word id of the word in the detail panel, read by the speak, like, next and back handlers.
     */
    int tmpidw;
    /**
     * Whether the word on show is in the favourites table. IsLove sets it and the like button
     * flips it.
     */
    boolean isLove;
    /**
     * Topic id used for queries and the preference key; idTopic - 1 indexes the Common arrays.
     */
    int idTopic;
    /**
     * Upper-case MD5 hex of the raw ANDROID_ID kept in android_id; the code shown only logs it.
     */
    String deviceId;
    String android_id;
    TextToSpeech txtToS;
    /**
     * Countdown timer; CountTimeShowAds replaces it on each start, and it is cancelled at zero and
     * in onDestroy.
     */
    private Timer T;
    TypeDetailAdapter adapter;
    /**
     * Set when a load succeeds and cleared once the ad is shown, so each load is shown at most
     * once; it is loaded only in onCreate.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Rewarded ad, set to null when a load fails so ShowVideo skips it, and reloaded after each
     * dismissal.
     */
    private RewardedAd mRwar;
    /**
     * Minutes and seconds left on the countdown, changed only on the UI thread.
     */
    private int minus;
    private int second;
    /**
     * Static, so shared by every instance: demtu counts next presses since its last reset, and
     * tmpitemLV is the index in wordList of the long-pressed word.
     */
    private static int demtu = 0, tmpitemLV;
    /**
     * wordList holds the current topic's words in stored order, and listAll is filled only when
     * adding a word, to find the last id.
     */
    private static List<WordType> wordList = new ArrayList<>(), listAll = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        findView();
        Intent intent = getIntent();
        // A missing extra reads as 0, which gives topic 1.
        idTopic = intent.getIntExtra("id", 0) + 1;
        wordList = WordType.findByTopicId(idTopic);
        // Pitch, rate and language are applied in onInit because the engine cannot be configured
        // before it reports ready.
        txtToS = new TextToSpeech(TypeDetailActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1);
                    txtToS.setSpeechRate((float) 0.8);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading the rewarded ad early gives it the whole countdown to become ready.
        InitVideo();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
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
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
        //-----------------------------//
        deviceId = md5(android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID)).toUpperCase();
        // Only the hashed id computed just above is logged, never the raw one.
        Log.i("device id=", deviceId);
        //end get id device
        //ActionBar
        customActionBar();
        // getStatus must run first: it loads the stored position into Common.tmpPos, which
        // savingStatus then writes back, so a stored value is kept and a missing one becomes 0.
        // Reversed, this would store whatever tmpPos held from an earlier screen.
        getStatus();
        savingStatus();
        adapter = new TypeDetailAdapter(this, wordList);
        lvWordd.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls the list to the stored position of this topic.
        lvWordd.setSelection(Common.idHos2[idTopic - 1]);
        lvWordd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taken from the adapter, so a tap on a filtered list still gets the word that was
                // tapped.
                WordType item = (WordType) parent.getItemAtPosition(position);
                try {
                    // QUEUE_FLUSH cuts off any word still being spoken.
                    txtToS.speak(item.getWord(),
                            TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Shared with the next and back buttons and saved per topic, so the detail view
                // and the stored position follow this item. It is the item's place in the whole
                // list, also while a search shows only some of the words.
                Common.tmpPos = wordList.indexOf(item);
                // The list, the search box and the detail panel share the screen, so showing the
                // panel hides the other two and brings up the second banner.
                lnWord.setVisibility(View.VISIBLE);
                lvWordd.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.INVISIBLE);
                adView22.setVisibility(View.VISIBLE);
                try {
                    tmpidw = item.getWordId();
                    tvWords.setText(item.getWord());
                    // Only the word and its meaning are shown. The other fields are blanked so
                    // nothing stale stays visible.
                    tvTypes.setText("");
                    tvSpells.setText("");
                    tvMeans.setText(item.getMean());
                    tvExs.setText("");
                    // Both use state set just above: IsLove takes tmpidw, and setHideOrShowView
                    // reads Common.tmpPos.
                    IsLove(tmpidw);
                    setHideOrShowView();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                        }
                    });
                } catch (Exception e) {
                    // Any failure while filling the panel is rethrown as an unchecked Error with a
                    // fixed message.
                    throw new Error("Unable to create database");
                }
            }
        });
        lvWordd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reloaded from storage, and the long-pressed word is looked up in the stored
                // words of this topic, also while a search shows only some of them.
                wordList = WordType.findByTopicId(idTopic);
                // Read later by the confirm handler. Because it is an index into the reloaded
                // list, the dialog works on the stored word even when the visible list is
                // filtered.
                tmpitemLV = wordList.indexOf(adapterView.getItemAtPosition(position));
                final Dialog dl = new Dialog(TypeDetailActivity.this);
                dl.setContentView(R.layout.dialog_fragment);
                dl.setTitle("Hỏi");
                TextView tvYes = dl.findViewById(R.id.yes);
                TextView tvNo = dl.findViewById(R.id.no);
                TextView txtXoa = dl.findViewById(R.id.txtXoa);
                txtXoa.setText("Bạn có chắc chắn muốn xóa:"
                        + wordList.get(tmpitemLV).getWord() + " ?");
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dl.dismiss();
                        // The toast below still reads the name from the in-memory list, which
                        // keeps the deleted object until the reload that follows.
                        WordType.delete(wordList.get(tmpitemLV));
                        Toast.makeText(TypeDetailActivity.this, "Đã xóa:"
                                + wordList.get(tmpitemLV).getWord() + " ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
                        // A fresh adapter on the reloaded list replaces the old one and with it
                        // any active filter.
                        wordList = WordType.findByTopicId(idTopic);
                        adapter = new TypeDetailAdapter(TypeDetailActivity.this, wordList);
                        lvWordd.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });

                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dl.dismiss();
                    }
                });
                dl.show();
                return true;
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_themtu();
            }
        });
        //Listener edittext
        lvWordd.setTextFilterEnabled(true);
        // Each text change filters the list by the typed text.
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, so the field's icons are removed as soon as typing
                // starts.
                edSearch.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs through the adapter's Filter, which publishes its results
                // asynchronously.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //Listener button
        imgbackT.setOnClickListener(new MyEvent());
        imgSpeak.setOnClickListener(new MyEvent());
        imgLike.setOnClickListener(new MyEvent());
        imgback.setOnClickListener(new MyEvent());
        imgnext.setOnClickListener(new MyEvent());

        // Starts the ten-minute countdown to the first rewarded video.
        CountTimeShowAds();

    }
    //Ham khoi tao
    private void InitVideo() {
        // Only loads the ad. ShowVideo shows it when the countdown reaches zero.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/1111111111",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        mRwar = null;
                    }
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRwar = rewardedAd;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }
    //Ham hien thi
    private void ShowVideo() {
        // The callback is attached before show so that dismissal can reload the ad and restart the
        // countdown.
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
                    InitVideo();
                    CountTimeShowAds();
                }
            });
        }
        // With no ad loaded, this only logs. The timer was already cancelled, so nothing restarts
        // the countdown on this screen.
        if (mRwar != null) {
            mRwar.show(TypeDetailActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
    //Ham tinh thoi gian
    private void CountTimeShowAds() {
        // Each start makes a new Timer, sets 10:00, and ticks once a second after a one-second
        // delay.
        T = new Timer();
        minus = 10;
        second = 0;
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on a timer thread, so the count and ShowVideo are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        second--;
                        // Worked example: the first tick turns 10:00 into 9:59, and each further
                        // minute takes 60 ticks. minus wraps to -1 on tick 601, so the video is
                        // offered about 601 seconds after the start.
                        if (second == -1) {
                            second = 59;
                            minus--;
                            if (minus == -1) {
                                second = minus = 0;
                                T.cancel();
                                ShowVideo();
                            }
                        }
                    }
                });
            }
        }, 1000, 1000);
    }
    //-----------//
    private void Dialog_themtu() {
        final Dialog dialogthem = new Dialog(TypeDetailActivity.this);
        // The dialog is cancelable, so closing it without adding leaves the list untouched.
        dialogthem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogthem.setCancelable(true);
        dialogthem.setContentView(R.layout.dialog_themtu);
        final TextView txtKiemtra;
        txtKiemtra = dialogthem.findViewById(R.id.txtKiemtra);
        final EditText edTu, edNghia;
        edTu = dialogthem.findViewById(R.id.txtTu);
        edNghia = dialogthem.findViewById(R.id.txtNghia);
        Button btn = dialogthem.findViewById(R.id.btnThem);
        edTu.requestFocus();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // If either field is empty, the warning is shown and the dialog stays open.
                if (edTu.getText().length() == 0 || edNghia.getText().length() == 0) {
                    txtKiemtra.setVisibility(View.VISIBLE);
                } else {
                    listAll = WordType.getAll();
                    // The new id is one more than the id of the last word getAll returns; a last
                    // id of 120 gives 121. If getAll returns no words, get(-1) throws.
                    int _id = listAll.get(listAll.size() - 1).getWordId() + 1;
                    // Concatenating with a string turns the Editable into a String.
                    String word = "" + edTu.getText();
                    String mean = "" + edNghia.getText();
                    // Saved under the current topic, so the reload below shows it in this list.
                    int idType = idTopic;
                    WordType.inSert(new WordType(_id, word, mean, idType));
                    Toast.makeText(TypeDetailActivity.this, "Đã thêm thành công vào cuối danh sách.",
                            Toast.LENGTH_LONG).show();
                    dialogthem.dismiss();
                    wordList = WordType.findByTopicId(idTopic);
                    adapter = new TypeDetailAdapter(TypeDetailActivity.this, wordList);
                    lvWordd.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        dialogthem.show();
    }
    //Ham ma hoa device id
    public static String md5(String s) {
        // Hashes the string's bytes in the platform default charset. 0xFF & keeps each byte
        // non-negative before formatting, so byte -1 becomes 255 and prints "ff". The 16 digest
        // bytes give 32 lower-case hex digits, and the caller upper-cases them.
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }
    //-------------------//
    //Nut quay ve
    @Override
    public void onBackPressed() {
        // Saves after finishing starts; onPause saves again as the screen leaves.
        super.onBackPressed();
        savingStatus();
    }
    @Override
    protected void onPause() {
        // Stops speech so a word does not keep playing after the screen is left.
        if (txtToS != null) {
            txtToS.stop();
        }
        super.onPause();
        savingStatus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        savingStatus();
        // Releases the speech engine and stops the ad countdown, so no ad is offered once the
        // screen is gone.
        txtToS.shutdown();
        T.cancel();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    //--------------------//
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming always returns to the normal rate of 0.8, so a slow choice does not survive
        // leaving the screen. The engine it replaces is shut down.
        rdFast.setChecked(true);
        rdSlow.setChecked(false);
        txtToS.shutdown();
        txtToS = new TextToSpeech(TypeDetailActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1);
                    txtToS.setSpeechRate((float) 0.8);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
        // Reloads the position that onPause just saved into the shared fields.
        getStatus();
    }
    @Override
    public void onClick(View v) {
        // The two radio buttons use this activity as their listener, set up in findView. The image
        // buttons use MyEvent.
        switch (v.getId()) {
            case R.id.rdFast:
                rdFast.setChecked(true);
                rdSlow.setChecked(false);
                // Speech rate is applied only in onInit, so each choice shuts the engine down and
                // builds a new one.
                txtToS.shutdown();
                txtToS = new TextToSpeech(TypeDetailActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1);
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
                txtToS = new TextToSpeech(TypeDetailActivity.this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1);
                            // Slow mode uses rate 0.1 instead of the normal 0.8.
                            txtToS.setSpeechRate((float) 0.1);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });
                break;
        }
    }
    //------------//
    private void IsLove(int id) {
        //trang hien tai co duoc like ko?
        try {
            // Stops at the first favourite with this id and shows the liked icon; until then each
            // non-matching entry sets the unliked icon. An empty favourites list runs no loop, so
            // isLove and the icon keep their previous values.
            List<Word_Love2> listLove = Word_Love2.getAll();
            for (Word_Love2 w : listLove) {
                if (id == w.getWordId()) {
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
    //dTrang thai ket noi ?
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    //Nhac nho bat Wifi
    private void DialogCheckLike() {
        // Shows the reminder only when offline; the like button calls this only after its own
        // isOnline check failed.
        if (!isOnline()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setMessage("Chức năng này cần sự hỗ trợ của Server.\n" +
                    "Vui lòng bật kết nối Internet.");
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    //---------//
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
        rdFast =findViewById(R.id.rdFast);
        rdSlow =findViewById(R.id.rdSlow) ;
        edSearch = findViewById(R.id.search);
        btnAdd = findViewById(R.id.btnAdd);
        adView = findViewById(R.id.adView);
        adView22 = findViewById(R.id.adView11);
        // Only the radio buttons are wired here. The image buttons get MyEvent listeners at the
        // end of onCreate.
        rdFast.setOnClickListener(this);
        rdSlow.setOnClickListener(this);
    }
    //--------//

    private void setHideOrShowView() {
        // The last index is checked first, so a one-word list (size 1, position 0) hides next and
        // shows back.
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
    //--------//
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            // Up in the action bar calls the base onBackPressed directly, skipping this class's
            // override, so here the position is saved only by onPause.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        // Reports every menu item as handled.
        return true;
    }
    //--------------//
    private void customActionBar() {
        ActionBar actionBar = getActionBar();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the layout params are passed with the view to
        // setCustomView instead.
        View customView = inflater.inflate(R.layout.custom_actionbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView tvtitle = customView.findViewById(R.id.txt_actionbar);
        // The title is the topic name at idTopic - 1 in Common.arrType.
        tvtitle.setText(Common.arrType[idTopic - 1]);
        actionBar.setCustomView(customView, layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#808000"));
        actionBar.setBackgroundDrawable(colorDrawable);
    }
    //---------------//
    private class MyEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Saves the current position, then reads it back into Common.idHos2, so setSelection
            // scrolls the list to the word last shown.
            if (v == imgbackT) {
                savingStatus();
                lvWordd.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                edSearch.setVisibility(View.VISIBLE);
                adView22.setVisibility(View.INVISIBLE);
                getStatus();
                lvWordd.setSelection(Common.idHos2[idTopic - 1]);
                return;
            }
            if (v == imgback) {
                // setHideOrShowView hides this button at index 0, which keeps the decremented
                // index from going below 0.
                Common.tmpPos--;
                // The index picks the word from wordList, and the text is then fetched again from
                // storage by its id.
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(WordType.findById(tmpidw).getWord(),
                            TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                IsLove(tmpidw);
                tvWords.setText(WordType.findById(tmpidw).getWord());
                tvMeans.setText(WordType.findById(tmpidw).getMean());
                setHideOrShowView();
                return;
            }
            if (v == imgnext) {
                // The next button is hidden at the last index, which keeps this increment inside
                // wordList.
                Common.tmpPos++;
                tmpidw = wordList.get(Common.tmpPos).getWordId();
                //SPEAK
                try {
                    txtToS.speak(WordType.findById(tmpidw).getWord(),
                            TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                //LOVE
                IsLove(tmpidw);
                tvWords.setText(WordType.findById(tmpidw).getWord());
                tvMeans.setText(WordType.findById(tmpidw).getMean());
                setHideOrShowView();
                demtu++;
                // Arriving at the last word resets the counter and shows the interstitial if one
                // is loaded.
                if (Common.tmpPos == wordList.size() - 1) {
                    demtu = 0;
                    //Gan quang cao
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(TypeDetailActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                }
                return;
            }
            if (v == imgLike) {
                // Adding or removing a favourite needs a connection. Offline, only the reminder
                // dialog appears.
                if (isOnline()) {
                    if (!isLove) {
                        imgLike.setBackgroundResource(R.mipmap.like);
                        isLove = true;
                        String name = WordType.findById(tmpidw).getWord();
                        String mean = WordType.findById(tmpidw).getMean();
                        int type = WordType.findById(tmpidw).getTypeId();
                        // The favourite is built from the stored word's fields, keeping its id and
                        // topic id.
                        WordType w = new WordType(tmpidw, name, mean, type);
                        //------------------//
                        Word_Love2.inSert(w);
                        Toast.makeText(TypeDetailActivity.this,
                                "Đã thêm: " + w.getWord() +
                                        " vào danh sách yêu thích.",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        imgLike.setBackgroundResource(R.mipmap.unlike);
                        isLove = false;
                        // The entry is looked up by the same word id to find the row to delete.
                        Word_Love2 word = Word_Love2.findById(tmpidw);
                        Word_Love2.delete(word);
                        Toast.makeText(TypeDetailActivity.this,
                                "Đã xóa: " + word.getWord() +
                                        " ra khỏi danh sách yêu thích.",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    DialogCheckLike();
                }
                return;
            }
            if (v == imgSpeak) {
                try {
                    // Repeats the word currently in the detail panel.
                    txtToS.speak(WordType.findById(tmpidw).getWord(),
                            TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public void savingStatus() {
        // One preferences file holds every topic, each under its own key; topic 3 uses "idHos23".
        SharedPreferences sp = getSharedPreferences("my_data2", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //Chuyển
        editor.putInt("idHos2" + idTopic, Common.tmpPos);
        // commit writes synchronously, so the value is on disk before the screen goes on.
        editor.commit();
    }

    // get statsu chương bài off
    public void getStatus() {
        SharedPreferences sp = getSharedPreferences("my_data2", MODE_PRIVATE);
        //chuyển bài
        Common.idHos2[idTopic - 1] = sp.getInt("idHos2" + idTopic, 0);
        Common.tmpPos = Common.idHos2[idTopic - 1];
    }
}
