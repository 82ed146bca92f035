/*
 * Supplies barrage item views for BarrageBean messages to the xdanmuku XAdapter and uses one
 * layout for both declared types, 1 and 2. Type 1 text is white, and type 2 text takes one of
 * three fixed colors at random.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.orzangleli.xdanmuku.XAdapter;
import com.zalterix.avalon.R;
import com.zalterix.avalon.model.BarrageBean;

import java.util.Random;

public class SuperBarrageAdapter extends XAdapter<BarrageBean> {
    private Context context;
    Random random;
    /**
     * Indexed by random.nextInt(3), which yields 0 to 2, so the array must keep at least three
     * entries.
     */
    final int [] colors = new int [] {
            Color.rgb(255, 23, 23),
            Color.rgb( 50, 177, 108),
            Color.rgb( 246, 83, 246)
    };

    public SuperBarrageAdapter(Context context) {
        this.context = context;
        random = new Random();
    }

    @Override
    public synchronized void addToCacheViews(int type, View convertView) {
        try {
            super.addToCacheViews(type, convertView);
        } catch (Error error) {
            // If the overridden call throws an Error, it is tried once more with getViewTypeArray()[1], which is
            // 2. An Error from that second call is not caught.
            super.addToCacheViews(getViewTypeArray()[1], convertView);
        }
    }

    @Override
    public View getView(BarrageBean data, View convertView) {
        // A fresh view and holder are built on each call, and convertView is not reused.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_super_barrage, null);
        SuperBarrageViewHolder holder = new SuperBarrageViewHolder();
        holder.text = (TextView) itemView.findViewById(R.id.content);
        itemView.setTag(holder);

        holder.text.setText(data.getContent());
        // Types other than 1 and 2 keep the layout's default text color.
        switch (data.getType()) {
            case 1:
                holder.text.setTextColor(Color.WHITE);
                break;
            case 2:
                holder.text.setTextColor(colors[random.nextInt(3)]);
                break;
        }

        return itemView;
    }

    @Override
    public int[] getViewTypeArray() {
        return new int[]{1, 2};
    }

    @Override
    public int getSingleLineHeight() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_super_barrage, null);
        // measure(0, 0) passes an UNSPECIFIED spec, so the result is the layout's natural
        // single-line height.
        itemView.measure(0, 0);
        return itemView.getMeasuredHeight();
    }

    class SuperBarrageViewHolder {
        public TextView text;
        public TextView secondaryText;
    }
}
