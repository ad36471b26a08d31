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
 * Fragment that shows a single image loaded from a URI string.
 */
@SuppressLint("ValidFragment")
public class colorFragment1 extends Fragment{
String uri;
    // 构造方法，传入图片的URI
	@SuppressLint("ValidFragment")
	public colorFragment1(String uri){
		this.uri = uri;
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // 创建一个图片控件
       ImageView img=new ImageView(getContext());
       // setImageURI reads and decodes the image on the calling thread, which here is the UI
       // thread.
       img.setImageURI(Uri.parse(uri));
 
        return img;
    }
}
