/*
 * A feedback form with two buttons. The submit button checks only whether the text box is empty:
 * non-empty input shows a thank-you dialog whose confirm button closes the screen, and empty input
 * shows a prompt that leaves the user on the form. The second button closes the screen at once.
 * The entered text is never read beyond its length.
 */
package com.galrotor.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.multicapacityProcess.R;

public class fankui extends Activity{
   EditText e;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fankui);
		Button bt=(Button)findViewById(R.id.fkbutton1);
		bt.setOnClickListener(new fankuiListener());
		Button bt2=(Button)findViewById(R.id.fkbutton2);
		bt2.setOnClickListener(new clearfk());
		// Assigned after the listeners are attached, but before any click can reach them, so
		// fankuiListener always sees a non-null field.
		e=(EditText)findViewById(R.id.editText1);
	}
	class fankuiListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Length counts every character, so input made only of spaces still passes as
			// non-empty.
			if(e.length()!=0){
			AlertDialog.Builder ab=new AlertDialog.Builder(fankui.this);
			ab.setMessage("您的问题我们已受理，感谢您的建议与支持！");
			ab.setCancelable(false);
			// Only this confirm button finishes the activity; Cancel dismisses the dialog and
			// keeps the typed text on screen.
			ab.setPositiveButton("确定", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				finish();
				}
			});
			ab.setNeutralButton("取消", new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
		    ab.create().show();
		    }else{
		    	AlertDialog.Builder ab=new AlertDialog.Builder(fankui.this);
				ab.setMessage("请输入您要提交的内容！");
				ab.setCancelable(false);
				// Both buttons of this prompt only dismiss it, so the user can fill in the box and
				// submit again.
				ab.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
		
					}
				});
				ab.setNeutralButton("取消", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
			    ab.create().show();	
		    }
		}
		
	}
	class clearfk implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Closes the form with no dialog and discards whatever was typed.
			finish();
		}
	}
}
