/*
 * Fills each grid cell with the full "div a" link text and an image taken from one parsed HTML
 * element. It uses the same cell layout as home_grildview_adapter but leaves the caption
 * untruncated. getCount and totalHeight both return the element count.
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

public class home_type_adapter extends BaseAdapter {
	Context context;
	Elements data;
	ImageLoader loader;
	int totalHeight;

	public home_type_adapter(Context context, Elements data) {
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

		// A new view is inflated on each call; convertView is ignored.
		View view = View.inflate(context, R.layout.home_page_item, null);
		TextView t = (TextView) view.findViewById(R.id.text2);

		ImageView img = (ImageView) view.findViewById(R.id.image1);

		String title = data.get(position).select("div a").text();
		String url = data.get(position).select("a img").attr("src");
		// The src is taken as relative and joined to a fixed site address before it is loaded.
		url = "http://www.hua002.com" + url;

		loader.displayImage(url, img);

		t.setText(title);

		return view;
	}

}
