/*
 * Shows one entry's detail page, whose address arrives in the "address" extra. A worker thread
 * fetches it with Jsoup and reads five list-item texts, a heading text and two image sources from
 * the "#art" block into fields. It then signals Handler h, which copies those fields into the
 * views on the main thread. h is signalled twice: once after the texts are read, before the image
 * fields are set, and again after both image addresses have the site root prepended. Any
 * exception, including too few list items or images, shows a toast, and texts already delivered
 * stay on screen.
 */
package com.galrotor.guanye.copy;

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

public class guanye_assortment_type extends Activity {
	TextView te1;
	TextView te2;
	TextView te3;
	TextView te4;
	TextView te5;
	TextView te6;
	TextView te7;
	TextView te8;
	String text;
	String text1;
	String text2;
	String text3;
	String text4;
	String text5;
	ImageView img1;
	ImageView img2;
	String imageUrl;
	String imageUrl1;
	ImageLoader loader;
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
	    Intent in=getIntent();
	    // The address passed by the listing screen's click handler; all fetching below depends on
	    // it.
	    url=in.getStringExtra("address");

	    loader = ImageLoader.getInstance();
		loader.init(ImageLoaderConfiguration.createDefault(this));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(false)
				.build();
		getActionBar().setCustomView(R.layout.title);
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		/**
		 * 加载数据，爬取传入地址的网页信息:<br>
		 * 1.连接网站<br>
		 * 2.识别各个标签，得到需要爬取的文字<br>
		 * 3.用http://www.yuhuagu.com拼接得到图片的完整链接，交给图片加载类去使用<br>
		 * */
		new Thread(){
			public void run(){
				try {
					 Document doc=Jsoup.connect(url).get();//连接网站，获得文档
					 System.out.println("doc:::"+doc);
					Elements links=doc.select("#art");
					System.out.println("links:::::"+links);
					 // Needs at least five matching li elements; fewer make get throw
					 // IndexOutOfBoundsException, which the catch below turns into a toast before
					 // any message is sent.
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
					// Elements.text joins the text of every matching element and gives an empty
					// string when none match.
					text5=links.select(".wenz_tou").text();
					System.out.println("text5:::"+text5);
					Message m=new Message();
					m.obj=links;
					h.sendMessage(m);
					// The src values are site-relative, so they are prefixed with the site root
					// below; fewer than two images throw and skip the second message.
					imageUrl=links.select(".wenz p a img").get(0).attr("src");//获得两个图片的链接
					imageUrl1=links.select(".wenz p a img").get(1).attr("src");//获得两个图片的链接
					imageUrl="http://www.yuhuagu.com"+imageUrl;
					imageUrl1="http://www.yuhuagu.com"+imageUrl1;
					//图片地址就绪后再通知一次，加载图片
					Message m2=new Message();
					m2.obj=links;
					h.sendMessage(m2);
					System.out.println("imageUrl:::::"+imageUrl);
					System.out.println("imageUrl1:::::"+imageUrl1);
				} catch (Exception e) {
					e.printStackTrace();	
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(guanye_assortment_type.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}
	Handler h=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// Runs on the main thread and reads fields the worker set before sending; on the first
			// message the image fields are not yet assigned, and the second call sets the texts
			// again and loads both images.
			te1.setText(text);
			te2.setText(text1);
			te3.setText(text2);
			te4.setText(text3);
			te5.setText(text4);
			te6.setText(text5);
			/**
			 * 加载两张图片
			 * */
			loader.displayImage(imageUrl, img1);
			loader.displayImage(imageUrl1, img2);
			return false;
		}
	});
}
