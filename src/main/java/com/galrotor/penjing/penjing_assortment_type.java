/*
 * A detail screen for one listing item, whose page address comes in the "address" extra. A worker
 * thread fetches that page with Jsoup and stores five list-item texts, a heading text and two
 * image addresses in fields. Then a main-thread Handler copies those fields into six TextViews and
 * loads the two images. The fields are written before each sendMessage, so the handler reads
 * values already set. Any failure, whether network or a missing element, ends in a toast.
 */
package com.galrotor.penjing;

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

public class penjing_assortment_type extends Activity{
	
	String url;
	ImageLoader loader;
	ImageView img1,img2;
	/**
	 * Shared between the worker thread, which writes them, and updateHandler, which reads them on
	 * the main thread.
	 */
	String imageUrl,imageUrl1,text,text1,text2,text3,text4,text5;
	TextView te7,te8,te1,te2,te3,te4,te5,te6;
   
	
	
	 //声明一个更新图片的副线程的Handler对象 
    Handler updateHandler=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// msg.obj is ignored here; everything shown comes from the fields.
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
		
		// Read once here; the worker thread uses it as the page address.
		url=getIntent().getStringExtra("address");
		
		loader=ImageLoader.getInstance();
		//初始化对象
		ImageLoaderConfiguration config=ImageLoaderConfiguration.createDefault(this);
		loader.init(config);
		//构建配置表
		DisplayImageOptions options=new DisplayImageOptions.Builder()
						.cacheInMemory(true)//把图片放到内存卡
						.cacheOnDisk(true)  //把图片设置到 sd 卡
						.resetViewBeforeLoading(false)  
					    .build();   //构建   图片的  表
		//引用布局设置标题
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		
		//开启副线程
		new Thread(){
		public void run(){
			try {
				//抓取详情网页
				Document doc=Jsoup.connect(url).get();
				System.out.println("doc:::"+doc);
				Elements links=doc.select("#art");
				System.out.println("links:::::"+links);
				// get(0) to get(4) need at least five matching li elements. With fewer,
				// IndexOutOfBoundsException goes to the catch, no message is sent, and only the
				// toast appears.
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
				// Elements.text() joins the text of every .wenz_tou match with spaces.
				text5=links.select(".wenz_tou").text();
				System.out.println("text5:::"+text5);
				
				Message m=new Message();
				m.obj=links;
				// This first message shows the six texts while imageUrl and imageUrl1 are not yet
				// set. The second message, sent after the image addresses are built, repeats the
				// texts and loads both images.
				updateHandler.sendMessage(m);
				// If the page has fewer than two such images, the throw comes after the first
				// message, so the texts show, the images never load, and the toast appears.
				imageUrl=links.select(".wenz p a img").get(0).attr("src");
				imageUrl1=links.select(".wenz p a img").get(1).attr("src");
				// The src values are joined to the site's host, so a path such as /a.jpg becomes
				// an absolute address.
				imageUrl="http://www.yuhuagu.com"+imageUrl;
				imageUrl1="http://www.yuhuagu.com"+imageUrl1;
				//图片地址就绪后再通知一次，加载图片
				Message m2=new Message();
				m2.obj=links;
				updateHandler.sendMessage(m2);
				System.out.println("imageUrl:::::"+imageUrl);
				System.out.println("imageUrl1:::::"+imageUrl1);
				
			} catch (Exception e) {
				e.printStackTrace();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(penjing_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
		}.start();			
	}

	
}
