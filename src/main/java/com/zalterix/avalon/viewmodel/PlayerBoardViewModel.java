/*
 * Fills a game-result popup from a state code and a list of player maps, setting the title, up to
 * three player frames and avatars, which player rows are visible, and a message line. Callers go
 * through bind, which stores the data and then calls render; render reads only those stored
 * fields, so bind must set them first. Every image is loaded asynchronously with Glide into a
 * SimpleTarget. Each callback compares the render number captured when its request was made with
 * the renderGeneration field and drops the result if a newer render has started. Player maps are
 * read by the keys "self", "imgURL" and "index", and list position decides which row, frame and
 * icon each player fills.
 */
package com.zalterix.avalon.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.applica.MegaAvalonApplication;
import com.zalterix.avalon.contract.EffectActions.PlayHost;
import com.zalterix.avalon.databinding.GameResultPopviewBinding;

import java.util.List;
import java.util.Map;

/**
 * Holds one popup's binding and host plus the last bound data; each bind redraws the popup from
 * the new data, and the render counter is the only state shared with the pending image callbacks.
 */
public class PlayerBoardViewModel {

    /**
     * Used only to get the context that every Glide.with call in render and loadFrame needs.
     */
    private PlayHost host;
    /**
     * Generated binding for the popup layout. Every view this class changes is reached through it,
     * including from the Glide callbacks, which run after render has already returned.
     */
    private GameResultPopviewBinding views;
    /**
     * Compared by string equality against "0", "1", "2" and "3". render calls equals on it, so it
     * must be non-null whenever bind is called, for any list.
     */
    private String state;
    /**
     * One map per player, in display order: index 0 fills row, frame and icon one, index 1 the
     * second set, index 2 the third. A null list and an empty list both produce the no-player
     * layout.
     */
    private List<Map<String, String>> players;
    /**
     * Counts render calls. Each render takes the next value, and an image callback writes its
     * drawable only while this field still equals the value captured for that request. Only
     * equality is tested, so wrap-around after Integer.MAX_VALUE renders does not break the check.
     */
    private int renderGeneration;

    /**
     * Only stores its collaborators; nothing is drawn until bind supplies a state and a player
     * list.
     */
    public PlayerBoardViewModel(PlayHost host, GameResultPopviewBinding view) {
        this.host = host;
        this.views = view;

    }

    /**
     * Replaces the stored data and redraws at once on the calling thread. The list is kept by
     * reference, so changes made to it afterwards have no effect until the next bind. The
     * callbacks never read players, so changing it while images load does not affect them.
     */
    public void bind(String state, List<Map<String, String>> players) {
        this.state = state;
        this.players = players;
        // Starts a new render generation, which makes the callbacks of every earlier render ignore
        // their results.
        render();
    }

    /**
     * Draws the whole popup in one pass: title first, then either the no-player layout or the
     * frame loop followed by the row setup chosen by list size. Image requests are only started
     * here; their drawables arrive later through the callbacks, each guarded by the generation
     * captured at the top.
     */
    private void render() {
        // Pre-increment, so the first render captures 1. If a second bind runs before the first
        // render's images arrive, it captures 2, and callbacks still holding 1 then see
        // renderGeneration 2 and return without touching any view. The local is final so the
        // anonymous callbacks can capture it.
        final int generation = ++renderGeneration;
        // The typeface is reapplied on every render, before any text is set on these two views.
        views.gameResultMessage.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());
        views.gameResultTitle.setTypeface(MegaAvalonApplication.getInstance().getPrimaryTypeface());

        // One of four titles is chosen by state code. A code outside "0" to "3" matches no branch
        // and leaves the title text from the previous render.
        if (state.equals("0")) {
            views.gameResultTitle.setText("委任状");
        } else if (state.equals("1")) {
            views.gameResultTitle.setText("死亡讯息");
        } else if (state.equals("2")) {
            views.gameResultTitle.setText("出局信息");
        } else if (state.equals("3")) {
            views.gameResultTitle.setText("自曝讯息");
        }

