/*
 * Shows the saved words from Word_Love2 in a list, and on a tap swaps the list for a single-word
 * panel with the word, its meaning, back and next arrows, and spoken playback. The views, the list
 * and the adapter are static so that the two nested dialog fragments can read the selected word
 * and redraw this screen after a delete. The current index lives in the shared Common.tmpItempos,
 * and setHideOrShowView keeps the arrows in step with it. Speech rate, pitch and language are set
 * only inside onInit, so each speed change and each resume builds a new TextToSpeech engine to
 * apply them.
 */
package fragment;

import adapter.WordSavedAdapter2;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import data.Word_Love2;

import getinfo.app.a3500_word.R;
import getinfo.app.a3500_word.ThemeDetailActivity;

import helper.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordLoveFragmentT extends Fragment implements View.OnClickListener {
    private AdView adView1;
    static ListView lvLove;
    /**
     * Starts empty and is replaced, not mutated, on each reload, so the adapter has to be rebuilt
     * whenever this reference changes.
     */
    static List<Word_Love2> word_loveList = new ArrayList<>();
    static WordSavedAdapter2 adapter;
    TextToSpeech txtToS;
    static LinearLayout lnWord;
    static ImageButton imgLike, imgSpeak, imgnext, imgback, imgbackTheme;
    static TextView tvWord, tvMean, tvEx, tvSpell, tvType;
    String android_id, deviceId;
    /**
     * Position of the row last long-pressed, stored before DialogDelItemLVFragment is shown
     * because that dialog reads the row only from this field.
     */
    static int tmpitemLV;
    int idtmp;
    private AdView adView;
    static RadioButton rdFast, rdSlow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // deviceId is the ANDROID_ID passed through ThemeDetailActivity.md5 and upper-cased, and
        // in this class it is only logged.
        android_id = Settings.Secure.getString(getActivity()
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = ThemeDetailActivity.md5(android_id).toUpperCase();
        Log.i("device id=", deviceId);

        Common.frLove = 2;
        Intent intent = getActivity().getIntent();
        // The starting index comes from the host activity's intent extra "pos", and is 0 when the
        // extra is absent.
        Common.tmpItempos = intent.getIntExtra("pos", 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu would not be invoked, so its menu
        // would never be added.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_word_love2, container, false);
        lvLove = rootView.findViewById(R.id.lvSave2);
        imgbackTheme = rootView.findViewById(R.id.imgbackThemes2);
        imgback = rootView.findViewById(R.id.imgbacks2);
        imgnext = rootView.findViewById(R.id.imgnexts2);
        imgLike = rootView.findViewById(R.id.imglikes2);
        imgSpeak = rootView.findViewById(R.id.imgspeaks2);
        lnWord = rootView.findViewById(R.id.lnWords2);
        tvWord = rootView.findViewById(R.id.tvWordss2);
        tvType = rootView.findViewById(R.id.tvTypes2);
        tvSpell = rootView.findViewById(R.id.tvSpells2);
        tvMean = rootView.findViewById(R.id.tvMeanss2);
        tvEx = rootView.findViewById(R.id.tvExs2);
        adView = rootView.findViewById(R.id.adView3);
        rdFast = rootView.findViewById(R.id.rdFast2);
        rdSlow = rootView.findViewById(R.id.rdSlow2);
        adView1 = rootView.findViewById(R.id.adView12);


        imgbackTheme.setOnClickListener(this);
        imgnext.setOnClickListener(this);
        imgback.setOnClickListener(this);
        imgSpeak.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        rdFast.setOnClickListener(this);
        rdSlow.setOnClickListener(this);

        // The like button shows a delete icon here because on this screen it opens
        // DialogDelFragment to remove the current word.
        imgLike.setBackgroundResource(R.mipmap.ic_delete);
        // When Common.notifi is 1 the fragment opens straight on the word panel at
        // Common.tmpItempos, which must be a valid index into the list just loaded. Type, spelling
        // and example are blanked because only word and meaning are shown.
        if (Common.notifi == 1) {
            lnWord.setVisibility(View.VISIBLE);
            lvLove.setVisibility(View.INVISIBLE);
            word_loveList = Word_Love2.getAll();
            setHideOrShowView();
            if (word_loveList.size() != 0) {
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText("");
                tvSpell.setText("");
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText("");
            }

        }

        // The list is reloaded whatever branch ran above, so the empty-list toast can appear even
        // when the panel branch was taken.
        word_loveList = Word_Love2.getAll();
        if (word_loveList.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();
        }

        // The adapter wraps the same list the click handlers index, so a ListView position maps
        // directly to word_loveList.get(position).
        adapter = new WordSavedAdapter2(getActivity(), word_loveList);
        lvLove.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Settings are applied asynchronously in onInit, so a speak call made before
        // initialisation finishes does not get them. The rate of 0.8 is the fast setting that
        // onResume pairs with rdFast checked.
        txtToS = new TextToSpeech(getActivity().getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1f);
                            txtToS.setSpeechRate(0.8f);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });

        lvLove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                lnWord.setVisibility(View.VISIBLE);
                lvLove.setVisibility(View.INVISIBLE);
                // A NullPointerException while speaking is printed and swallowed, so the panel is
                // still filled in even when speech fails.
                try {
                    txtToS.speak(word_loveList.get(position).getWord(),
                            TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Recording the tapped position as the shared index lets the arrows, the speak
                // button and DialogDelFragment all work from it afterwards.
                Common.tmpItempos = position;
                idtmp = word_loveList.get(position).getWordId();
                tvWord.setText(word_loveList.get(position).getWord());
                tvType.setText("");
                tvSpell.setText("");
                tvMean.setText(word_loveList.get(position).getMean());
                tvEx.setText("");
                setHideOrShowView();

                // Both banner views request a new ad on every row tap. Their failure listeners
                // only call super, so a failed load leaves the view as it is.
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);

                    }
                });
                adView1.loadAd(new AdRequest.Builder().build());
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);

                    }
                });

            }
        });

        lvLove.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true consumes the long press, so the short-click listener does not
                // also open the panel for the same row.
                tmpitemLV = position;
                FragmentManager fm = getFragmentManager();
                DialogDelItemLVFragment editNameDialogFragment = new DialogDelItemLVFragment();
                editNameDialogFragment.show(fm, "Delete Item");
                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        // Stops any speech still playing when the fragment leaves the foreground. The engine is
        // kept until onDestroy releases it.
        super.onPause();
        if (txtToS != null) {
            txtToS.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (txtToS != null) {
            txtToS.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreateView, the first resume replaces the engine created
        // there.
        rdFast.setChecked(true);
        rdSlow.setChecked(false);
        // The engine is rebuilt at normal rate and the radios are reset to fast, so the UI and the
        // speech rate agree after every resume. The engine it replaces is shut down.
        txtToS.shutdown();
        txtToS = new TextToSpeech(getActivity(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            txtToS.setPitch(1f);
                            txtToS.setSpeechRate(0.8f);
                            txtToS.setLanguage(Locale.US);
                        }
                    }
                });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mymenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The list is reloaded and the adapter rebuilt so that words deleted from the panel
            // are gone when the list reappears.
            case R.id.imgbackThemes2:

                lvLove.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                word_loveList = Word_Love2.getAll();
                adapter = new WordSavedAdapter2(getActivity(), word_loveList);
                lvLove.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case R.id.imgbacks2:
                // The back arrow is hidden at index 0 by setHideOrShowView, which keeps the index
                // in range as long as only visible arrows are pressed. Example: at index 3 of 5,
                // back moves to 2 and both arrows stay visible.
                Common.tmpItempos = Common.tmpItempos - 1;
                try {
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                idtmp = word_loveList.get(Common.tmpItempos).getWordId();
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText("");
                tvSpell.setText("");
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText("");
                setHideOrShowView();
                break;
            case R.id.imglikes2:
                // The delete dialog works on the word at Common.tmpItempos, which is the word
                // shown in the panel.
                FragmentManager fm = getFragmentManager();
                DialogDelFragment editNameDialogFragment = new DialogDelFragment();
                editNameDialogFragment.show(fm, "Sample");
                break;
            case R.id.imgnexts2:
                // Mirrors the back case. At index size-1 the next arrow is hidden, so pressing
                // next cannot step past the end.
                Common.tmpItempos = Common.tmpItempos + 1;
                try {
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                idtmp = word_loveList.get(Common.tmpItempos).getWordId();
                tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                tvType.setText("");
                tvSpell.setText("");
                tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                tvEx.setText("");
                setHideOrShowView();
                break;
            case R.id.imgspeaks2:
                try {
                    // Replays the current word with QUEUE_FLUSH, which cuts off any speech still
                    // playing.
                    txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rdFast2:
                rdFast.setChecked(true);
                rdSlow.setChecked(false);

                // Choosing a speed replaces the engine so that onInit applies the new rate. The old
                // engine is shut down.
                txtToS.shutdown();
                txtToS = new TextToSpeech(getActivity(),
                        new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status != TextToSpeech.ERROR) {
                                    txtToS.setPitch(1f);
                                    txtToS.setSpeechRate(0.8f);
                                    txtToS.setLanguage(Locale.US);
                                }
                            }
                        });

                break;
            case R.id.rdSlow2:
                // The radios are toggled by hand so that only one stays checked. The slow engine
                // uses a rate of 0.1 against 0.8 for fast.
                rdSlow.setChecked(true);
                rdFast.setChecked(false);
                txtToS.shutdown();
                txtToS = new TextToSpeech(getActivity(),
                        new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status != TextToSpeech.ERROR) {
                                    txtToS.setPitch(1f);
                                    txtToS.setSpeechRate(0.1f);
                                    txtToS.setLanguage(Locale.US);
                                }
                            }
                        });
                break;

            default:
                break;
        }

    }

    /**
     * Asks to confirm deleting the long-pressed list row, reading the static tmpitemLV and
     * word_loveList, so both must be set before show is called.
     */
    static public class DialogDelItemLVFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.dialog_fragment, container, false);
            getDialog().setTitle("Hỏi");

            TextView yesView = v.findViewById(R.id.yes);
            TextView noView = v.findViewById(R.id.no);
            TextView txtXoaIF = v.findViewById(R.id.txtXoa);
            txtXoaIF.setText("Bạn có chắc chắn muốn xóa:"
                    + word_loveList.get(tmpitemLV).getWord() + " ?");

            yesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The toast reads the word from the old list before the reload below, so it
                    // still names the word just deleted.
                    Word_Love2.delete(word_loveList.get(tmpitemLV));
                    Toast.makeText(getActivity(),
                            "Đã xóa:" + word_loveList.get(tmpitemLV).getWord()
                                    + " ra khỏi danh sách.",
                            Toast.LENGTH_SHORT).show();
                    // Rebinding a new adapter to the reloaded list removes the row from the
                    // visible list.
                    word_loveList = Word_Love2.getAll();
                    adapter = new WordSavedAdapter2(getActivity(), word_loveList);
                    lvLove.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            });
            noView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            return v;
        }

    }

    /**
     * Confirms and deletes the word shown in the panel, then moves the panel to a neighbouring
     * word or hides it when no words are left.
     */
    static public class DialogDelFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View v = inflater.inflate(R.layout.dialog_fragment, container, false);
            getDialog().setTitle("Hỏi");

            TextView yesView = v.findViewById(R.id.yes);
            TextView noView = v.findViewById(R.id.no);

            TextView txtXoa = v.findViewById(R.id.txtXoa);
            txtXoa.setText("Bạn có chắc chắn muốn xóa:"
                    + word_loveList.get(Common.tmpItempos).getWord() + " ?");

            yesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete happens before the reload, and the toast still reads the old
                    // list, so the message names the deleted word.
                    Word_Love2.delete(word_loveList.get(Common.tmpItempos));
                    dismiss();
                    Toast.makeText(getActivity(),
                            "Đã xóa: " + word_loveList.get(Common.tmpItempos).getWord() + " ra khỏi danh sách", Toast.LENGTH_SHORT).show();
                    word_loveList = Word_Love2.getAll();

                    // Arrow visibility is computed from the new list but from the index as it was
                    // before any adjustment below.
                    setHideOrShowView();
                    // With nothing left, both the panel and the list are hidden, leaving only the
                    // toast.
                    if (Word_Love2.getAll().size() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();
                        lnWord.setVisibility(View.INVISIBLE);
                        lvLove.setVisibility(View.INVISIBLE);
                    } else if (Common.tmpItempos >= word_loveList.size()) {
                        // The deleted word was the last one: show the previous word instead
                        imgnext.setVisibility(View.INVISIBLE);
                        tvWord.setText(word_loveList.get(Common.tmpItempos - 1).getWord());
                        tvType.setText("");
                        tvSpell.setText("");
                        tvMean.setText(word_loveList.get(Common.tmpItempos - 1).getMean());
                        tvEx.setText("");
                        // Example: deleting index 4 of 5 leaves 4 words, 4 >= 4 holds, and the
                        // panel shows index 3, which becomes the new current index.
                        Common.tmpItempos = Common.tmpItempos - 1;
                    } else {

                        // The following word has moved into the deleted slot, so the index stays
                        // the same. Example: deleting index 1 of 5 shows the former index 2 at
                        // position 1.
                        tvWord.setText(word_loveList.get(Common.tmpItempos).getWord());
                        tvType.setText("");
                        tvSpell.setText("");
                        tvMean.setText(word_loveList.get(Common.tmpItempos).getMean());
                        tvEx.setText("");
                    }
                }
            });
            noView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return v;
        }
    }

    /**
     * Picks arrow visibility from the current index: with one word neither arrow shows, at the
     * last index only back shows, at index 0 only next shows, and otherwise both show. The
     * one-word test reloads from Word_Love2.getAll, while the position tests use word_loveList.
     * Example: with 5 words and index 4, only back is visible.
     */
    private static void setHideOrShowView() {

        if (Word_Love2.getAll().size() == 1) {
            imgnext.setVisibility(View.INVISIBLE);
            imgback.setVisibility(View.INVISIBLE);
        } else {
            if (Common.tmpItempos == word_loveList.size() - 1) {
                imgnext.setVisibility(View.INVISIBLE);
                imgback.setVisibility(View.VISIBLE);
            } else if (Common.tmpItempos == 0) {
                imgnext.setVisibility(View.VISIBLE);
                imgback.setVisibility(View.INVISIBLE);
            } else {
                imgnext.setVisibility(View.VISIBLE);
                imgback.setVisibility(View.VISIBLE);
            }
        }

    }

}
