/*
 * Shows one entry's detail page. onCreate reads the "address" extra and binds six text views and
 * two image views, then a worker thread loads that page with jsoup. The worker pulls five ".li li"
 * texts under "#artad_101" and the ".wenz_tou" text from "#art" and posts to h. It then builds two
 * image addresses and posts to h again. On the main thread, h copies the String fields into the
 * views and passes both image addresses to ImageLoader.
 */
package com.galrotor.lanke;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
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

public class lanke_assortment_type extends Activity {
	
	  /**
	   * Created during construction on the main thread, so the callback runs on the main looper.
	   * msg.obj goes unread; the callback reads only the fields the worker wrote before posting.
	   */
	  Handler h=new Handler(new Callback() {
			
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
				 te1=(TextView) findViewById(R.id.textView21);
				 te2=(TextView) findViewById(R.id.textView22);
				 te3=(TextView) findViewById(R.id.TextView23);
				 te4=(TextView) findViewById(R.id.TextView24);
				 te5=(TextView) findViewById(R.id.TextView25);
				 
				 te6=(TextView) findViewById(R.id.TextView26);
				 img1=(ImageView) findViewById(R.id.imageView21);
				 img2=(ImageView) findViewById(R.id.imageView22);
				        // getStringExtra returns null if the intent was started without the
				        // "address" extra.
				        url=getIntent().getStringExtra("address");
				 loader= ImageLoader.getInstance();
				loader.init(ImageLoaderConfiguration.createDefault(this));
			    @SuppressWarnings("unused")
				DisplayImageOptions options = new DisplayImageOptions.Builder()
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .resetViewBeforeLoading(false)
	            .build();
			    getActionBar().setCustomView(R.layout.title);
			    getActionBar().setDisplayShowHomeEnabled(false);
			    getActionBar().setDisplayShowCustomEnabled(true);
			    getActionBar().setDisplayShowTitleEnabled(false);
			new Thread(){

				@Override
				public void run() {
					
					Document doc;
					try {
						Elements links=null;
						doc = Jsoup.connect(url).get();
						System.out.println("doc:::"+doc);
						links=doc.select("#art");
						System.out.println("links:::::"+links);
				       // Each get(n) runs the selector again and throws IndexOutOfBoundsException
				       // when fewer than n+1 items match. Indices 0 to 4 require five items;
				       // otherwise the catch shows the toast and nothing is posted.
				       text=links.select("#artad_101 .li li").get(0).text();
				       System.out.println("text:::"+text);
				       text1=links.select("#artad_101 .li li").get(1).text();
				       System.out.println("text1:::"+text1);
				       text2=links.select("#artad_101 .li li").get(2).text();
				      System.out.println("text2:::"+text2);
				      text3=links.select("#artad_101 .li li").get(3).text();
				      System.out.println("text3:::"+text3);
				      text4=links.select("#artad_101 .li li").get(4).text();
				      System.out.println("text4:::"+text4);
				      // Elements.text() joins every matched element's text with spaces and returns
				      // an empty string when none match, so this step cannot fail on a missing
				      // block.
				      text5=links.select(".wenz_tou").text();
				      System.out.println("text5:::"+text5);
						Message m=new Message();
						m.obj=links;
						// Posted before imageUrl and imageUrl1 are assigned, so this pass can run
						// with the image fields still null; it mainly fills the text views.
						h.sendMessage(m);
						imageUrl=links.select(".wenz p a img").get(0).attr("src");
						imageUrl1=links.select(".wenz p a img").get(1).attr("src");
						// Prefixing the site origin makes a root-relative src such as /pic/b.jpg a
						// full address that ImageLoader can fetch.
						imageUrl="http://www.yuhuagu.com"+imageUrl;
						imageUrl1="http://www.yuhuagu.com"+imageUrl1;
						//图片地址就绪后再通知一次，加载图片
						Message m2=new Message();
						m2.obj=links;
						h.sendMessage(m2);
						System.out.println("imageUrl:::::"+imageUrl);
						System.out.println("imageUrl1:::::"+imageUrl1);
					} catch (Exception e1) {
						e1.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(lanke_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}.start();
			}
	TextView te1;
	TextView te2;
	TextView te3;
	TextView te4;
	TextView te5;
	TextView te6;
	TextView te7;
	TextView te8;
	ImageView img1;
	ImageView img2;
	ImageLoader loader;
	String url;
	/**
	 * Set on the worker thread and read by h on the main thread, always after a sendMessage that
	 * follows the write.
	 */
	String text;
	String imageUrl;
	String text1;
	String imageUrl1;
	String text2;
	String imageUrl2;
	String text3;
	String text4;
	String text5;
	
}
