/*
 * Shows the detail page whose address arrives in the "address" Intent extra. A background thread
 * downloads the page with Jsoup and copies five list-item texts and one heading text into fields,
 * then sends a message so that Handler h puts them into six TextViews. After that the thread
 * resolves two image sources to absolute addresses and sends a second message, and this time h
 * also loads the images. h reads the shared fields rather than the message contents, so every
 * field it needs must be assigned before the matching send.
 */
package com.galrotor.fanxing;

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

//繁星新人主页

public class fanxing_assortment_type extends Activity {

	TextView te1,te2,te3,te4,te5,te6,te7,te8;

	ImageView img1,img2;

	ImageLoader loader;

	String text,text1,text2,text3,text4,text5;

	String imageUrl,imageUrl1,imageUrl2;


	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any view lookups.
		setContentView(R.layout.assortment_page_type);
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);

		te1=(TextView) findViewById(R.id.textView21);
		te2=(TextView) findViewById(R.id.textView22);
		te3=(TextView) findViewById(R.id.TextView23);
		te4=(TextView) findViewById(R.id.TextView24);
		te5=(TextView) findViewById(R.id.TextView25);
		te6=(TextView) findViewById(R.id.TextView26);
		img1=(ImageView) findViewById(R.id.imageView21);

		img2=(ImageView) findViewById(R.id.imageView22);

		// If the extra is missing or is not an absolute address, Jsoup.connect throws. The catch
		// below handles this and shows the load-failed toast.
		url=getIntent().getStringExtra("address");

		loader=ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(fanxing_assortment_type.this));
		DisplayImageOptions m_op=new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(false).build();

		new Thread(){
			@Override
			public void run() {
				try {
					
					Document doc=Jsoup.connect(url).get();

					System.out.println("doc:::"+doc);
					// "#art" scopes every later selector to the page's article block.
					Elements links=doc.select("#art");

					System.out.println("links:::::"+links);
					// book name
					text=links.select("#artad_101 .li li").get(0).text();
					System.out.println("text:::"+text);

					// book name
					text1=links.select("#artad_101 .li li").get(1).text();
					System.out.println("text1:::"+text1);

					// book name
					text2=links.select("#artad_101 .li li").get(2).text();
					System.out.println("text2:::"+text2);
					
					// book name
					text3=links.select("#artad_101 .li li").get(3).text();
					System.out.println("text3:::"+text3);
					
					// book name
					text4=links.select("#artad_101 .li li").get(4).text();
					System.out.println("text4:::"+text4);
					
					// Elements.text joins the text of all matches with spaces and returns an empty
					// string when nothing matches, so this line cannot throw.
					text5=links.select(".wenz_tou").text();
					System.out.println("text5:::"+text5);
					
					Message m=new Message();
					m.obj=links;
					// First update: the texts are ready, but imageUrl and imageUrl1 are still
					// unassigned. For that reason the images are not loaded from this message.
					h.sendMessage(m);
					
					//author img
					imageUrl=links.select(".wenz p a img").get(0).attr("src");
					imageUrl1=links.select(".wenz p a img").get(1).attr("src");
					// Prefixes the site's scheme and host, so a site-relative src such as
					// /pic/a.jpg becomes an absolute address.
					imageUrl=new StringBuilder("http://www.yuhuagu.com").append(imageUrl).toString();
					imageUrl1=new StringBuilder("http://www.yuhuagu.com").append(imageUrl1).toString();
					//图片地址就绪后再通知一次，加载图片
					Message m2=new Message();
					m2.obj=links;
					// Second update: h sets the same texts again and now passes the finished image
					// addresses to the loader.
					h.sendMessage(m2);
					System.out.println("imageUrl:::::"+imageUrl);
					System.out.println("imageUrl1:::::"+imageUrl1);

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(fanxing_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}
	/**
	 * Bound to the main Looper because it is created during construction on the main thread. Each
	 * of the two messages runs this callback once.
	 */
	Handler h=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			te1.setText(text);
			te2.setText(text1);
			te3.setText(text2);
			te4.setText(text3);
			te5.setText(text4);
			te6.setText(text5);
			
			// The images are loaded into img1 and img2 from whatever imageUrl and imageUrl1 hold
			// when the callback runs. On the first message both are still unassigned.
			loader.displayImage(imageUrl, img1);
			loader.displayImage(imageUrl1, img2);

			return false;
		}
	});

}
