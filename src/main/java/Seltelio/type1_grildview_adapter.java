/*
 * Shows each parsed HTML element as a grid cell with the "span a" link text as its caption and the
 * "a img" image, using its own cell layout. Unlike the home adapters, it passes src to the
 * ImageLoader unchanged. Each element must therefore carry a URL the loader can fetch as it is.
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

public class type1_grildview_adapter extends BaseAdapter {
	Context context;
	Elements data;
	ImageLoader loader;
	int totalHeight;

	public type1_grildview_adapter(Context context, Elements data) {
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

		// Inflated fresh for every position; convertView is not reused.
		View view = View.inflate(context, R.layout.assortement_type_item, null);
		TextView t = (TextView) view.findViewById(R.id.jttext2);

		ImageView img = (ImageView) view.findViewById(R.id.jtimage1);
		String title = data.get(position).select(" span a").text();
		String url = data.get(position).select(" a img").attr("src");

		loader.displayImage(url, img);

		t.setText(title);

		return view;
	}

}
