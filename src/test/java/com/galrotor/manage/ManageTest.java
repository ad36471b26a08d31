/*
 * Tests of the manage tab's three buttons: B1 opens an acknowledgements screen, B2 a feedback
 * screen with dialogs, and B3 a confirmation that clears Universal Image Loader's memory and disk
 * caches. The helpers share one flow. click builds MainActivity, switches to tab radiom4, presses
 * a button and idles the looper. started takes the intent that was recorded and builds the target
 * activity from it. dialog and press act on the AlertDialog that Robolectric recorded last, so
 * each test opens a dialog before using them.
 */
package com.galrotor.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.multicapacityProcess.MainActivity;
import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ManageTest {

	/** Opens the manage tab of the app and clicks one of its buttons. */
	private MainActivity click(int buttonId) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.radiom4).performClick();
		// Runs what the tab switch queued on the main looper before the button is looked up and
		// clicked.
		ShadowLooper.idleMainLooper();
		a.findViewById(buttonId).performClick();
		ShadowLooper.idleMainLooper();
		return a;
	}

	/**
	 * getNextStartedActivity removes the intent from Robolectric's queue, and the same intent is
	 * passed on so the built activity sees its extras.
	 */
	private <T extends Activity> T started(MainActivity a, Class<T> type) {
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(type, in).setup().get();
	}

	/**
	 * Returns the most recently shown AlertDialog; if none has been shown it is null and callers
	 * throw.
	 */
	private AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEUTRAL.
	 */
	private void press(int which) {
		dialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void acknowledgementsOpen() {
		mingxie m = started(click(R.id.B1), mingxie.class);
		ViewGroup content = (ViewGroup) m.findViewById(android.R.id.content);
		// The content frame's first child must be a TextView holding the title.
		assertEquals("鸣谢", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void feedbackAsksForTextThenAcknowledges() {
		fankui f = started(click(R.id.B2), fankui.class);
		f.findViewById(R.id.fkbutton1).performClick();
		// Submitting empty text gives a prompt, and its positive button must leave the screen
		// open.
		assertEquals("请输入您要提交的内容！", shadowOf(dialog()).getMessage().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(f.isFinishing());

		EditText e = (EditText) f.findViewById(R.id.editText1);
		e.setText("叶子发黄");
		f.findViewById(R.id.fkbutton1).performClick();
		assertEquals("您的问题我们已受理，感谢您的建议与支持！", shadowOf(dialog()).getMessage().toString());
		// Once text is entered, the thank-you dialog cannot be cancelled, so only its buttons
		// close it.
		assertFalse(shadowOf(dialog()).isCancelable());
		press(AlertDialog.BUTTON_NEUTRAL);
		// The neutral button closes the dialog but keeps both the screen and the typed text.
		assertFalse(f.isFinishing());
		assertEquals("叶子发黄", e.getText().toString());

		// The text is still there, so this shows the thank-you dialog again, and its positive
		// button finishes the activity.
		f.findViewById(R.id.fkbutton1).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(f.isFinishing());
	}

	@Test
	public void feedbackBackButtonCloses() {
		fankui f = started(click(R.id.B2), fankui.class);
		f.findViewById(R.id.fkbutton2).performClick();
		assertTrue(f.isFinishing());
	}

	/** Puts one image in both of the loader's caches and returns its disk file. */
	private File cacheImage(String uri) throws Exception {
		ImageLoader loader = ImageLoader.getInstance();
		// A 4×4 bitmap goes into memory and three bytes go to disk; save must return true or the
		// check on deletion later proves nothing.
		loader.getMemoryCache().put(uri, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		assertTrue(loader.getDiskCache().save(uri, new ByteArrayInputStream(new byte[] { 1, 2, 3 }), null));
		File file = loader.getDiskCache().get(uri);
		assertTrue(file.exists());
		return file;
	}

	@Test
	public void clearCacheConfirmEmptiesBothCachesAndCancelKeepsThem() throws Exception {
		// Nothing fetches this URI; it is only the key in both caches.
		String uri = "http://www.hua002.com/cached.png";
		click(R.id.B3);
		// Back or an outside touch cannot dismiss the dialog, so one of its buttons must end it.
		assertFalse(shadowOf(dialog()).isCancelable());
		assertEquals("清除缓存", shadowOf(dialog()).getTitle().toString());
		// Filling the caches after the dialog opens shows that the button press, not the opening,
		// decides the clearing.
		File file = cacheImage(uri);
		// The neutral button acts as cancel: the memory entry and the disk file both survive.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertNotNull(ImageLoader.getInstance().getMemoryCache().get(uri));
		assertTrue(file.exists());

		// A new activity and a fresh dialog, with the same URI cached again.
		click(R.id.B3);
		file = cacheImage(uri);
		// The positive button empties the memory entry and deletes the disk file.
		press(AlertDialog.BUTTON_POSITIVE);
		assertNull(ImageLoader.getInstance().getMemoryCache().get(uri));
		assertFalse(file.exists());
	}
}
