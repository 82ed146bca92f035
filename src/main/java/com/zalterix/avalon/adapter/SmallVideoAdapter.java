/*
 * Shows a list of video messages through data binding, with each row's content held in a
 * VideoViewModel. The view model is created on the first bind of a binding, and later binds only
 * replace its message. Taps on a row's background are throttled to one per second and passed to
 * the listener's showVideo along with that row's message.
 */
package com.zalterix.avalon.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.SmallVideoItemBinding;
import com.zalterix.avalon.contract.SmallVideoContract;
import com.zalterix.avalon.model.VideoListBean;
import com.zalterix.avalon.viewmodel.VideoViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmallVideoAdapter extends RecyclerView.Adapter<SmallVideoAdapter.ViewHolder> {

    private List<VideoListBean.MessageBean> videos;
    private SmallVideoContract.View2 listener;

    public SmallVideoAdapter(SmallVideoContract.View2 listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setVideos(List<VideoListBean.MessageBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    /**
     * Needs setVideos to have been called first, and it empties the list passed there, so the
     * caller sees that list emptied too.
     */
    public void clear() {
        videos.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SmallVideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_small_video, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(videos.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list set yet there are no rows.
        return videos == null ? 0 : videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SmallVideoItemBinding binding;

        public ViewHolder(SmallVideoItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        void bind(final VideoListBean.MessageBean message) {
            // A binding gets one view model for its lifetime; when the holder is reused, only the
            // message is swapped instead of a new model being built.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new VideoViewModel(message, itemView.getContext(), binding));
            } else {
                binding.getViewModel().setMessageBean(message);
            }
            // throttleFirst passes the first tap and drops any further taps in the next 1000 ms,
            // so a quick double tap calls showVideo once.
            RxView.clicks(binding.bg).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            listener.showVideo(message);
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // errors are ignored
                        }
                    });
        }
    }
}
