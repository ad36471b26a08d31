/*
 * Shows the detail page for one list item, whose address arrives as the "address" extra. A worker
 * thread fetches the page and stores five list texts, a heading and two image URLs in fields. It
 * then messages handler h, which copies these fields into the views on the main thread. A message
 * is sent once after the texts are read and again after the image URLs are read, so the images are
 * drawn on the second pass.
 */
package com.galrotor.jingtian;

import android.app.Activity;
import android.content.Intent;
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

public class jingtian_assortment_type extends Activity{
	String text;
	String text1;
	String text2;
	String text3;
	String text4;
	String text5;
	TextView te1;
	TextView te2;
	TextView te3;
	TextView te4;
	TextView te5;
	TextView te6;
	TextView te7;
	TextView te8;
	ImageLoader loader;
	String imageUrl;
	String imageUrl1;
	ImageView img1;
	ImageView img2;
	String url;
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
		
		Intent in =getIntent();
		// If the extra is missing, url is null; Jsoup.connect then throws inside the worker
		// thread, which leads to the failure toast.
		url=in.getStringExtra("address");
		loader=ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(jingtian_assortment_type.this));
		
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		
		new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(false)
		.build();
		
		
		new Thread(){
			public void run() {
				try {
					Document Doc = Jsoup.connect(url).get();
					 System.out.println("doc:::"+Doc);
					Elements links = Doc.select("#art");
					System.out.println("links:::::"+links);
					// Five items are read by index; if the page has fewer than five, get throws
					// before any message is sent, and only the toast appears.
					text = links.select("#artad_101 .li li").get(0).text();
					System.out.println("text:::"+text);
					text1 = links.select("#artad_101 .li li").get(1).text();
					System.out.println("text1:::"+text1);
					text2 = links.select("#artad_101 .li li").get(2).text();
					System.out.println("text2:::"+text2);
					text3 = links.select("#artad_101 .li li").get(3).text();
					System.out.println("text3:::"+text3);
					text4 = links.select("#artad_101 .li li").get(4).text();
					System.out.println("text4:::"+text4);
					text5 = links.select(".wenz_tou").text();
					System.out.println("text5:::"+text5);
					// Sent before imageUrl and imageUrl1 are assigned, so this pass may run while
					// they are still unset; the second message repeats the update once they are
					// set.
					Message m = new Message();
					m.obj=links;
					h.sendMessage(m);
					imageUrl = links.select(".wenz p a img").get(0).attr("src");
					imageUrl1 = links.select(".wenz p a img").get(1).attr("src");
					//图片地址就绪后再通知一次，加载图片
					Message m2 = new Message();
					m2.obj = links;
					h.sendMessage(m2);
					System.out.println("imageUrl:::::"+imageUrl);
					System.out.println("imageUrl1:::::"+imageUrl1);
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(jingtian_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
				};
			}.start();
	}
	
	
	
	/**
	 * A field initialiser that runs on the main thread while the activity is built, so it exists
	 * before onCreate starts the worker. It reads fields that the worker thread writes and does
	 * not use msg.obj.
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
			
			loader.displayImage(imageUrl, img1);
			loader.displayImage(imageUrl1, img2);
			return false;
		}
	});
}
