/*
 * Shows one detail page. The link from the "address" extra is fetched with Jsoup on a worker
 * thread, which pulls out five list entries, a heading text and two image addresses. Handler h
 * then writes them into six text views and two image views on the main thread. The worker stores
 * its results in fields that h reads, rather than passing them in the message, so h shows whatever
 * has been assigned when it runs. Any failure ends the fetch with a toast.
 */
package com.galrotor.shuisheng;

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

public class shuisheng_assortment_type extends Activity {

	String url;
	TextView te1, te2, te3, te4, te5, te6, te7, te8;
	ImageView img1, img2;
	com.nostra13.universalimageloader.core.ImageLoader loader;
	String text, text1, text2, text3, text4, text5;
	String imageUrl, imageUrl1, imageUrl2;
	/**
	 * h ignores msg.obj. It is posted twice, once after the texts and once after the image
	 * addresses, so the images are meant to load on the second pass.
	 */
	Handler h = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			te1.setText(text);
			te2.setText(text1);
			te3.setText(text2);
			te4.setText(text3);
			te5.setText(text4);
			te6.setText(text5);

			loader.displayImage(imageUrl, img1);
			loader.displayImage(imageUrl1, img2);
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assortment_page_type);
		te1 = (TextView) findViewById(R.id.textView21);
		te2 = (TextView) findViewById(R.id.textView22);
		te3 = (TextView) findViewById(R.id.TextView23);
		te4 = (TextView) findViewById(R.id.TextView24);
		te5 = (TextView) findViewById(R.id.TextView25);
		te6 = (TextView) findViewById(R.id.TextView26);
		img1 = (ImageView) findViewById(R.id.imageView21);
		img2 = (ImageView) findViewById(R.id.imageView22);
		// url is read from the extra set by the list screen and is used only by the worker thread
		// below.
		url = this.getIntent().getStringExtra("address");
		loader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(false).build();
		this.getActionBar().setCustomView(R.layout.title);
		this.getActionBar().setDisplayShowHomeEnabled(false);
		this.getActionBar().setDisplayShowCustomEnabled(true);
		this.getActionBar().setDisplayShowTitleEnabled(false);
		new Thread() {

			@Override
			public void run() {

				Document doc;
				try {
					doc = Jsoup.connect(url).get();
					System.out.println("doc:::" + doc);
					// Every later selector searches only inside the elements matched by #art.
					Elements links = doc.select("#art");
					System.out.println("links:::::" + links);

					// Needs at least five matches. With fewer, get throws, the catch reports it,
					// no message is sent and the text views stay as laid out.
					text = links.select("#artad_101 .li li").get(0).text();
					System.out.println("text:::" + text);

					text1 = links.select("#artad_101 .li li").get(1).text();
					System.out.println("text1:::" + text1);

					text2 = links.select("#artad_101 .li li").get(2).text();
					System.out.println("text2:::" + text2);

					text3 = links.select("#artad_101 .li li").get(3).text();
					System.out.println("text3:::" + text3);
					text4 = links.select("#artad_101 .li li").get(4).text();
					System.out.println("text4:::" + text4);

					// text() joins the text of all .wenz_tou matches, so no match gives empty text
					// rather than an exception.
					text5 = links.select(".wenz_tou").text();
					System.out.println("text5:::" + text5);

					Message m = new Message();
					m.obj = links;
					h.sendMessage(m);

					// Needs at least two images. With fewer, get throws after the first message
					// was already sent, so the texts appear but no images do.
					imageUrl = links.select(".wenz p a img").get(0).attr("src");
					imageUrl1 = links.select(".wenz p a img").get(1).attr("src");
					// The src values are treated as paths relative to the site root, so the host
					// is prefixed to give the image loader absolute addresses.
					imageUrl = "http://www.yuhuagu.com" + imageUrl;
					imageUrl1 = "http://www.yuhuagu.com" + imageUrl1;
					//图片地址就绪后再通知一次，加载图片
					Message m2 = new Message();
					m2.obj = links;
					h.sendMessage(m2);

					System.out.println("imageUrl:::::" + imageUrl);
					System.out.println("imageUrl1:::::" + imageUrl1);

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(shuisheng_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}

			}

		}.start();

	}

}
