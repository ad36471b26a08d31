/*
 * Hosts four tabs in a bottom RadioGroup and swaps one fragment per tab into a shared container.
 * onCreate sets up the image loader, the custom action bar and the tab ids, then checks the home
 * tab. That check fires onCheckedChanged, which removes the current fragment and adds a new one.
 * The field code records which tab is showing, and onWindowFocusChanged reads it.
 */
package com.example.multicapacityProcess;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galrotor.assortment.Multicapacit_assortment;
import com.galrotor.home.Multicapacit_home_page;
import com.galrotor.illustrated_handbook.Multicapacit_illustrated_handbook;
import com.galrotor.manage.Multicapacit_manage;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {


	RadioGroup ra1;
	/**
	 * Current tab, numbered 1 to 4 in button order; onWindowFocusChanged relies on 1 meaning the
	 * home page is in fr.
	 */
	int code = 1;
	int syid, flid, tjid, glid;
	Fragment fr = new Multicapacit_home_page();
	/**
	 * Time in milliseconds of the last back press that only showed the toast.
	 */
	long time = 0;
	ImageLoader loader;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must run before any adapter calls displayImage on the shared instance.
		ImageLoader.getInstance().init(
				ImageLoaderConfiguration.createDefault(this));
		
		getActionBar().setCustomView(R.layout.title);//加载标题栏布局文件
		getActionBar().setDisplayShowHomeEnabled(false);//不显示应用程序图标
    getActionBar().setDisplayShowCustomEnabled(true);//标题栏显示自定义内容
    getActionBar().setDisplayShowTitleEnabled(false);
		ra1 = (RadioGroup) findViewById(R.id.radioGroupMain);

		RadioButton bt1 = (RadioButton) findViewById(R.id.radiom1);
		RadioButton bt2 = (RadioButton) findViewById(R.id.radiom2);
		RadioButton bt3 = (RadioButton) findViewById(R.id.radiom3);
		RadioButton bt4 = (RadioButton) findViewById(R.id.radiom4);
		syid = bt1.getId();
		flid = bt2.getId();
		tjid = bt3.getId();
		glid = bt4.getId();

		getSupportFragmentManager().beginTransaction()
				.add(R.id.LinearLayoutsy, fr).commit();

		ra1.setOnCheckedChangeListener(this); // 监听按钮状态
		// If syid is not already checked, this fires onCheckedChanged, which replaces the fragment
		// added above with a new home page.
		ra1.check(syid);

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press only shows a toast and stores the time; a second press within 2000 ms
		// goes to the default handling. Other keys return false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 两秒内再次按返回键才退出
			if (System.currentTimeMillis() - time < 2000) {
				return super.onKeyDown(keyCode, event);
			} else {
				Toast.makeText(MainActivity.this, "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				time = System.currentTimeMillis();
			}
			return false;
		}

		return false;

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The listener is removed so the check calls below only move the selection and leave the
		// current fragment in place.
		ra1.setOnCheckedChangeListener(null);

		switch (requestCode) {
		case 1:
			ra1.check(syid);
			break;
		case 2:
			ra1.check(flid);
			break;
		case 3:
			ra1.check(tjid);
			break;
		case 4:
			ra1.check(glid);
			break;

		default:
			break;
		}
		ra1.setOnCheckedChangeListener(this);

	}

	int searchLayoutTop;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(code == 1){
			// Needs the fragment's view to exist by the time focus arrives.
			FrameLayout ft = (FrameLayout) fr.getView().findViewById(
					R.id.FrameLayoutsy);
			if(hasFocus){
				searchLayoutTop = ft.getBottom();
			}
		}
	}

	public static void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		int col = 2;
		// Steps by col, so only the first item of each row is measured. For example, 5 items give
		// i = 0, 2 and 4, so three rows are summed.
		for (int i = 0, len = listAdapter.getCount(); i < len; i += col) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// Zero specs mean UNSPECIFIED, so each item reports its natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计每行子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		// The cast throws ClassCastException unless the parent supplies MarginLayoutParams.
		ViewGroup.MarginLayoutParams mpt = (ViewGroup.MarginLayoutParams) params;
		mpt.setMargins(10, 10, 10, 10);// nLeft, nTop, nRight, nBottom
		listView.setLayoutParams(params);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		FragmentTransaction tr1 = getSupportFragmentManager()
				.beginTransaction(); // 获取管理fragment的对象
		// The old fragment is removed before a branch adds the new one. If checkedId matches no
		// tab, the transaction is never committed.
		if (fr != null) {
			tr1.hide(fr); // 隐藏fragment
			tr1.remove(fr);
		}

		if (checkedId == syid) {
			code = 1;
			fr = new Multicapacit_home_page();
			tr1.add(R.id.LinearLayoutsy, fr).commit(); // 管理fragment

		}
		if (checkedId == flid) {
			code = 2;
			fr = new Multicapacit_assortment();
			tr1.add(R.id.LinearLayoutsy, fr).commit(); // 管理fragment

		}
		if (checkedId == tjid) {
			code = 3;
			fr = new Multicapacit_illustrated_handbook();
			tr1.add(R.id.LinearLayoutsy, fr).commit(); // 管理fragment

		}
		if (checkedId == glid) {
			code = 4;
			fr = new Multicapacit_manage();
			tr1.add(R.id.LinearLayoutsy, fr).commit(); // 管理fragment

		}

	}
}
