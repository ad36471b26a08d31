/*
 * A settings fragment whose view holds three buttons. The first two each start a separate activity
 * through an intent, and the third asks for confirmation before emptying the image loader's memory
 * and disk caches. The click listeners are inner classes, so they can call the fragment's
 * getContext and startActivity directly.
 */
package com.galrotor.manage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.example.multicapacityProcess.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Multicapacit_manage extends Fragment {
	GridView grid;
	ViewPager pager;
	RadioGroup radioGroup;
	/**
	 * Assigned only inside the cache-clearing confirm callback, which fetches the image loader
	 * singleton.
	 */
	ImageLoader loader;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		    View intercalateview=View.inflate(getActivity(), R.layout.intercalate, null);	
			// View.inflate with a null root drops the layout's own root parameters, so fill-parent
			// parameters are set here by hand.
			intercalateview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			Button bt1=(Button)intercalateview.findViewById(R.id.B1);
			bt1.setOnClickListener(new Openmingxie());
			Button bt2=(Button)intercalateview.findViewById(R.id.B2);
			bt2.setOnClickListener(new Openfankui());
			Button bt3=(Button)intercalateview.findViewById(R.id.B3);
			bt3.setOnClickListener(new clearCache());
		    return intercalateview;
	 }
	class Openmingxie implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent in=new Intent(getContext(),mingxie.class);
			startActivity(in);
		}
	}
	class Openfankui implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Intent in=new Intent(getContext(),fankui.class);
			startActivity(in);
		}
		
	}
	class clearCache implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			AlertDialog.Builder ab=new AlertDialog.Builder(getContext());
			ab.setTitle("清除缓存");
			ab.setMessage("是否清除缓存 ？");
			// Not cancelable, so Back or an outside tap cannot dismiss the dialog; it closes only
			// through one of its two buttons.
			ab.setCancelable(false);
			ab.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// The same singleton that the list screens configure, so clearing it affects
					// every screen's cached images.
					loader = ImageLoader.getInstance();
					loader.clearMemoryCache();
					loader.clearDiskCache();
				}
			});
			// The empty handler is enough because an AlertDialog button dismisses the dialog by
			// itself.
			ab.setNeutralButton("取消", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
		    ab.create().show();
		}
	}
}
