package Veldeno;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fragment that shows only a background drawable; the lint check that fragments need a no-argument
 * constructor is suppressed here.
 */
@SuppressLint("ValidFragment")
public class colorFragment extends Fragment{
int backgroundRes;
    // 构造方法，传入背景资源
	@SuppressLint("ValidFragment")
	public colorFragment(int backgroundRes){
		// The resource id lives only in this field, not in fragment arguments.
		this.backgroundRes = backgroundRes;
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // 创建一个文本框
        TextView t=new TextView(getContext());
        //设置背景
        t.setBackgroundResource(backgroundRes);
        return t;
    }
}