        // A null list gets the same layout as an empty list in the size switch below. It is
        // handled here, before the frame loop, because players.size() would throw on null.
        if (players == null) {
            // Hiding the total row and all three player rows leaves only the title and message
            // visible in this popup.
            views.gameResultTotoluser.setVisibility(View.GONE);
            views.gameResultUserlayoutOne.setVisibility(View.GONE);
            views.gameResultUserlayoutTwo.setVisibility(View.GONE);
            views.gameResultUserlayoutThree.setVisibility(View.GONE);
            // Height 0 with weight 5 lets the parent LinearLayout size the message by weight. The
            // player cases below set weight 1 instead, so the message's weight changes with
            // whether any rows are shown.
            views.gameResultMessage.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 5));
            // Only states "0" to "2" have a no-player message; state "3" matches none of these
            // branches, so no text is set here.
            if (state.equals("0")) {
                views.gameResultMessage.setText("无人当选");
            } else if (state.equals("1")) {
                views.gameResultMessage.setText("无人死亡");
            } else if (state.equals("2")) {
                views.gameResultMessage.setText("无人出局");
            }
        } else {

            // Runs before the size switch and chooses a frame for list positions 0, 1 and 2;
            // entries past the third get no frame. For an empty list the body never runs and no
            // frame request is started.
            for (int i = 0; i < players.size(); i++) {
                // Position maps directly to one of the three frame views; the frame choice for
                // each position depends only on that player's "self" value.
                switch (i) {
                    case 0:
                        // Null and "0" both mean not self. Example: {"self": "1"} gives the self
                        // frame, while {"self": "0"} or a map without "self" gives the player
                        // frame. The test is written the other way round from the two cases below,
                        // but it picks the same frame for each value.
                        if (players.get(i).get("self") == null || players.get(i).get("self").equals("0")) {
                            // The generation is passed through so loadFrame's callback can drop a
                            // frame that arrives after a newer render has started.
                            loadFrame(views.gameResultFrameOne, R.drawable.board_player_frame, generation);
                        } else {
                            loadFrame(views.gameResultFrameOne, R.drawable.board_self_frame, generation);
                        }


                        break;
                    case 1:
                        // Like position 0, position 1 gets the self frame when "self" is set and
                        // not "0", and the player frame otherwise.
                        if (players.get(i).get("self") != null && !players.get(i).get("self").equals("0")) {
                            loadFrame(views.gameResultFrameTwo, R.drawable.board_self_frame, generation);
                        } else {
                            loadFrame(views.gameResultFrameTwo, R.drawable.board_player_frame, generation);
                        }
                        break;
                    case 2:
                        // Same rule as position 1: frame three gets the self frame for the flagged
                        // entry, and the player frame otherwise.
                        if (players.get(i).get("self") != null && !players.get(i).get("self").equals("0")) {
                            loadFrame(views.gameResultFrameThree, R.drawable.board_self_frame, generation);
                        } else {
                            loadFrame(views.gameResultFrameThree, R.drawable.board_player_frame, generation);
                        }
                        break;
                }
            }
            // List size decides how many rows show and how many avatars are loaded. Each of the
            // four cases sets all four row visibilities, so a previous render with more or fewer
            // players is overwritten for these views.
            switch (players.size()) {
                case 0:
                    // Same layout and messages as the null branch above; an empty list reaches
                    // this case after the frame loop did nothing.
                    views.gameResultTotoluser.setVisibility(View.GONE);
                    views.gameResultUserlayoutOne.setVisibility(View.GONE);
                    views.gameResultUserlayoutTwo.setVisibility(View.GONE);
                    views.gameResultUserlayoutThree.setVisibility(View.GONE);
                    views.gameResultMessage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 5));
                    if (state.equals("0")) {
                        views.gameResultMessage.setText("无人当选");
                    } else if (state.equals("1")) {
                        views.gameResultMessage.setText("无人死亡");
                    } else if (state.equals("2")) {
                        views.gameResultMessage.setText("无人出局");
                    }
                    break;
                case 1:
                    // One player: the total row and row one show, and rows two and three are
                    // hidden.
                    views.gameResultTotoluser.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutOne.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutTwo.setVisibility(View.GONE);
                    views.gameResultUserlayoutThree.setVisibility(View.GONE);
                    // Weight 1 here, compared with 5 in the empty layout, gives the message a
                    // smaller weight when player rows are visible.
                    views.gameResultMessage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                    // a one-character imgURL selects one of the built-in default avatars
                    if (players.get(0).get("imgURL").length() == 1) {
                        // Characters are tried in order "1" to "6", and each selects the default
                        // avatar drawable with the same number. For digits, equalsIgnoreCase gives
                        // the same result as equals. Any other single character matches no branch
                        // and starts no request, so icon one keeps whatever drawable it already
                        // had.
                        if (players.get(0).get("imgURL").equalsIgnoreCase("1")) {
                            // Loading the resource id through Glide rather than setting it
                            // directly keeps default avatars on the same asynchronous path as
                            // remote ones, with the same cross-fade and the same stale-result
                            // check.
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            // Drops the result if bind ran again after this
                                            // request was made, so an old avatar cannot overwrite
                                            // the newer render's icon.
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("2")) {
                            // Same request shape as the "1" branch; only the drawable id differs.
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // An imgURL longer than one character is passed to Glide as a string
                        // model, which it loads as a URL or path. override(100, 100) asks for a
                        // 100 by 100 pixel result, which the default-avatar branches do not
                        // request. DiskCacheStrategy.SOURCE caches the original fetched data
                        // rather than the resized result, so a later bind with the same imgURL can
                        // be decoded from disk.
                        Glide.with(host.getContext())
                                .load(players.get(0).get("imgURL"))
                                .crossFade()
                                .override(100, 100)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        // Same stale check as the default-avatar callbacks; in
                                        // this size case the drawable goes to icon one.
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconOne.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // The StringBuffer(String) constructor needs a non-null index. Example: index
                    // "7" with state "1" builds "7号玩家死亡", and with state "2" it builds
                    // "7号玩家被公投出局".
                    StringBuffer buffer = new StringBuffer(players.get(0).get("index"));
                    // State picks one of four suffixes for the single player; a code outside "0"
                    // to "3" leaves the message text unchanged.
                    if (state.equals("0")) {
                        views.gameResultMessage.setText(buffer.append("号玩家当选").toString());
                    } else if (state.equals("1")) {
                        views.gameResultMessage.setText(buffer.append("号玩家死亡").toString());
                    } else if (state.equals("2")) {
                        views.gameResultMessage.setText(buffer.append("号玩家被公投出局").toString());
                    } else if (state.equals("3")) {
                        views.gameResultMessage.setText(buffer.append("号玩家自曝").toString());
                    }
                    break;
                case 2:
                    // Two players: the total row and rows one and two show, and row three is
                    // hidden.
                    views.gameResultTotoluser.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutOne.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutTwo.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutThree.setVisibility(View.GONE);
                    views.gameResultMessage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                    // The first player's avatar goes to icon one under the same one-character rule
                    // as the single-player case.
                    if (players.get(0).get("imgURL").length() == 1) {
                        if (players.get(0).get("imgURL").equalsIgnoreCase("1")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            // A stale result is dropped here just as in the
                                            // single-player case; each request's callback checks
                                            // its own captured generation.
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("2")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // Same remote path as in the single-player case, including the 100 by 100
                        // override for a URL avatar.
                        Glide.with(host.getContext())
                                .load(players.get(0).get("imgURL"))
                                .crossFade()
                                .override(100, 100)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconOne.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // The second player's avatar goes to icon two. The branch structure matches
                    // the one above; only the list index and the target view differ.
                    if (players.get(1).get("imgURL").length() == 1) {
                        if (players.get(1).get("imgURL").equalsIgnoreCase("1")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            // Writes into icon two, so the two players' requests
                                            // never write to the same view.
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("2")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // Here override comes after diskCacheStrategy rather than before. Both
                        // only configure the request before into starts it, so the request is the
                        // same either way.
                        Glide.with(host.getContext())
                                .load(players.get(1).get("imgURL"))
                                .crossFade()
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .override(100, 100)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconTwo.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // Built from empty and joined with a separator, unlike the single-player
                    // constructor form. Example: indexes "3" and "5" give "3号、5号" before the
                    // suffix. StringBuffer.append(String) writes a null index as the text "null"
                    // rather than throwing.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(players.get(0).get("index")).append("号、").append(players.get(1).get("index"));
                    // The suffix here is the same for every state code, unlike the single-player
                    // case, which switches on state.
                    views.gameResultMessage.setText(stringBuffer.append("号玩家死亡").toString());
                    break;
                case 3:
                    // Three players: the total row and all three player rows are visible.
                    views.gameResultTotoluser.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutOne.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutTwo.setVisibility(View.VISIBLE);
                    views.gameResultUserlayoutThree.setVisibility(View.VISIBLE);
                    views.gameResultMessage.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                    // Player 0's avatar goes to icon one under the same rules as the smaller
                    // cases.
                    if (players.get(0).get("imgURL").length() == 1) {
                        if (players.get(0).get("imgURL").equalsIgnoreCase("1")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            // Each of the three avatar requests in this case
                                            // captures the same generation, so a newer bind
                                            // cancels all three results together.
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("2")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(0).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconOne.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // Remote avatar for player 0, sized to 100 by 100 like the other URL
                        // loads.
                        Glide.with(host.getContext())
                                .load(players.get(0).get("imgURL"))
                                .crossFade()
                                .override(100, 100)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconOne.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // Player 1's avatar goes to icon two.
                    if (players.get(1).get("imgURL").length() == 1) {
                        if (players.get(1).get("imgURL").equalsIgnoreCase("1")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("2")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(1).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconTwo.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // Remote avatar for player 1; in this case override comes before
                        // diskCacheStrategy, as it does for player 0.
                        Glide.with(host.getContext())
                                .load(players.get(1).get("imgURL"))
                                .crossFade()
                                .override(100, 100)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconTwo.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // Player 2's avatar goes to icon three; this is the only size case that loads
                    // anything into that icon.
                    if (players.get(2).get("imgURL").length() == 1) {
                        if (players.get(2).get("imgURL").equalsIgnoreCase("1")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_1)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            // Icon three is written only from this case's
                                            // callbacks and only while their generation is
                                            // current.
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(2).get("imgURL").equalsIgnoreCase("2")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_2)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(2).get("imgURL").equalsIgnoreCase("3")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_3)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(2).get("imgURL").equalsIgnoreCase("4")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_4)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(2).get("imgURL").equalsIgnoreCase("5")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_5)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        } else if (players.get(2).get("imgURL").equalsIgnoreCase("6")) {
                            Glide.with(host.getContext()).
                                    load(Integer.valueOf(R.drawable.reg_default_avatar_6)).
                                    crossFade().
                                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)

                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            if (generation != renderGeneration) return;
                                            views.gameResultIconThree.setImageDrawable(drawable);
                                        }
                                    });
                        }
                    } else {
                        // Remote avatar for player 2 with the same 100 by 100 size request.
                        Glide.with(host.getContext())
                                .load(players.get(2).get("imgURL"))
                                .crossFade()
                                .override(100, 100)
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                                .into(new SimpleTarget<GlideDrawable>() {
                                    @Override
                                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                        if (generation != renderGeneration) return;
                                        views.gameResultIconThree.setImageDrawable(drawable);
                                    }
                                });
                    }
                    // The separator is appended after the first and second index only. Example:
                    // indexes "2", "4" and "6" give "2号、4号、6号" before the suffix.
                    StringBuffer stringBuffer1 = new StringBuffer();
                    stringBuffer1.append(players.get(0).get("index")).append("号、").append(players.get(1).get("index")).append("号、").append(players.get(2).get("index"));
                    // Uses the same fixed suffix as the two-player case, whatever the state code.
                    views.gameResultMessage.setText(stringBuffer1.append("号玩家死亡").toString());
                    break;
            }
        }
    }

    /**
     * The drawable is written into the frame at callback time. If bind is called again before
     * this runs, the callback is skipped so it cannot overwrite the frame set by the newer render.
     */
    private void loadFrame(final ImageView frame, int picture, final int generation) {
        // thumbnail(0.8f) makes Glide also run a request at 80 percent of the full size, which may
        // arrive first. The target's callback can then fire once for the thumbnail and again for
        // the full image, and each delivery passes the same stale check. No override is set, so
        // the frame is loaded at the size Glide picks for this target.
        Glide.with(host.getContext())
                .load(Integer.valueOf(picture))
                .crossFade()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .thumbnail(0.8f)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // The field is read at delivery time, while generation was fixed when
                        // render began, so any bind in between makes this return early.
                        if (generation != renderGeneration) return;
                        // frame is final so the anonymous target can capture it; the same method
                        // serves all three frame views, and the drawable goes to the frame passed
                        // for this call.
                        frame.setImageDrawable(drawable);
                    }
                });
    }
}
