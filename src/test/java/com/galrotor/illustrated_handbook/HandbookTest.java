/*
 * Switching MainActivity to the handbook tab must fill ten grid views, each with one row of nine
 * pictures. Web.until polls rowShown for every grid until all ten rows show every image, then each
 * adapter must report exactly one item.
 */
package com.galrotor.illustrated_handbook;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.multicapacityProcess.MainActivity;
import com.example.multicapacityProcess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import websites.Web;

@RunWith(RobolectricTestRunner.class)
public class HandbookTest {
	/**
	 * Every grid is checked against every id in IMAGES, so the order of either array does not
	 * matter.
	 */
	static final int[] GRIDS = { R.id.gridView11, R.id.gridView12, R.id.gridView13, R.id.gridView14, R.id.gridView15,
			R.id.gridView16, R.id.gridView17, R.id.gridView18, R.id.gridView19, R.id.gridView20 };
	static final int[] IMAGES = { R.id.imagetj, R.id.imagetj1, R.id.imagetj2, R.id.imagetj3, R.id.imagetj4,
			R.id.imagetj5, R.id.imagetj6, R.id.imagetj7, R.id.imagetj8 };

	/** True when the grid's row shows all nine images (the page's first image names no file). */
	static boolean rowShown(GridView grid) {
		// A null grid, or one with no laid-out row yet, counts as not shown, so the wait keeps
		// polling.
		View row = grid == null ? null : grid.getChildAt(0);
		if (row == null) {
			return false;
		}
		for (int id : IMAGES) {
			// Each id must name an ImageView in the row, or the cast fails.
			if (((ImageView) row.findViewById(id)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void tenGridsFillWithRowsOfNineImages() throws Exception {
		Web.use();
		final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.radiom3).performClick();
		Web.until(() -> {
			for (int id : GRIDS) {
				if (!rowShown((GridView) a.findViewById(id))) {
					return false;
				}
			}
			return true;
		});
		for (int id : GRIDS) {
			// The single row is the adapter's only item.
			assertEquals(1, ((GridView) a.findViewById(id)).getAdapter().getCount());
		}
	}
}
