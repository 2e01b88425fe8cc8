/*
 * Lets the user turn a reminder on or off, with a value chosen in the spinner and a number typed
 * into edmunis. The chosen values and the on/off state live in static fields of Common, so they
 * outlast rebuilds of this fragment. onCreateView restores the screen from those fields, the
 * spinner listener writes Common.h, and the on and off buttons write Common.m and Common.reMind
 * while locking or unlocking the inputs. Back returns to HomeFragment.
 */
package fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import getinfo.app.a3500_word.MainActivity;
import getinfo.app.a3500_word.R;

import helper.Common;

public class SettingFragment extends Fragment implements OnClickListener{
	EditText edmunis;
	Button btnback, btnon, btnoff;
	Spinner spHour;
	String[] arr_hour;
	ArrayAdapter adapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so any layout parameters on the layout's root are ignored.
		View rootView = inflater.inflate(R.layout.fragment_setting,
				null);

		spHour = rootView.findViewById(R.id.spHour);
		edmunis = rootView.findViewById(R.id.edMinus);
		btnon = rootView.findViewById(R.id.btnon);
		btnoff = rootView.findViewById(R.id.btnoff);
		btnback = rootView.findViewById(R.id.btnback);
		
		btnback.setOnClickListener(this);
		btnoff.setOnClickListener(this);
		btnon.setOnClickListener(this);

		// The listener parses each entry with Integer.parseInt, so arr_hour must hold only integer
		// strings.
		arr_hour = getResources().getStringArray(R.array.arr_hour);
		adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, arr_hour);
		adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		spHour.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Spinner also reports its selection after layout, so Common.h takes the hour the spinner
		// shows each time this view is built.
		spHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Common.h = Integer.parseInt(arr_hour[arg2]);
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// With reMind on, the inputs are locked and only the off button shows, the same state that
		// btnon leaves behind.
		if (Common.reMind) {
			btnoff.setVisibility(View.VISIBLE);
			btnon.setVisibility(View.INVISIBLE);
			// Prefixing an empty string turns the int into text; setText(int) would treat the
			// number as a resource id.
			edmunis.setText("" + Common.m);
			// arr_hour runs from 0, so the stored hour is also its position.
			spHour.setSelection(Common.h);
			edmunis.setEnabled(false);
			spHour.setEnabled(false);
		}else{
			btnoff.setVisibility(View.INVISIBLE);
			btnon.setVisibility(View.VISIBLE);
			edmunis.setEnabled(true);
			spHour.setEnabled(true);
		}
		return rootView;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnback:
			HomeFragment fragment3 = new HomeFragment();
			FragmentManager fragmentManager3 = getFragmentManager();
			FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
			fragmentTransaction3.replace(R.id.frame_container, fragment3);
			fragmentTransaction3.commit();
			// Position 1 with title index 0 marks the home entry, the same one-apart pairing
			// HomeFragment uses.
			MainActivity.mDrawerList.setItemChecked(1, true);
			MainActivity.mDrawerList.setSelection(1);
			getActivity().setTitle(getResources().getStringArray(R.array.nav_drawer_items)[0]);
			Common.isHomeFragment = true;
			break;
		case R.id.btnoff:
			edmunis.setEnabled(true);
			// The field is emptied, but Common.m keeps its last value until the reminder is next
			// turned on.
			edmunis.setText("");
			spHour.setEnabled(true);
			btnoff.setVisibility(View.INVISIBLE);
			btnon.setVisibility(View.VISIBLE);
			Common.reMind = false;
			Toast.makeText(getActivity(), getResources().getString(R.string.offremind),Toast.LENGTH_SHORT).show();
			break;
		case R.id.btnon:
			try {
				// parseInt throws on empty text or on anything that is not an integer, such as
				// "abc". The jump to the catch comes before any view or flag changes, so a bad
				// entry leaves the reminder off. An entry of "30" stores 30.
				Common.m = Integer.parseInt(edmunis.getText().toString());
				edmunis.setEnabled(false);
				spHour.setEnabled(false);
				btnoff.setVisibility(View.VISIBLE);
				btnon.setVisibility(View.INVISIBLE);

				Common.reMind = true;
				// Joins the stored values into one message between the two resource strings;
				// Common.h 7 and Common.m 30 produce "7h-30phút" in the middle.
				Toast.makeText(getActivity(),getResources().getString(R.string.onremind1)+Common.h+"h-"+Common.m+"phút "+getResources().getString(R.string.onremind2),
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(getActivity(), getResources().getString(R.string.enternumber),
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}


	}
}
