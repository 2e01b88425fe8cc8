/*
 * Offers two buttons, and each one, when a network is connected or connecting, replaces the
 * content of frame_container with a saved-word fragment. Both then check drawer position 4, set
 * the activity title to the label at index 3 of nav_drawer_items, and set Common.isWlMain to
 * false. Without a network, an alert asks the user to turn on the Internet connection instead.
 */
package fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import getinfo.app.a3500_word.MainActivity;
import getinfo.app.a3500_word.R;

import helper.Common;

public class WordLoveMainFragment extends Fragment implements View.OnClickListener {
    Button btnT, btnV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_word_love_main,
                container, false);
        btnV = rootView.findViewById(R.id.btnV);
        btnT = rootView.findViewById(R.id.btnT);

        btnV.setOnClickListener(this);
        btnT.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // btnT opens WordLoveFragmentT and btnV opens WordloveFragment. The two paths are
        // otherwise identical, and commit only schedules the replacement, so it runs after this
        // method returns.
        switch (v.getId()) {
            case R.id.btnT:
                if (isOnline()) {
                    WordLoveFragmentT fragment1 = new WordLoveFragmentT();
                    FragmentManager fragmentManager1 = getFragmentManager();
                    FragmentTransaction ft1 = fragmentManager1.beginTransaction();
                    ft1.replace(R.id.frame_container, fragment1);
                    ft1.commit();
                    MainActivity.mDrawerList.setItemChecked(4, true);
                    MainActivity.mDrawerList.setSelection(4);
                    getActivity().setTitle(
                            getResources().getStringArray(R.array.nav_drawer_items)[3]);
                    Common.isWlMain = false;
                } else {
                    DialogCheckInternet();
                }
                break;
            case R.id.btnV:
                if (isOnline()) {
                    WordloveFragment fragment2 = new WordloveFragment();
                    FragmentManager fragmentManager2 = getFragmentManager();
                    FragmentTransaction ft2 = fragmentManager2.beginTransaction();
                    ft2.replace(R.id.frame_container, fragment2);
                    ft2.commit();
                    MainActivity.mDrawerList.setItemChecked(4, true);
                    MainActivity.mDrawerList.setSelection(4);
                    getActivity().setTitle(
                            getResources().getStringArray(R.array.nav_drawer_items)[3]);
                    Common.isWlMain = false;
                } else {
                    DialogCheckInternet();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, so a network
     * that is still connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());

    }

    private void DialogCheckInternet() {
        // Connectivity is checked again, so no alert is shown if the network came back between the
        // click and this call. The Ok button only dismisses the alert.
        if (!isOnline()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Chức năng này cần sự hỗ trợ của Server.\nVui lòng bật kết nối Internet.");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

}
