/*
 * Shows a detail page for the link passed in the "address" extra. A worker thread fetches and
 * parses the page with Jsoup, storing five list item texts, a heading text and two image addresses
 * in fields. The handler then copies those fields into the views on the UI thread. It is messaged
 * twice: once after the texts are read, and again after the image addresses are built, so the
 * second pass sees full image URLs. Any failure ends in a toast.
 */
package com.galrotor.tianzhu;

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

public class tianzhu_assortment_type extends Activity {
	TextView te1, te2, te3, te4, te5, te6, te7, te8;
	ImageView img1, img2;
	/**
	 * The worker thread writes these fields and the handler reads them on the UI thread; each
	 * message shows whatever values they hold when it is handled.
	 */
	String url, text, text1, text2, text3, text4, text5, imageUrl,
			imageUrl1, imageUrl2;
	ImageLoader loader;
	/**
	 * Ignores msg.obj and reads the fields instead; it runs on the UI thread because it is created
	 * there.
	 */
	Handler h = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message arg0) {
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
		// The link set by the list screen's click listener; the worker fetches it as given.
		url = this.getIntent().getStringExtra("address");
		loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(false).build();
		ActionBar ab =this.getActionBar();
		ab.setCustomView(R.layout.title);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowTitleEnabled(false);

		// Network work runs off the UI thread; the views are only touched through h.
		new Thread() {
			@Override
			public void run() {

				try {
					Document doc = Jsoup.connect(url).get();
					System.out.println("doc:::" + doc);
					Elements links = doc.select("#art");
					System.out.println("links:::::" + links);
					// This needs at least five "#artad_101 .li li" matches. With fewer, get
					// throws, the catch below reports it, and no message is sent.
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
					// text() joins the text of all matches and gives an empty string when there
					// are none, so this line does not throw.
					text5 = links.select(".wenz_tou").text();
					System.out.println("text5:::" + text5);

					Message m = new Message();
					m.obj = links;
					// The first message shows the texts as soon as they are read, before the image
					// addresses are built.
					h.sendMessage(m);
					// Needs at least two image matches; each src is a path on the site, which the
					// next two lines make absolute by prefixing the site root.
					imageUrl = links.select(".wenz p a img").get(0).attr("src");
					imageUrl1 = links.select(".wenz p a img").get(1).attr("src");
					imageUrl = "http://www.yuhuagu.com" + imageUrl;
					imageUrl1 = "http://www.yuhuagu.com" + imageUrl1;
					//图片地址就绪后再通知一次，加载图片
					Message m2 = new Message();
					m2.obj = links;
					// Fires the handler again now that both image addresses are complete, so
					// displayImage gets full URLs.
					h.sendMessage(m2);
					System.out.println("imageUrl:::::" + imageUrl);

					System.out.println("imageUrl1:::::" + imageUrl1);

				} catch (Exception e) {
					// Network errors and missing elements both end up here; the stack trace is
					// printed and a toast tells the user.
					e.printStackTrace();
					// The toast is posted to the UI thread because this code runs on the worker.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(tianzhu_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});

				}
			}
		}.start();
		
	}

}
