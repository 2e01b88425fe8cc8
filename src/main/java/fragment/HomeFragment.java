/*
 * Shows the home screen's five buttons and turns each tap into navigation. Three of them swap a
 * new fragment into R.id.frame_container and keep MainActivity's static drawer list, the title and
 * flags in Common in step. The two game buttons start a separate activity only when isOnline
 * reports a network; otherwise a dialog with a fixed notice appears. Fonts are loaded from assets
 * each time the view is built.
 */
package fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import getinfo.app.a3500_word.Game2Activity;
import getinfo.app.a3500_word.GameActivity;
import getinfo.app.a3500_word.MainActivity;
import getinfo.app.a3500_word.R;

import helper.Common;

public class HomeFragment extends Fragment implements OnClickListener {

    /**
     * Each button's id picks its branch in onClick; all five share this fragment as their
     * listener.
     */
    Button btnchude, btndaluu, btngame, btngame2, btntype;

    Typeface font1;
    RelativeLayout rl1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater
                .inflate(R.layout.fragment_home, container, false);


        btnchude = rootView.findViewById(R.id.btchude);
        btndaluu = rootView.findViewById(R.id.btdaluu);
        btngame = rootView.findViewById(R.id.btngame);
        btngame2 = rootView.findViewById(R.id.btngame2);
        btntype = rootView.findViewById(R.id.bttype);
        btnchude.setOnClickListener(this);
        btndaluu.setOnClickListener(this);
        btngame.setOnClickListener(this);
        btngame2.setOnClickListener(this);
        btntype.setOnClickListener(this);

        // Typeface.createFromAsset throws when the asset cannot be loaded, so these three font
        // files must ship under assets/fonts. The theme and type buttons share one face, the
        // saved-list button gets a second, and both game buttons get a third.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC.TTF");
        btnchude.setTypeface(font);
        btntype.setTypeface(font);
        Typeface font2 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/UVNQC2.TTF");
        btndaluu.setTypeface(font2);
        Typeface font3 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/C.ttf");
        btngame.setTypeface(font3);
        btngame2.setTypeface(font3);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each branch that replaces a fragment uses this manager. The drawer position it checks is
        // always one above the nav_drawer_items index used for the title: the type screen uses
        // position 3 and index 2.
        FragmentManager fragmentManager = getFragmentManager();
        switch (v.getId()) {
            case R.id.bttype:
                TypeFragment fragment3 = new TypeFragment();
                FragmentTransaction fragmentTransaction3 = fragmentManager.beginTransaction();
                // replace removes whatever fragment sits in frame_container, so the home view is
                // gone once the commit runs. commit is carried out later on the main thread, not
                // at once.
                fragmentTransaction3.replace(R.id.frame_container, fragment3);
                fragmentTransaction3.commit();
                // mDrawerList is a static field of MainActivity, so that activity must have set it
                // before any tap arrives here.
                MainActivity.mDrawerList.setItemChecked(3, true);
                MainActivity.mDrawerList.setSelection(3);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[2]);
                // Cleared on every route away from home; SettingFragment's back button sets it
                // true again.
                Common.isHomeFragment = false;
                break;

            case R.id.btchude:
                ThemeFragment fragment4 = new ThemeFragment();
                FragmentTransaction fragmentTransaction4 = fragmentManager.beginTransaction();
                fragmentTransaction4.replace(R.id.frame_container, fragment4);
                fragmentTransaction4.commit();
                MainActivity.mDrawerList.setItemChecked(2, true);
                MainActivity.mDrawerList.setSelection(2);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[1]);
                Common.isHomeFragment = false;

                break;
            case R.id.btdaluu:
                WordLoveMainFragment fragment5 = new WordLoveMainFragment();
                FragmentTransaction fragmentTransaction5 = fragmentManager.beginTransaction();
                fragmentTransaction5.replace(R.id.frame_container, fragment5);
                fragmentTransaction5.commit();
                MainActivity.mDrawerList.setItemChecked(4, true);
                MainActivity.mDrawerList.setSelection(4);
                getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[3]);
                Common.isHomeFragment = false;
                // Only this route also sets isWlMain.
                Common.isWlMain = true;
                break;

            case R.id.btngame:
                // The connection is checked once per tap, and GameActivity starts only when
                // isOnline returns true.
                if (isOnline()) {
                    startActivity(new Intent(getActivity(), GameActivity.class));
                } else {
                    // Final so the OK listener below can dismiss this same dialog.
                    // FEATURE_NO_TITLE must be requested before setContentView, or the window
                    // rejects it.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.diglog_thongbao);
                    TextView tv = dialog.findViewById(R.id.tvthongbao);
                    // The notice text is fixed here rather than read from resources.
                    tv.setText("Chức năng này cần có sự hỗ trợ của Server\nVui lòng kết nối Internet!");
                    Button ok = dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.btngame2:
                // Same check and the same offline dialog as the first game button, this time for
                // Game2Activity.
                if (isOnline()) {
                    startActivity(new Intent(getActivity(), Game2Activity.class));
                } else {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.diglog_thongbao);
                    TextView tv = dialog.findViewById(R.id.tvthongbao);
                    tv.setText("Chức năng này cần có sự hỗ trợ của Server\nVui lòng kết nối Internet!");
                    Button ok = dialog.findViewById(R.id.btnOk);
                    ok.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            default:
                break;

        }
    }

    /**
     * Reports whether a network is usable right now; game taps call it before starting their
     * activities.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null test below.
        // A connection that is still being set up already counts as online.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
