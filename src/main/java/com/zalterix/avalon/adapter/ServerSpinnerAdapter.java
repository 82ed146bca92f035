/*
 * Feeds a Spinner on the login screen with server entries, and each row shows the server name and
 * an icon sized to the name's text height. setServers swaps the whole list and triggers a redraw.
 * getCount treats a null list as empty, so rows are only built from a non-null list. getView
 * recycles rows through a tag-held holder, measures the label, picks an icon resource from the
 * server's state and loads it with Glide.
 */
package com.zalterix.avalon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalterix.avalon.R;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.utils.AppUtils;
import com.zalterix.avalon.view.LoginActivity;

import java.util.List;

/**
 * 登录界面选择服务器的Adapter
 */
public class ServerSpinnerAdapter extends BaseAdapter{
    private Spinner spinner;
    private Context context;
    private List<ServerInfoBean.ServerBean> servers;
    private LayoutInflater inflater;
    private int iconRes;
    private int widthSpec;
    private int heightSpec;
    private LoginActivity loginActivity;


    public ServerSpinnerAdapter(Context context, List<ServerInfoBean.ServerBean> servers, Spinner spinner) {
        this.context = context;
        this.servers = servers;
        inflater = LayoutInflater.from(this.context);
        this.spinner = spinner;
        // The cast makes a LoginActivity context a precondition, and any other context throws
        // ClassCastException here.
        loginActivity = (LoginActivity) context;
        // (1 << 30) - 1 is the largest size a MeasureSpec can carry, so with AT_MOST the label is
        // measured at its natural size, unconstrained in practice.
        widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
    }

    public void setServers(List<ServerInfoBean.ServerBean> servers) {
        this.servers = servers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return servers == null ? 0 : servers.size();
    }

    @Override
    public Object getItem(int position) {
        return servers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServerSpinnerViewHolder serverSpinnerViewHolder;

        if (convertView == null) {
            serverSpinnerViewHolder = new ServerSpinnerViewHolder();
            // Inflated with a null parent, so the root layout params from the XML are not applied
            // to the row.
            convertView = inflater.inflate(R.layout.custom_spinner_login, null);
            serverSpinnerViewHolder.nameText = (TextView) convertView.findViewById(R.id.login_spinner_text);
            serverSpinnerViewHolder.iconView = (ImageView) convertView.findViewById(R.id.login_spinner_img);
            convertView.setTag(serverSpinnerViewHolder);
        } else {
            serverSpinnerViewHolder = (ServerSpinnerViewHolder) convertView.getTag();
        }

        serverSpinnerViewHolder.nameText.setText(servers.get(position).getName());
        // Measuring here, before any layout pass, gives the height that sizes the icon below.
        serverSpinnerViewHolder.nameText.measure(widthSpec, heightSpec);
        // Comparing from the literal side avoids a NullPointerException on a null state. Each
        // branch, including unknown and null states, resolves to avalon_default_pic1.
        if ("1".equals(servers.get(position).getState())) {
            iconRes = R.drawable.avalon_default_pic1;
        } else if ("2".equals(servers.get(position).getState())) {
            iconRes = R.drawable.avalon_default_pic1;
        } else if ("3".equals(servers.get(position).getState())) {
            iconRes = R.drawable.avalon_default_pic1;
        } else {
            iconRes = R.drawable.avalon_default_pic1;
        }

        // The icon is square and 2dp shorter than the label: for a 48 px label with 2dp converting
        // to 6 px, Glide loads it at 42 x 42.
        Glide.with(spinner.getContext().getApplicationContext())
                .load(Integer.valueOf(iconRes))
                .override(serverSpinnerViewHolder.nameText.getMeasuredHeight() - AppUtils.dpToPx(context,2),
                        serverSpinnerViewHolder.nameText.getMeasuredHeight() - AppUtils.dpToPx(context,2))
                .into(serverSpinnerViewHolder.iconView);

        return convertView;
    }

    public static class ServerSpinnerViewHolder {
        public TextView nameText;
        public ImageView iconView;
    }
}
