/*
 * Turns each parsed HTML element into a grid cell with a short caption and an image. getView reads
 * the "div a" link text and cuts it to four characters, or three if the fourth is "|". It builds
 * an image URL from the "a img" src and lets the shared ImageLoader load it.
 */
package Seltelio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.jsoup.select.Elements;

public class home_grildview_adapter extends BaseAdapter {
	Context context;
	Elements data;
	ImageLoader loader;
	int totalHeight;

	public home_grildview_adapter(Context context, Elements data) {
		this.context = context;
		this.data = data;

		loader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	public int totalHeight() {

		return data.size();
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = View.inflate(context, R.layout.home_page_item, null);
		TextView t = (TextView) view.findViewById(R.id.text2);

		ImageView img = (ImageView) view.findViewById(R.id.image1);

		// The link text must be at least four characters long, or substring throws. For example,
		// "ABC|more" gives "ABC|"; the check below sees that the last character is "|" and trims
		// it to "ABC".
		String title = data.get(position).select("div a").text().substring(0, 4);
		if (title.substring(3).endsWith("|")) {
			title = title.substring(0, 3);
		}
		String url = data.get(position).select("a img").attr("src");
		// The src is treated as relative and joined to a fixed site address.
		url = "http://www.hua002.com" + url;

		loader.displayImage(url, img);

		t.setText(title);

		return view;
	}

}
