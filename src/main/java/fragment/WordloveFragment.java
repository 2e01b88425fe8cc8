package fragment;

import adapter.WordSavedAdapter;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import data.Word_Love;

import getinfo.app.a3500_word.R;

import helper.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The saved topic words (Word_Love), the twin of WordLoveFragmentT: the list, one word at a time
 * with speech, and deleting from the detail or by a long press.
 */
public class WordloveFragment extends Fragment implements View.OnClickListener {
    static ListView lvLove;
    static List<Word_Love> word_loveList = new ArrayList<>();
    static WordSavedAdapter adapter;
    TextToSpeech txtToS;
    static LinearLayout lnWord;
    static ImageButton imgLike, imgSpeak, imgnext, imgback, imgbackTheme;
    static TextView tvWord, tvMean, tvEx, tvSpell, tvType;
    static int tmpitemLV;
    static RadioButton rdFast, rdSlow;
    private AdView adView, adView1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.frLove = 1;
        Common.tmpItempos = getActivity().getIntent().getIntExtra("pos", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
        imgLike.setBackgroundResource(R.mipmap.ic_delete);

        word_loveList = Word_Love.getAll();
        // Opened from the reminder's notification: straight into the detail at the "pos" extra.
        if (Common.notifi == 1) {
            lnWord.setVisibility(View.VISIBLE);
            lvLove.setVisibility(View.INVISIBLE);
            setHideOrShowView();
            if (word_loveList.size() != 0) {
                showWord(Common.tmpItempos);
            }
        }
        if (word_loveList.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();
        }
        adapter = new WordSavedAdapter(getActivity(), word_loveList);
        lvLove.setAdapter(adapter);

        lvLove.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lnWord.setVisibility(View.VISIBLE);
                lvLove.setVisibility(View.INVISIBLE);
                Common.tmpItempos = position;
                speak();
                showWord(position);
                setHideOrShowView();
                adView.loadAd(new AdRequest.Builder().build());
                adView1.loadAd(new AdRequest.Builder().build());
            }
        });

        lvLove.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                tmpitemLV = position;
                new DialogDelItemLVFragment().show(getFragmentManager(), "Delete Item");
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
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
        rdFast.setChecked(true);
        rdSlow.setChecked(false);
        newSpeech(0.8f);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mymenu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbackThemes2:
                lvLove.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
                word_loveList = Word_Love.getAll();
                adapter = new WordSavedAdapter(getActivity(), word_loveList);
                lvLove.setAdapter(adapter);
                break;
            case R.id.imgbacks2:
                // Back is hidden at index 0 and next at the last index, which keeps the cursor in
                // range.
                Common.tmpItempos--;
                speak();
                showWord(Common.tmpItempos);
                setHideOrShowView();
                break;
            case R.id.imgnexts2:
                Common.tmpItempos++;
                speak();
                showWord(Common.tmpItempos);
                setHideOrShowView();
                break;
            case R.id.imglikes2:
                new DialogDelFragment().show(getFragmentManager(), "Sample");
                break;
            case R.id.imgspeaks2:
                speak();
                break;
            case R.id.rdFast2:
                rdFast.setChecked(true);
                rdSlow.setChecked(false);
                newSpeech(0.8f);
                break;
            case R.id.rdSlow2:
                rdSlow.setChecked(true);
                rdFast.setChecked(false);
                newSpeech(0.1f);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the engine, so that onInit applies the new rate, and shuts down the old one.
     */
    private void newSpeech(final float rate) {
        if (txtToS != null) {
            txtToS.shutdown();
        }
        txtToS = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtToS.setPitch(1f);
                    txtToS.setSpeechRate(rate);
                    txtToS.setLanguage(Locale.US);
                }
            }
        });
    }

    private void speak() {
        txtToS.speak(word_loveList.get(Common.tmpItempos).getWord(), TextToSpeech.QUEUE_FLUSH, null);
    }

    private static void showWord(int position) {
        Word_Love word = word_loveList.get(position);
        tvWord.setText(word.getWord());
        tvType.setText(word.getWordType());
        tvSpell.setText(word.getSpell());
        tvMean.setText(word.getMean());
        tvEx.setText(word.getEx());
    }

    /**
     * One saved word hides both arrows, the last index hides next, and index 0 hides back.
     */
    private static void setHideOrShowView() {
        boolean last = Common.tmpItempos >= word_loveList.size() - 1;
        imgnext.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        imgback.setVisibility(Common.tmpItempos == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Confirms deleting the long-pressed row, then reloads the list.
     */
    static public class DialogDelItemLVFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.dialog_fragment, container, false);
            getDialog().setTitle("Hỏi");
            final Word_Love word = word_loveList.get(tmpitemLV);
            ((TextView) v.findViewById(R.id.txtXoa)).setText("Bạn có chắc chắn muốn xóa:" + word.getWord() + " ?");
            v.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    Word_Love.delete(word);
                    Toast.makeText(getActivity(), "Đã xóa:" + word.getWord() + " ra khỏi danh sách.",
                            Toast.LENGTH_SHORT).show();
                    word_loveList = Word_Love.getAll();
                    adapter = new WordSavedAdapter(getActivity(), word_loveList);
                    lvLove.setAdapter(adapter);
                }
            });
            v.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return v;
        }
    }

    /**
     * Confirms deleting the word shown in the detail, then shows a remaining word.
     */
    static public class DialogDelFragment extends DialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.dialog_fragment, container, false);
            getDialog().setTitle("Hỏi");
            final Word_Love word = word_loveList.get(Common.tmpItempos);
            ((TextView) v.findViewById(R.id.txtXoa)).setText("Bạn có chắc chắn muốn xóa:" + word.getWord() + " ?");
            v.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Word_Love.delete(word);
                    dismiss();
                    Toast.makeText(getActivity(), "Đã xóa: " + word.getWord() + " ra khỏi danh sách",
                            Toast.LENGTH_SHORT).show();
                    word_loveList = Word_Love.getAll();
                    if (word_loveList.size() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.list_empt), Toast.LENGTH_SHORT).show();
                        lnWord.setVisibility(View.INVISIBLE);
                        lvLove.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // The deleted word was the last one: the previous word is shown instead.
                    if (Common.tmpItempos >= word_loveList.size()) {
                        Common.tmpItempos--;
                    }
                    showWord(Common.tmpItempos);
                    setHideOrShowView();
                }
            });
            v.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return v;
        }
    }
}
