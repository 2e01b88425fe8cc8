/*
 * Loads all Topic rows in the background and shows them in a grid; tapping a tile opens
 * ThemeDetailActivity with that tile's position. loadData runs from onCreateView, shows a progress
 * dialog while Topic.getAll runs off the main thread, then hands the list to a new ThemeAdapter.
 * onDestroyView closes the dialog if the load has not yet finished.
 */
package fragment;

import adapter.ThemeAdapter;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import data.Topic;

import getinfo.app.a3500_word.R;
import getinfo.app.a3500_word.ThemeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends Fragment{
	GridView gvTheme;
	private List<Topic> listTheme = new ArrayList<Topic>();
	ThemeAdapter adapter;
	public ProgressDialog dialog;
	private InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_theme, container,false);
		gvTheme = rootView.findViewById(R.id.gvtheme);
		loadData();
		gvTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				Intent intent = new Intent(getActivity(),
						ThemeDetailActivity.class);
				// arg2 is the zero-based grid position, not a Topic id; tapping the third tile
				// sends 2.
				intent.putExtra("id", arg2);
				startActivity(intent);
				// Called right after startActivity so the slide animation applies to that
				// transition.
				getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});

		return rootView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A dialog still showing goes with the view, so its window does not outlive the activity.
		if (dialog.isShowing())
			dialog.dismiss();
	}

	private void loadData() {
		// onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so
		// only the database read happens off the UI.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				dialog = new ProgressDialog(getActivity());
				dialog.setMessage(getResources().getString(R.string.load_data));
				dialog.show();
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				// Replaces the list reference outright. The adapter is built only afterwards, so
				// it never sees the empty starting list.
				listTheme = Topic.getAll();
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if (dialog.isShowing())
					dialog.dismiss();
				// The grid gets its adapter only here, so it stays empty until the load completes.
				adapter = new ThemeAdapter(getActivity(), listTheme);
				gvTheme.setAdapter(adapter);
				adapter.notifyDataSetChanged();

			}
		}.execute();
	}


	}
