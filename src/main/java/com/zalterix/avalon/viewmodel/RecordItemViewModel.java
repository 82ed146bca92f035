/*
 * Binds one game record to a player-info record row. The constructor styles four text views, loads
 * the head frame and row background through Glide, then calls updateRecord. updateRecord sets the
 * date text, loads the result icon, and loads a rank mark chosen from the record's role number,
 * notifying data binding by property id after each step. setGameType looks up the record's type in
 * the game config stored in shared preferences, but updateRecord does not call it. destory nulls
 * the context and binding, after which any setter that touches them throws.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.SharedPrefs;
import com.zalterix.avalon.databinding.PlayerInfoRecordBinding;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.RecordBean;

import java.util.Map;

public class RecordItemViewModel extends BaseObservable implements SharedPrefs.FriendRoomListener {
    RecordBean.RecordArrayBean record;

    private String startTime;
    private String win;
    private String roleNo;
    private String roleRank;
    private String result;
    private String gameType;
    private String time;
    private String label;

    private GameConfigBean.GameTypeBean gameTypeBean;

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
    public int getIndex() {
        return index;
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

    public void setRoleRank(String roleRank) {
        this.roleRank = roleRank;
        // Rank "1" and any number outside 2 to 6 keep the blue1 mark. 2 and 3 pick the other blue
        // marks, and 4 to 6 pick red. A null or non-numeric rank throws NumberFormatException.
        int imgId = R.drawable.avalon_rank_mark_blue1;
        switch (Integer.valueOf(roleRank)) {
            case 2:
                imgId = R.drawable.avalon_rank_mark_blue2;
                break;
            case 3:
                imgId = R.drawable.avalon_rank_mark_blue3;
                break;
            case 4:
                imgId = R.drawable.avalon_rank_mark_red1;
                break;
            case 5:
                imgId = R.drawable.avalon_rank_mark_red2;
                break;
            case 6:
                imgId = R.drawable.avalon_rank_mark_red3;
                break;
        }
        Glide.with(context.getApplicationContext()).load(imgId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                binding.headPicImage.setImageDrawable(resource);
            }
        });
        notifyPropertyChanged(83);
    }

    public void setResult(String result) {
        this.result = result;
        // Only "2" shows the loss icon; "0", "1" and every other value show the win icon. A null
        // result throws on equalsIgnoreCase.
        int resource;
        if (result.equalsIgnoreCase("0")) {
            resource = R.drawable.avalon_record_win1;
        } else if (result.equalsIgnoreCase("1")) {
            resource = R.drawable.avalon_record_win1;
        } else if (result.equalsIgnoreCase("2")) {
            resource = R.drawable.avalon_record_loose1;
        } else {
            resource = R.drawable.avalon_record_win1;
        }
        Glide.with(context.getApplicationContext()).load(resource).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                binding.resultImage.setImageDrawable(resource);
            }
        });
        notifyPropertyChanged(106);
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
        // With no stored config, getString returns an empty string and Gson returns null for it,
        // which the check below handles.
        GameConfigBean gameConfigBean = new Gson().fromJson(this.context.getSharedPreferences("MegaAvalonLocal", Context.MODE_PRIVATE).getString("gameConfig", ""), GameConfigBean.class);
        // nothing is notified while no game config has been stored
        if (gameConfigBean != null) {
            Map<String, Map<String, GameConfigBean.GameTypeBean>> gameTypeBeanMap = gameConfigBean.getGameType();
            int i = 0;
            boolean isFind = false;
            // Finds the first type key that matches ignoring case, while i counts the groups
            // passed. gameTypeBean is not cleared first, so when nothing matches it keeps any
            // entry found by an earlier call.
            for (Map<String, GameConfigBean.GameTypeBean> gameTypeBeanMap1 : gameTypeBeanMap.values()) {
                for (String gameTypeTemp : gameTypeBeanMap1.keySet()) {
                    if (gameTypeTemp.equalsIgnoreCase(this.gameType)) {
                        gameTypeBean = gameTypeBeanMap1.get(gameTypeTemp);
                        isFind = true;
                        break;
                    }
                }
                if (isFind) break;
                i++;
            }
            if (gameTypeBean != null) {
            }
            notifyPropertyChanged(20);
        }
    }

    public void setTime(String time) {
        // Keeps only the text before the first space, so a date followed by a time shows the date
        // alone. A string with no space is kept whole, and null throws.
        this.time = time.split(" ")[0];
        this.binding.timeText.setText(this.time);
        notifyPropertyChanged(96);
    }

    public void bindRecord(RecordBean.RecordArrayBean record) {
        updateRecord(record);
    }

    /**
     * Game type is not refreshed on this path, so gameType and gameTypeBean change only through a
     * direct setGameType call.
     */
    public void updateRecord(RecordBean.RecordArrayBean record) {
        this.record = record;
        setTime(this.record.getStarttime());
        setResult(this.record.getWin());
        setRoleRank(this.record.getRoleNo());
        notifyPropertyChanged(68);
    }

    private Context context;
    private PlayerInfoRecordBinding binding;
    private int index;


    /**
     * Leaves the context and binding null, so the setters throw on an instance built this way.
     */
    public RecordItemViewModel() {
    }

    public RecordItemViewModel(RecordBean.RecordArrayBean record, Context context, PlayerInfoRecordBinding binding) {
        this.context = context;
        this.binding = binding;
        this.binding.timeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.modeText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.blueTeamText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        this.binding.redTeamText.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        Glide.with(context.getApplicationContext()).load(R.drawable.avalon_record_item_head).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                RecordItemViewModel.this.binding.headFrameImage.setImageDrawable(resource);
            }
        });
        Glide.with(RecordItemViewModel.this.context).load(R.drawable.avalon_record_item_bg2).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            @android.support.annotation.RequiresApi(api = 16)
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // View.setBackground needs API 16, which the RequiresApi annotation on this
                // callback declares.
                RecordItemViewModel.this.binding.mainBgLayout.setBackground(resource);
            }
        });
        updateRecord(record);
    }

    @Override
    public void destory() {
        context = null;
        binding = null;
    }


    @Override
    public void joinFriendRoom(String label, String gameTypeBeans) {

    }
}
