/*
 * Receives a tapped pager page's view and its zero-based position.
 */
package com.galrotor.controls;

import android.view.View;

public interface AdClickListenter {
	void onClick(View v,int position);

}
