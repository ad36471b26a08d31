/*
 * Fills a grid in which each cell is a nine-image panel built from one parsed HTML element. The
 * number of cells equals the number of elements. Each getView call inflates a new layout and looks
 * up its nine image views. It then reads the src of the element's "p img" matches at indexes 1
 * through 9 and hands each URL to the shared ImageLoader, which loads it into the matching view.
 */
package Seltelio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.jsoup.select.Elements;

public class handbook_grildview_adapter extends BaseAdapter {
	Context context;
	Elements data;
	ImageLoader loader;
	
	public handbook_grildview_adapter(Context context, Elements data) {
		this.context = context;
		this.data = data;
		// Uses the shared singleton, which must be initialized before getView runs; MainActivity
		// does this in onCreate.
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

	/**
	 * Returns the element count, the same value as getCount.
	 */
	public int totalHeight() {

		return data.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so every call inflates a new view.
		View view = View.inflate(context, R.layout.illustrated_handbook_type, null);

		ImageView img=(ImageView)view.findViewById(R.id.imagetj);
		ImageView img1=(ImageView)view.findViewById(R.id.imagetj1);	
		ImageView img2=(ImageView)view.findViewById(R.id.imagetj2);
		ImageView img3=(ImageView)view.findViewById(R.id.imagetj3);
		ImageView img4=(ImageView)view.findViewById(R.id.imagetj4);
		ImageView img5=(ImageView)view.findViewById(R.id.imagetj5);
		ImageView img6=(ImageView)view.findViewById(R.id.imagetj6);
		ImageView img7=(ImageView)view.findViewById(R.id.imagetj7);
		ImageView img8=(ImageView)view.findViewById(R.id.imagetj8);
		
		
		
		// Index 0 is skipped. Each element needs at least ten "p img" matches, or get throws
		// IndexOutOfBoundsException. With exactly ten matches, indexes 1 to 9 map to img through
		// img8.
		String url = data.get(position).select("p img").get(1).attr("src");
		String url1 = data.get(position).select("p img").get(2).attr("src");
		String url2 =data.get(position).select("p img").get(3).attr("src");
		String url3 =data.get(position).select("p img").get(4).attr("src");
		String url4 =data.get(position).select("p img").get(5).attr("src");
		String url5 =data.get(position).select("p img").get(6).attr("src");
		String url6 =data.get(position).select("p img").get(7).attr("src");
		String url7 =data.get(position).select("p img").get(8).attr("src");
		String url8 =data.get(position).select("p img").get(9).attr("src");
		

		System.out.println("url:::" + url);
		
		loader.displayImage(url, img);
		loader.displayImage(url1, img1);
		loader.displayImage(url2, img2);
		loader.displayImage(url3, img3);
		loader.displayImage(url4, img4);
		loader.displayImage(url5, img5);
		loader.displayImage(url6, img6);
		loader.displayImage(url7, img7);
		loader.displayImage(url8, img8);

		return view;
	}

}
