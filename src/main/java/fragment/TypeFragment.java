/*
 * Lists word types through a TypeAdapter built from the activity alone, and opens
 * TypeDetailActivity with the tapped row's position. Mobile Ads initialization is started each
 * time the view is created, and its completion callback does nothing.
 */
package fragment;

import adapter.TypeAdapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import getinfo.app.a3500_word.R;
import getinfo.app.a3500_word.TypeDetailActivity;

public class TypeFragment extends Fragment {

	ListView lvType;
	TypeAdapter adapter;
	private InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_type, container,false);
		lvType = rootView.findViewById(R.id.lvtype);
		// TypeAdapter receives only the activity, so the rows it shows come from within the
		// adapter itself.
		adapter = new TypeAdapter(getActivity());
		lvType.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The listener is empty, so nothing here waits for or reacts to initialization finishing.
		MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(getActivity(),
						TypeDetailActivity.class);
				// arg2 is the zero-based row position; tapping the first row sends 0.
				intent.putExtra("id", arg2);
				startActivity(intent);
				// Applied right after startActivity so the new screen slides in.
				getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);

			}
		});
		
		return rootView;
	}


}
