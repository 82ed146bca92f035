/*
 * Shows the room team-setting screen. A RoomActionViewModel wraps the data-bound layout, and the
 * view callbacks switch the screen between the seven-player and ten-player layouts or close it.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonTeamSettingContract;
import com.zalterix.avalon.databinding.TeamSettingBinding;
import com.zalterix.avalon.viewmodel.RoomActionViewModel;

public class AvalonTeamSettingActivity extends BaseAcivity implements AvalonTeamSettingContract.View2 {

    private TeamSettingBinding binding;
    private RoomActionViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_team_setting);
        viewModel = new RoomActionViewModel(this, binding);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AvalonTeamSettingActivity getActivity() {
        return this;
    }

    /**
     * Selects the seven-player option: its check and layout become visible. The ten-player check
     * turns INVISIBLE, which keeps its space, while the ten-player layout turns GONE, which
     * removes it from the layout.
     */
    @Override
    public void saveSettings() {
        binding.sevenPlayerSelectCheck.setVisibility(View.VISIBLE);
        binding.sevenPlayerLayout.setVisibility(View.VISIBLE);
        binding.tenPlayerSelectCheck.setVisibility(View.INVISIBLE);
        binding.tenPlayerLayout.setVisibility(View.GONE);
    }

    /**
     * Mirror of saveSettings: the ten-player check and layout are shown, and the seven-player ones
     * are hidden the same way.
     */
    @Override
    public void showOptions() {
        binding.tenPlayerSelectCheck.setVisibility(View.VISIBLE);
        binding.tenPlayerLayout.setVisibility(View.VISIBLE);
        binding.sevenPlayerSelectCheck.setVisibility(View.INVISIBLE);
        binding.sevenPlayerLayout.setVisibility(View.GONE);
    }

    @Override
    public void resetSettings() {
        // Closes the screen; no layout state is reset here.
        finish();
    }
}
