/*
 * RecyclerView adapter that reports zero items, so RecyclerView never asks it to create or bind a
 * holder; both hooks work in terms of InnerHoder.
 */
package com.zalterix.avalon.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class AvalonResultAdapter extends RecyclerView.Adapter {

    public class InnerHoder extends RecyclerView.ViewHolder {

        public InnerHoder(View view) {
            super(view);
        }

    }

    public InnerHoder createHolder(ViewGroup parent, int position) {
        return null;
    }

    public void bindHolder(final InnerHoder holder, final int position) {
    }

    /**
     * Fixed at zero regardless of any data, which keeps createHolder and bindHolder from being
     * reached.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InnerHoder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
