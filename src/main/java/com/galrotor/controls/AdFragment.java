package com.galrotor.controls;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Returns the view passed to its constructor as its page; that non-default constructor is why
 * ValidFragment is suppressed. A view can't be kept in arguments, so a fragment the framework
 * re-creates through the no-argument constructor has no page.
 */
@SuppressLint("ValidFragment")
public class AdFragment extends Fragment {
	View view;

	public AdFragment() {
	}

	public AdFragment(View view) {
		this.view = view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return view;
	}
}
