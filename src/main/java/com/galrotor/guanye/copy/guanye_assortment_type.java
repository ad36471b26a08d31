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

/**
 * Detail page that loads the address passed in the "address" extra and shows five list entries, a
 * heading and two images.
 */
public class guanye_assortment_type extends Activity {
	TextView te1;
	TextView te2;
	TextView te3;
	TextView te4;
	TextView te5;
	TextView te6;
	TextView te7;
	TextView te8;
	String bookn;
	String bookn1;
	String bookn2;
	String bookn3;
	String bookn4;
	String bookn5;
	ImageView img1;
	ImageView img2;
	String authorn;
	String authorn1;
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
	    // Jsoup needs an absolute http or https address. Anything else throws inside the worker
	    // thread, is caught there, and the views stay empty.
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
					 // get(0) to get(4) need at least five matching li items. Fewer throw
					 // IndexOutOfBoundsException, which stops the thread before the message is
					 // sent.
					 bookn=links.select("#artad_101 .li li").get(0).text();
					 System.out.println("bookn:::"+bookn);
					bookn1=links.select("#artad_101 .li li").get(1).text();
					System.out.println("bookn1:::"+bookn1);
					bookn2=links.select("#artad_101 .li li").get(2).text();
					System.out.println("bookn2:::"+bookn2);
					bookn3=links.select("#artad_101 .li li").get(3).text();
					System.out.println("bookn3:::"+bookn3);
					bookn4=links.select("#artad_101 .li li").get(4).text();
					System.out.println("bookn4:::"+bookn4);
					bookn5=links.select(".wenz_tou").text();
					System.out.println("bookn5:::"+bookn5);
					Message m=new Message();
					m.obj=links;
					// Sent after the six text fields are set. The handler reads those fields, not
					// msg.obj.
					h.sendMessage(m);
					authorn=links.select(".wenz p a img").get(0).attr("src");//获得两个图片的链接
					authorn1=links.select(".wenz p a img").get(1).attr("src");//获得两个图片的链接
					authorn="http://www.yuhuagu.com"+authorn;
					authorn1="http://www.yuhuagu.com"+authorn1;
					//图片地址就绪后再通知一次，加载图片
					Message m2=new Message();
					m2.obj=links;
					h.sendMessage(m2);
					System.out.println("authorn:::::"+authorn);
					System.out.println("authorn1:::::"+authorn1);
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
	/**
	 * Field initializer, so it runs on the main thread and may set views.
	 */
	Handler h=new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			te1.setText(bookn);
			te2.setText(bookn1);
			te3.setText(bookn2);
			te4.setText(bookn3);
			te5.setText(bookn4);
			te6.setText(bookn5);
			/**
			 * 加载两张图片
			 * */
			loader.displayImage(authorn, img1);
			loader.displayImage(authorn1, img2);
			return false;
		}
	});
}
