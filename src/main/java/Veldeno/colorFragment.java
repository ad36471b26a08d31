package Veldeno;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fragment that shows only a background drawable. The resource id is kept in its arguments, so the
 * framework can re-create it through the no-argument constructor; lint's check against the other
 * constructor is suppressed here.
 */
@SuppressLint("ValidFragment")
public class colorFragment extends Fragment{
int backgroundRes;
	public colorFragment(){
	}
    // 构造方法，传入背景资源
	@SuppressLint("ValidFragment")
	public colorFragment(int backgroundRes){
		this.backgroundRes = backgroundRes;
		Bundle args = new Bundle();
		args.putInt("backgroundRes", backgroundRes);
		setArguments(args);
	}
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // 创建一个文本框
        TextView t=new TextView(getContext());
        //设置背景
        backgroundRes = getArguments().getInt("backgroundRes");
        t.setBackgroundResource(backgroundRes);
        return t;
    }
}
