/*
 * Receives the picked popup row, its position and the text shown on it.
 */
package com.galrotor.controls;

import android.view.View;

public interface PopSelectedListenter {
	void onPopItemClick(View view, int position, String txt) ;
}
