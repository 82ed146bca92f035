/*
 * Drives a count badge in a team item: each count string decides which of three views are visible,
 * namely the icon showing the number, its background, and an empty marker. setCounts walks the map
 * and applies every entry in turn, so with several entries the views end in the state of the last
 * entry the map's iteration returns. The three-argument constructor sets the icon typeface and
 * applies the initial map. updateCounts reapplies a new map and then calls notifyChange.
 */
package com.zalterix.avalon.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.ListContract;
import com.zalterix.avalon.databinding.ItemTeamTopBinding;

import java.util.Map;

public class CountViewModel extends BaseObservable implements ListContract.Presenter {
    private Map<Integer, String> counts;
    private Context context;
    /**
     * Every setCountText call writes into this binding, so it must be non-null; only the
     * three-argument constructor sets it.
     */
    private ItemTeamTopBinding binding;

    private Integer number;
    private String countText;

    @Bindable
    public Integer getNumber() {
        return number;
    }

    @Bindable
    public void setNumber(Integer number) {
        this.number = number;
        switch (number) {
            default:
                break;
        }
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
        // Above 1, the number is shown on the icon with its background. Below 1 (zero or
        // negative), only the empty marker shows, and exactly 1 hides all three views. For example
        // "3" shows 3, and "0" shows the marker. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (Integer.parseInt(countText) > 1) {
            binding.icon.setText(countText);
            binding.icon.setVisibility(View.VISIBLE);
            binding.bgTop.setVisibility(View.VISIBLE);
            binding.none.setVisibility(View.GONE);
        } else if (Integer.parseInt(countText) < 1) {
            binding.none.setVisibility(View.VISIBLE);
            binding.bgTop.setVisibility(View.GONE);
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.none.setVisibility(View.GONE);
            binding.bgTop.setVisibility(View.GONE);
            binding.icon.setVisibility(View.GONE);
        }

    }

    @Bindable
    public Map<Integer, String> getCounts() {
        return counts;
    }

    public void setCounts(Map<Integer, String> counts) {
        this.counts = counts;
        // A null map throws at keySet(), and an empty map leaves every view as it was.
        for (Integer x : counts.keySet()) {
            setCountText(counts.get(x));
            setNumber(x);
        }
    }

    public CountViewModel() {

    }

    public CountViewModel(Map<Integer, String> counts, Context context, ItemTeamTopBinding binding) {
        this.counts = counts;
        this.context = context;
        this.binding = binding;
        this.binding.icon.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        setCounts(counts);
    }

    /**
     * setCounts already rewrites the views; notifyChange also re-evaluates any bound getters such
     * as getCounts.
     */
    public void updateCounts(Map<Integer, String> counts) {
        this.counts = counts;
        setCounts(counts);
        notifyChange();
    }

    @Override
    public void destory() {

    }
}
