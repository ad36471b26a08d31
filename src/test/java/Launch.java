import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import websites.Web;

/**
 * The start: Robolectric is the app's host, and this does the host's part. It starts the websites'
 * stand-in, launches MainActivity (or the activity named by -Dactivity=...), lets the main looper
 * run until the screen stops changing, and writes a picture of it under target/.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/** How much the screen shows: its views, and the images that have loaded. */
	static int filled(View v) {
		int n = 1;
		if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
			n++;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				n += filled(((ViewGroup) v).getChildAt(i));
			}
		}
		return n;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception {
		Web.use();
		String name = System.getProperty("activity", "com.example.multicapacityProcess.MainActivity");
		Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(name)).setup().get();
		View screen = a.getWindow().getDecorView();
		int last = -1;
		for (int steady = 0, i = 0; steady < 40 && i < 600; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			int now = filled(screen);
			steady = now == last ? steady + 1 : 0;
			last = now;
		}
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target", a.getClass().getSimpleName() + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + name + ": " + file);
	}
}
