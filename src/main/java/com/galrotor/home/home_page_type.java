/*
 * Shows one detail page. It fetches the address passed in the "address" extra on a worker thread
 * and stores the .info_content text and the first two image sources in fields. The worker signals
 * h twice: once when the text is ready and again after the image URLs are built. Each time, h
 * copies the fields into the views.
 */
package com.galrotor.home;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class home_page_type extends Activity {
	String url;
	String text;
	String text1;

	String imageUrl;
	String imageUrl1;
	String imageUrl2;
	TextView te1,te2,te3,te4,te5,te6,te7,te8;
	ImageView img1,img2;
	ImageLoader loader;
	/**
	 * The handler reads the shared fields and not msg.obj, so it shows whatever the worker has
	 * assigned when each message is processed.
	 */
	Handler h = new Handler(new Handler.Callback() {

		// 这个方法在主线程中执行

		@Override
		public boolean handleMessage(Message msg) {
			te1.setText(text);
			loader.displayImage(imageUrl,img1);
			loader.displayImage(imageUrl1,img2);
			return false;
		}

	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_type);

		te1 = (TextView) findViewById(R.id.textView111);
		img1=(ImageView) findViewById(R.id.imageView11);
		img2=(ImageView) findViewById(R.id.imageView12);
		url = getIntent().getStringExtra("address");
		
		loader=ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(home_page_type.this));
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(false).build();
		// getActionBar() returns null under a theme without an action bar, and the next line would
		// then throw.
		ActionBar actionbar=getActionBar();
		 
		actionbar.setCustomView(R.layout.title);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowTitleEnabled(false);
		new Thread() {
			public void run() {
				try {
					// The passed address is appended to a fixed site root, so it must be a
					// site-relative path.
					Document doc = Jsoup
							.connect("http://www.hua002.com" + url)
							.get();

					System.out.println("doc:::" + doc);
					Elements links = doc.select(".info_content");
					System.out.println("links:::::" + links);

					text = links.select("div").text();

					Message m = new Message();
					m.obj = links;
					// This first message can arrive before the image addresses are set, so only
					// the text is certain to be current.
					h.sendMessage(m);
					// Throws IndexOutOfBoundsException when fewer than two images exist; the catch
					// below reports it.
					imageUrl = links.select("div img").get(0).attr("src");
					imageUrl1 = links.select("div img").get(1).attr("src");
					imageUrl = "http://www.hua002.com" + imageUrl;
					imageUrl1= "http://www.hua002.com" +imageUrl1;
					imageUrl2 = "http://www.hua002.com" + imageUrl2;
					//图片地址就绪后再通知一次，加载图片
					Message m2 = new Message();
					m2.obj = links;
					h.sendMessage(m2);

					System.out.println("imageUrl:::::" + imageUrl);
					

				} catch (Exception e)

				{
					// Catches every exception, so a missing image and a network failure end in the
					// same toast, shown on the main thread.
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(home_page_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();

	}
}
