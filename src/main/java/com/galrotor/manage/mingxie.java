/*
 * Shows the mingxie layout and nothing else; the settings fragment's first button opens it.
 */
package com.galrotor.manage;

import android.app.Activity;
import android.os.Bundle;

import com.example.multicapacityProcess.R;

public class mingxie extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mingxie);
	}
}
