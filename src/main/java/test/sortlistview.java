/*
 * Loads the sortlistview layout and finds the M_SortListView in it. It then passes that view
 * dialog and side-bar colours and sizes, and finally an eight-string array with colours and sizes
 * for its items.
 */
package test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.galrotor.controls.M_SortListView;
import com.galrotor.controls.R;

public class sortlistview extends Activity{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sortlistview);

        // The cast needs the view with this id to be an M_SortListView.
        M_SortListView h=(M_SortListView)this.findViewById(R.id.SortListView);

        //设置DialogStyle
        h.setDialogStyle(Color.RED,  20,  R.drawable.ic_launcher,  60,   60);

        //设置SideBarStyle
        h.setSideBarStyle(Color.GREEN,Color.RED,Color.YELLOW,30,50);

        //设置数据数组和条目样式
        String [] str={"的张三","得分","过河","撒大哥","二等功","收费","发送到","发送到"};
        h.setAdapter(str,Color.RED, 30, 0xFF000088, Color.GREEN, 16,Color.WHITE);
    }
}
