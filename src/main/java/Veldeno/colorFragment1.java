package Veldeno;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Fragment that shows a single image loaded from a URI string. The URI is kept in its arguments, so
 * the framework can re-create it through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
public class colorFragment1 extends Fragment{
String uri;
	public colorFragment1(){
	}
    // 构造方法，传入图片的URI
	@SuppressLint("ValidFragment")
	public colorFragment1(String uri){
		this.uri = uri;
		Bundle args = new Bundle();
		args.putString("uri", uri);
		setArguments(args);
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // 创建一个图片控件
       ImageView img=new ImageView(getContext());
       uri = getArguments().getString("uri");
       // setImageURI reads and decodes the image on the calling thread, which here is the UI
       // thread.
       img.setImageURI(Uri.parse(uri));
 
        return img;
    }
}
