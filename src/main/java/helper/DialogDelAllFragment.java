/*
 * Confirmation dialog that erases one of two saved word lists. On "yes" it reads Common.frLove to
 * choose the list (1 means Word_Love, anything else Word_Love2), deletes every row, and replaces
 * the main frame with a new fragment for that list so the screen rebuilds from the now empty
 * table. It then updates the drawer and title through MainActivity's static mDrawerList and clears
 * Common.isHomeFragment. "No" only closes the dialog.
 */
package helper;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import data.Word_Love;
import data.Word_Love2;

import fragment.WordLoveFragmentT;
import fragment.WordloveFragment;

import getinfo.app.a3500_word.MainActivity;
import getinfo.app.a3500_word.R;

public class DialogDelAllFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_fragment, container, false);
        // The dialog title and message are set in code, so the shared dialog_fragment layout can
        // serve other prompts.
        getDialog().setTitle("Hỏi");
        final TextView yes              = view.findViewById(R.id.yes);
        final TextView no               = view.findViewById(R.id.no);
        final TextView txtXoa           = view.findViewById(R.id.txtXoa);
        txtXoa.setText("Xóa tất cả danh sách ?");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before the fragment swap and toast run in the
                // same click.
                DialogDelAllFragment.this.dismiss();
                if(Common.frLove ==1) {
                    Word_Love.deleteAll();
                    // A fresh fragment instance is built rather than refreshing the old one, so it
                    // reloads from the cleared table.
                    Fragment fragment = new WordloveFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment);
                    transaction.commit();
                    // Drawer row 4 is checked and scrolled to, while the title uses entry 3 of
                    // nav_drawer_items.
                    MainActivity.mDrawerList.setItemChecked(4, true);
                    MainActivity.mDrawerList.setSelection(4);
                    getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[3]);
                }else{
                    // Same steps as the branch above, applied to the second list and its fragment.
                    Word_Love2.deleteAll();
                    Fragment fragment = new WordLoveFragmentT();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment);
                    transaction.commit();
                    MainActivity.mDrawerList.setItemChecked(4, true);
                    MainActivity.mDrawerList.setSelection(4);
                    getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[3]);
                }
                Common.isHomeFragment=false;
                Toast.makeText(getActivity(), "Đã xóa tất cả danh sách", Toast.LENGTH_SHORT).show();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without touching either table.
                DialogDelAllFragment.this.dismiss();
            }
        });

        return view;
    }

}
