/*
 * Builds a menu page as a support-library Fragment: onCreateView inflates the assortment layout,
 * looks up nine buttons by the ids But1 to But9 and gives each its own listener. Each listener is
 * an inner class. Its onClick builds an explicit Intent for one activity class and starts it from
 * the hosting activity, so a tap on a button opens the matching screen. No state is kept between
 * clicks, and every tap creates a fresh Intent.
 */
package com.galrotor.assortment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;

import com.example.multicapacityProcess.R;
import com.galrotor.fanxing.assortment_fanxing_type;
import com.galrotor.guanye.copy.assortment_guanye_type;
import com.galrotor.jingtian.assortment_jingtian_type;
import com.galrotor.juke.assortment_juke_type;
import com.galrotor.lanke.assortment_lanke_type;
import com.galrotor.penjing.assortment_penjing_type;
import com.galrotor.shuisheng.assortment_shuisheng_type;
import com.galrotor.tianzhu.assortment_tianzhu_type;
import com.galrotor.xianrenzhang.assortment_xianrenzhang_type;

public class Multicapacit_assortment extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates with a null parent, so the root gets no layout params from the container; the
		// next line supplies them so the page fills whatever holds it.
		View v = View.inflate(getActivity(), R.layout.assortment, null);
		v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Ids and target classes pair up in order: But1 opens assortment_jingtian_type, But5
		// assortment_penjing_type and But9 assortment_guanye_type. If the layout lacks one of
		// these ids, findViewById returns null and the setOnClickListener call on it throws a
		// NullPointerException.
		Button b1 = (Button) v.findViewById(R.id.But1);
		b1.setOnClickListener(new Openjingtian());
		Button b2 = (Button) v.findViewById(R.id.But2);
		b2.setOnClickListener(new Opentianzhu());
		Button b3 = (Button) v.findViewById(R.id.But3);
		b3.setOnClickListener(new Openshuisheng());
		Button b4 = (Button) v.findViewById(R.id.But4);
		b4.setOnClickListener(new Openlanke());
		Button b5 = (Button) v.findViewById(R.id.But5);
		b5.setOnClickListener(new Openpenjing());
		Button b6 = (Button) v.findViewById(R.id.But6);
		b6.setOnClickListener(new Openfanxing());
		Button b7 = (Button) v.findViewById(R.id.But7);
		b7.setOnClickListener(new Openxianrenzhang());
		Button b8 = (Button) v.findViewById(R.id.But8);
		b8.setOnClickListener(new Openjuke());
		Button b9 = (Button) v.findViewById(R.id.But9);
		b9.setOnClickListener(new Openguanye());
		return v;
	}
	
	/**
	 * Non-static inner class, so onClick can call the enclosing fragment's getActivity and
	 * startActivity; the eight classes below follow the same pattern with a different target.
	 */
	class Openjingtian implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				// No extras are put on the Intent, so the target activity gets only its class
				// name.
				Intent in = new Intent(getActivity(), assortment_jingtian_type.class);
				startActivity(in);
		}
		
	}
	class Opentianzhu implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in = new Intent(getActivity(), assortment_tianzhu_type.class);
				startActivity(in);
		}
		
	}
	class Openshuisheng implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in = new Intent(getActivity(), assortment_shuisheng_type.class);
				startActivity(in);
		}
		
	}
	class Openlanke implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in = new Intent(getActivity(), assortment_lanke_type.class);
				startActivity(in);
		}
		
	}
	class Openpenjing implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in = new Intent(getActivity(), assortment_penjing_type.class);
				startActivity(in);
		}
		
	}
	class Openfanxing implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in1 = new Intent(getActivity(), assortment_fanxing_type.class);
				startActivity(in1);
		}
		
	}
	class Openxianrenzhang implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in1 = new Intent(getActivity(), assortment_xianrenzhang_type.class);
				startActivity(in1);
		}
		
	}
	class Openjuke implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in1 = new Intent(getActivity(), assortment_juke_type.class);
				startActivity(in1);
		}
		
	}
	class Openguanye implements OnClickListener{

		@Override
		public void onClick(View arg0) {
		
				Intent in1 = new Intent(getActivity(), assortment_guanye_type.class);
				startActivity(in1);
		}
		
	}
}
