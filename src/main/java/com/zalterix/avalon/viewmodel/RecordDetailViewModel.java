/*
 * Binds one game record to a record detail row. Each setter stores a value, may load an image into
 * the binding through Glide, and notifies data binding by property id. The constructor styles two
 * text views, loads the cell background, and wires a throttled click that opens EndViewActivity
 * with the record's game number, then calls updateRecord. updateRecord sends the record's start
 * time, escape flag, win result, role number and game type through the setters in that order.
 * setGameType reads the game config JSON stored in shared preferences to find the matching type
 * entry, build the label and fill the tag group.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.RecordContract;
import com.zalterix.avalon.databinding.RecordViewBinding;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.view.EndViewActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RecordDetailViewModel extends BaseObservable implements RecordContract.Presenter {
    /**
     * The click handler reads this field through getRecord at click time, so after a rebind a
     * click opens the newest record's game.
     */
    RecordBean.RecordArrayBean record;

    private String startTime;
    private String win;
    private String roleNo;
    private String roleRank;
    private String result;
    private String gameType;
    private String time;
    private String label;
    private int escapeVisibility;

    private GameConfigBean.GameTypeBean gameTypeBean;

    /**
     * Game type codes that buildLabel compares against to choose the mode wording.
     */
    private final String typeOne = "1";
    private final String typeTwo = "2";
    private final String typeThree = "3";

    @Bindable
    public RecordBean.RecordArrayBean getRecord() {
        return record;
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    @Bindable
    public String getWin() {
        return win;
    }

    @Bindable
    public String getRoleNo() {
        return roleNo;
    }

    @Bindable
    public String getRoleRank() {
        return roleRank;
    }

    @Bindable
    public String getResult() {
        return result;
    }

    @Bindable
    public int getEscapeVisibility() {
        return escapeVisibility;
    }

    @Bindable
    public String getGameType() {
        return gameType;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    @Bindable
    public String getLabel() {
        return label;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(70);
    }

    public void setWin(String win) {
        this.win = win;
        notifyPropertyChanged(18);
    }

    public void setRoleNo(String roleNo) {
        this.roleNo = roleNo;
        notifyPropertyChanged(100);
    }

    /**
     * updateRecord passes the record's role number here. Integer.valueOf throws
     * NumberFormatException for a null or non-numeric value.
     */
    public void setRoleRank(String roleRank) {
        this.roleRank = roleRank;
        // every rank falls through to the same default card
        switch (Integer.valueOf(roleRank)) {
        }
        Glide.with(context.getApplicationContext()).load(0).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                binding.identityCard.setImageDrawable(resource);
            }
        });
        notifyPropertyChanged(83);
    }

    public void setResult(String result) {
        this.result = result;
        // The loss icon is the default. Only "1" and "2" switch to the win icon; "0" and any other
        // value keep the loss icon, and a null result throws on equalsIgnoreCase.
        int resource = R.drawable.avalon_record_loose2;
        if (result.equalsIgnoreCase("0")) {
        } else if (result.equalsIgnoreCase("1")) {
            resource = R.drawable.avalon_record_win2;
        } else if (result.equalsIgnoreCase("2")) {
            resource = R.drawable.avalon_record_win2;
        }
        Glide.with(context.getApplicationContext()).load(resource).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                binding.recordGameResult.setImageDrawable(resource);
            }
        });
        notifyPropertyChanged(106);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
        // The previous match and label are reset first, so a record whose type is not found shows
        // no label and an empty tag group instead of the last record's.
        gameTypeBean = null;
        label = "";
        notifyPropertyChanged(17);
        // The stored config is parsed on every call. With nothing stored, getString returns an
        // empty string, Gson returns null for it, and getGameType then throws, so the config must
        // already be saved.
        Map<String, Map<String, GameConfigBean.GameTypeBean>> gameTypeBeanMap = new Gson().fromJson(this.context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("gameConfig", ""), GameConfigBean.class).getGameType();
        int i = 0;
        boolean isFind = false;
        // The outer loop walks the groups in values order while i counts positions, so
        // keySet().toArray()[i] recovers the matching outer key. This depends on keySet and values
        // iterating in the same order, which holds for a map that is not changed in between. Type
        // keys are matched ignoring case, and the first match wins.
        for (Map<String, GameConfigBean.GameTypeBean> gameTypeBeanMap1 : gameTypeBeanMap.values()) {
            for (String gameTypeTemp : gameTypeBeanMap1.keySet()) {
                if (gameTypeTemp.equalsIgnoreCase(this.gameType)) {
                    gameTypeBean = gameTypeBeanMap1.get(gameTypeTemp);
                    isFind = true;
                    break;
                }
            }
            if (isFind) {
                // For example, outer key "7" with type "2" builds the label "7人  屠边局", with two
                // spaces.
                buildLabel((String) gameTypeBeanMap.keySet().toArray()[i], gameTypeBean.getType());
                break;
            }
            i++;
        }
        if (gameTypeBean != null) {
            //设置label
            this.binding.recordTagGroup.setTags(gameTypeBean.toStringArray(gameTypeBean));
        } else {
            this.binding.recordTagGroup.setTags(new ArrayList<String>());
        }
        notifyPropertyChanged(20);
    }

    /**
     * An unrecognised type code leaves the label as just the player number followed by "人".
     */
    public void buildLabel(String playerNum, String gameType) {
        StringBuffer stringBuffer = new StringBuffer(playerNum);
        stringBuffer.append("人").append("  ");
        if (gameType.equalsIgnoreCase(typeTwo)) {
            stringBuffer.append("屠边局");
        } else if (gameType.equalsIgnoreCase(typeOne)) {
            stringBuffer.append("屠城局");
        } else if (gameType.equalsIgnoreCase(typeThree)) {
            stringBuffer.append("屠神局");
        }
        label = stringBuffer.toString();
        notifyPropertyChanged(17);
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(96);
    }

    /**
     * Only "1" shows the escape marker. Any other value uses GONE, so the marker takes no layout
     * space.
     */
    public void setEscapeVisibility(String escape) {
        if (escape.equalsIgnoreCase("1")) {
            this.escapeVisibility = View.VISIBLE;
        } else {
            this.escapeVisibility = View.GONE;
        }
        notifyPropertyChanged(14);
    }

    public void bindRecord(RecordBean.RecordArrayBean record) {
        updateRecord(record);
    }

    public void updateRecord(RecordBean.RecordArrayBean record) {
        this.record = record;
        // This path leaves startTime, win and roleNo unchanged; only their own setters assign
        // them.
        setTime(this.record.getStarttime());
        setEscapeVisibility(this.record.getEscape());
        setResult(this.record.getWin());
        setRoleRank(this.record.getRoleNo());
        setGameType(this.record.getGameType());
        notifyPropertyChanged(68);
    }

    private Context context;
    RecordViewBinding binding;


    /**
     * Leaves the context and binding null, so every setter that loads an image or reads
     * preferences throws on an instance built this way.
     */
    public RecordDetailViewModel() {
    }

    public RecordDetailViewModel(RecordBean.RecordArrayBean record, Context context, RecordViewBinding binding) {
        this.context = context;
        this.binding = binding;
        this.binding.recordGameText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.recordName.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        Glide.with(context).load(R.drawable.game_hall_playerinfo_bg_new).into(this.binding.recordCellBg);
        // clicks are throttled to one per second before opening the end view
        com.jakewharton.rxbinding.view.RxView.clicks(this.binding.recordDetails).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.setClass(context, EndViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("gameNo", getRecord().getGameNo());
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }, new rx.functions.Action1<Throwable>() {
            // Errors from the click stream are ignored.
            @Override
            public void call(Throwable throwable) {
            }
        });
        updateRecord(record);
    }

    @Override
    public void destory() {

    }
}
