/*
 * Shows the detail of one entry whose page address arrives in the Intent extra address. onCreate
 * binds six text views and two image views, then a background thread fetches that page. The thread
 * stores five list texts, a heading text and two image addresses in fields, and posts to
 * detailHandler. The handler copies those fields into the views and asks the image loader to show
 * both images.
 */
package com.galrotor.xianrenzhang;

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

public class xianrenzhang_assortment_type extends Activity {
	TextView te1,te2,te3,te4,te5,te6,te7,te8;
	ImageLoader loader;
	ImageView img1,img2;
	String text,text1,text2,text3,text4,text5;
	String imageUrl,imageUrl1,imageUrl2,url;
	/**
	 * Runs on the main thread and ignores msg.obj; it reads the shared fields, so the thread must
	 * store them before each send.
	 */
	Handler detailHandler=new Handler(new Handler.Callback() {
		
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
		te1=(TextView)findViewById(R.id.textView21);
		te2=(TextView)findViewById(R.id.textView22);
		te3=(TextView)findViewById(R.id.TextView23);
		te4=(TextView)findViewById(R.id.TextView24);
		te5=(TextView)findViewById(R.id.TextView25);
		te6=(TextView)findViewById(R.id.TextView26);
		img1=(ImageView)findViewById(R.id.imageView21);
		img2=(ImageView)findViewById(R.id.imageView22);  
		// A missing or unusable address fails inside the thread and ends in the catch's toast.
		url=getIntent().getStringExtra("address");
		loader=ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		new DisplayImageOptions.Builder()
		.cacheInMemory(true)//加载图片时会在内存中加载缓存
		.cacheOnDisk(true)//加载图片时会在磁盘中加载缓存
		.resetViewBeforeLoading(false)//加载图片之前从来不重置View 设置新图片，可以避免出现图片错位的问题
		.build();
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		new Thread()
		{
			@Override
			public void run()
			{
				try {
					Document doc=Jsoup.connect(url).get();
					System.out.println("doc:::"+doc);
					Elements links=doc.select("#art");
					System.out.println("links:::::"+links);
					// The five texts are the first five li items under #artad_101 .li; fewer than
					// five makes get throw, skipping every later step including both messages.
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
					text5=links.select(".wenz_tou").text();
					System.out.println("text5:::"+text5);
					Message m=new Message();
					m.obj=links;
					detailHandler.sendMessage(m);
					
					// Image paths are read after the first message is sent, so that message fills
					// only the texts; get(1) needs at least two matching images.
					imageUrl=links.select(".wenz p a img").get(0).attr("src");
					imageUrl1=links.select(".wenz p a img").get(1).attr("src");
					// The src values are prefixed with the site's origin, so they must be
					// root-relative paths for the result to be a full address.
					imageUrl="http://www.yuhuagu.com"+imageUrl;
					imageUrl1="http://www.yuhuagu.com"+imageUrl1;
					//图片地址就绪后再通知一次，加载图片
					Message m2=new Message();
					m2.obj=links;
					detailHandler.sendMessage(m2);
					System.out.println("imageUrl:::::"+imageUrl);
					System.out.println("imageUrl1:::::"+imageUrl1);
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(xianrenzhang_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}
	  
}
