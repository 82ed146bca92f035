/*
 * Shows a summary of up to five tower tasks from one game snapshot passed in through the launching
 * Intent. onCreate reads the parcelled SocketGetInfoAllBean and keeps its player list. It then
 * inflates the data-bound layout in bindViews and walks the tower records in renderTowerRecords.
 * For each record the code picks a success or failure background from the result code, turns the
 * record's seat numbers into avatar strings with resolveAvatars, and loads seat icons and avatars
 * through Glide into fixed views of the binding. Images arrive in SimpleTarget callbacks that
 * write into binding, so bindViews must run before any task image is requested.
 */
package com.zalterix.avalon.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalterix.avalon.R;
import com.zalterix.avalon.contract.AvalonTowerTaskContract;
import com.zalterix.avalon.databinding.TowerTaskBinding;
import com.zalterix.avalon.model.SocketGetInfoAllBean;
import com.zalterix.avalon.viewmodel.DelayedExitViewModel;

import java.util.List;

/**
 * Implements the View2 side of the tower-task contract and hands itself out both as a Context and
 * as its concrete type. All fields are private and are set only during onCreate, so the screen is
 * drawn once from the snapshot it was started with.
 */
public class AvalonTowerTaskActivity extends BaseAcivity implements AvalonTowerTaskContract.View2 {
    /**
     * Generated binding for activity_avalon_tower_task. It is assigned in bindViews and read later
     * from every Glide callback, which is why it is a field rather than a local of bindViews.
     */
    private TowerTaskBinding binding;
    /**
     * Built in bindViews from this activity and the binding and kept for the activity's lifetime;
     * no other shown code reads it.
     */
    private DelayedExitViewModel viewModel;
    /**
     * Seat icons, indexed by a player's seat number minus one: seat 1 uses position 0 and seat 7
     * uses position 6. A seat number outside 1 to 7 in a tower record makes the lookup throw
     * ArrayIndexOutOfBoundsException. The trailing comma adds no eighth element.
     */
    private int[] playerIconIds = {R.drawable.player1, R.drawable.player2, R.drawable.player3, R.drawable.player4, R.drawable.player5, R.drawable.player6, R.drawable.player7,};
    /**
     * Game snapshot taken from the Intent extra "bean"; its tower records decide which task rows
     * are filled and with which players.
     */
    private SocketGetInfoAllBean bean;
    /**
     * Player list of the snapshot, cached so resolveAvatars can match seat numbers against player
     * indexes without going back through bean.
     */
    private List<SocketGetInfoAllBean.MyBean> players;

    /**
     * Gives the contract the activity itself as its Context; bindViews uses it to reach the
     * application context for the background image.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Gives the contract the concrete activity type; the covariant return type lets callers use
     * activity members without a cast.
     */
    @Override
    public AvalonTowerTaskActivity getActivity() {
        return this;
    }

    /**
     * Order matters here: bean and players must be set before renderTowerRecords, whose
     * resolveAvatars walks players. bindViews must also create the binding before any Glide
     * callback writes into it. The method expects the Intent to carry extras; getExtras() returns
     * null when there are none, and a missing "bean" entry leaves bean null, so either case ends
     * in a NullPointerException on the next dereference.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelable returns the object the caller stored under the key "bean"; the key has to
        // match the one used when the activity was started.
        bean  = getIntent().getExtras().getParcelable("bean");
        // bean.getList() must not be null, because resolveAvatars calls players.size() once for
        // every task that is drawn.
        players = bean.getList();
        // Creates the content view through data binding, so every task view exists before
        // rendering starts.
        bindViews();
        // Issues every per-task image request; each result reaches its view through a callback on
        // the main thread, possibly after onCreate has returned.
        renderTowerRecords();
    }

    // Avatars "1" to "4" select a built-in default picture; any other value is loaded as given.
    private void renderTowerRecords() {
        // Record position i picks the task row: i = 0 fills task 1 and i = 4 fills task 5.
        // getTowerRecord() is called again on every pass and lookup, so it has to stay non-null.
        // An empty list draws nothing and leaves each task row as the layout defines it.
        for (int i = 0  ; i < bean.getTowerRecord().size() ; i ++) {
            // Starts at -1 so a result code other than 1 or 2 is not mapped to either background;
            // id then keeps this value when the background load below is issued.
            int id = -1;
            // A result of 1 selects the success background and, checked next, 2 selects the
            // failure background. Example: records with results 1, 2, 1 give task 1 the success
            // image, task 2 the failure image and task 3 the success image, while tasks 4 and 5
            // stay untouched.
            if (bean.getTowerRecord().get(i).getResultX() == 1) {
                id = R.drawable.tower_task_success_bg;
            } else if (bean.getTowerRecord().get(i).getResultX() == 2) {
                id = R.drawable.tower_task_failed_bg;
            }
            // Switching on i + 1 instead of i keeps each case label equal to the task number it
            // fills. A sixth or later record matches no case and is passed over without error, so
            // at most five rows are ever drawn.
            switch (i+1) {
                // Task 1 shows two players, taken from positions 0 and 1 of the record's player
                // array. That array needs at least two seat numbers or the second read throws; any
                // extra entries are still resolved by resolveAvatars but are not shown.
                case 1 :
                    // Background for task 1, chosen from the result code above.
                    // DiskCacheStrategy.SOURCE keeps the undecoded source data in Glide's disk
                    // cache, and a SimpleTarget built without size arguments asks for the image at
                    // its original size.
                    Glide.with(this).load(id).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Uses AvalonTowerTaskActivity.this because the anonymous target is an
                            // inner class; binding is read when the image arrives, not when the
                            // request is made.
                            AvalonTowerTaskActivity.this.binding.task1Background.setImageDrawable(resource);
                        }
                    });
                    // Seat numbers of the players on this task, in the order the record lists
                    // them; position k feeds both the seat icon and the avatar of slot k + 1.
                    int[] ids = bean.getTowerRecord().get(i).getPlayer();
                    // avatars[k] belongs to ids[k]. A seat number that matches no player leaves a
                    // null entry, and a Java string switch on null throws NullPointerException, so
                    // every listed seat must belong to a player in the snapshot.
                    String[] avatars = resolveAvatars(ids);
                    // Seat icon for the first listed player: a seat number of 4 loads
                    // playerIconIds[3], the player4 drawable. Glide.with(this) ties the request to
                    // this activity's lifecycle, so it is paused and cleared along with the
                    // activity.
                    Glide.with(this).load(playerIconIds[ids[0] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task1Player1Seat.setImageDrawable(resource);
                        }
                    });
                    // A Java string switch compares with equals, so only the exact strings "1" to
                    // "4" match; values such as " 1" or "01" fall through to default and are
                    // loaded as given.
                    switch (avatars[0]) {
                        // Avatar "1" maps to avalon_default_pic1. The same four-way mapping is
                        // repeated for every slot of every task below, each time writing only to
                        // that slot's own Avatar view.
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            // This break leaves only the avatar switch; control continues with the
                            // second seat of task 1, not out of the task switch.
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        // Catches every avatar string other than "1" to "4". Glide treats a String
                        // model as a URI or file path, so a URL or local path stored as the avatar
                        // is fetched here.
                        default:
                            Glide.with(this).load(avatars[0]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Second seat icon of task 1 from ids[1]; a seat number of 1 there would load
                    // playerIconIds[0], the player1 drawable.
                    Glide.with(this).load(playerIconIds[ids[1] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task1Player2Seat.setImageDrawable(resource);
                        }
                    });
                    // Picks the avatar for task 1 slot 2 from avatars[1], writing into
                    // task1Player2Avatar.
                    switch (avatars[1]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars[1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task1Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Ends task 1. Without it control would fall into case 2 and fill task 2's
                    // views from this same record as well.
                    break;
                // Task 2 shows three players from positions 0 to 2 of its player array, so that
                // array needs at least three entries. Locals carry a 1 suffix because all cases
                // share one switch scope, where declaring ids a second time would not compile.
                case 2 :
                    // Background for task 2; with i = 1 this is the second tower record's result.
                    Glide.with(this).load(id).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task2Background.setImageDrawable(resource);
                        }
                    });
                    // Seat numbers for the second record, read fresh from bean just like task 1's.
                    int[] ids1 = bean.getTowerRecord().get(i).getPlayer();
                    // Resolved in one pass for all seats of this task before any avatar request is
                    // issued.
                    String[] avatars1 = resolveAvatars(ids1);
                    // First seat icon of task 2. A slot's seat icon and its avatar are separate
                    // requests and may finish in either order.
                    Glide.with(this).load(playerIconIds[ids1[0] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task2Player1Seat.setImageDrawable(resource);
                        }
                    });
                    // Picks the avatar for task 2 slot 1 from avatars1[0], using the same
                    // exact-string rule as task 1.
                    switch (avatars1[0]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars1[0]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Seat icon for task 2 slot 2 from ids1[1]; for example seat 6 loads
                    // playerIconIds[5].
                    Glide.with(this).load(playerIconIds[ids1[1] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task2Player2Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 2 slot 2; only this branch's load writes task2Player2Avatar.
                    switch (avatars1[1]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars1[1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Third slot, which first appears in task 2 since task 1 has no Player3 views.
                    // A seat number of 7 loads playerIconIds[6], the last icon.
                    Glide.with(this).load(playerIconIds[ids1[2] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task2Player3Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 2 slot 3 from avatars1[2]; a null here means seat ids1[2]
                    // matched no player.
                    switch (avatars1[2]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars1[2]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task2Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Ends task 2 so task 3's views are not filled from the second record.
                    break;
                // Task 3 uses the same three-slot layout as task 2 and reads the third record, i =
                // 2; its locals use the suffix 2 for the shared switch scope.
                case 3 :
                    // Background for task 3 from the third record's result code.
                    Glide.with(this).load(id).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task3Background.setImageDrawable(resource);
                        }
                    });
                    // The third record's player array needs at least three seat numbers for the
                    // reads below.
                    int[] ids2 = bean.getTowerRecord().get(i).getPlayer();
                    // Avatar strings for task 3, one per seat and in the same order as ids2.
                    String[] avatars2 = resolveAvatars(ids2);
                    // First seat icon of task 3; seat 2 would load playerIconIds[1], the player2
                    // drawable.
                    Glide.with(this).load(playerIconIds[ids2[0] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task3Player1Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 3 slot 1 from avatars2[0].
                    switch (avatars2[0]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars2[0]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Second seat icon of task 3 from ids2[1].
                    Glide.with(this).load(playerIconIds[ids2[1] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task3Player2Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 3 slot 2 from avatars2[1].
                    switch (avatars2[1]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars2[1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Third seat icon of task 3 from ids2[2]; a seat number of 0 would read
                    // playerIconIds[-1] and throw.
                    Glide.with(this).load(playerIconIds[ids2[2] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task3Player3Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 3 slot 3, the last slot of this row.
                    switch (avatars2[2]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars2[2]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task3Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Ends task 3 so the four-slot code of task 4 does not run on the third
                    // record.
                    break;
                // Task 4 widens to four slots, so its player array needs at least four seat
                // numbers; a three-entry array would throw when ids3[3] is read.
                case 4 :
                    // Background for task 4 from the fourth record, i = 3.
                    Glide.with(this).load(id).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task4Background.setImageDrawable(resource);
                        }
                    });
                    // Seat numbers for task 4, held in ids3 for the shared switch scope.
                    int[] ids3 = bean.getTowerRecord().get(i).getPlayer();
                    // One avatar string per seat of task 4, aligned with ids3.
                    String[] avatars3 = resolveAvatars(ids3);
                    // First seat icon of task 4 from ids3[0].
                    Glide.with(this).load(playerIconIds[ids3[0] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task4Player1Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 4 slot 1 from avatars3[0].
                    switch (avatars3[0]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars3[0]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Second seat icon of task 4 from ids3[1].
                    Glide.with(this).load(playerIconIds[ids3[1] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task4Player2Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 4 slot 2 from avatars3[1].
                    switch (avatars3[1]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars3[1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Third seat icon of task 4 from ids3[2].
                    Glide.with(this).load(playerIconIds[ids3[2] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task4Player3Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 4 slot 3 from avatars3[2].
                    switch (avatars3[2]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars3[2]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Fourth slot, used only by tasks 4 and 5; a seat number of 5 in ids3[3] loads
                    // playerIconIds[4].
                    Glide.with(this).load(playerIconIds[ids3[3] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task4Player4Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 4 slot 4, the last of this row.
                    switch (avatars3[3]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars3[3]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task4Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Ends task 4 so task 5's views are not filled from the fourth record.
                    break;
                // Task 5 is the last row drawn: it reads record i = 4 with four slots like task 4,
                // and any later records never reach a case.
                case 5:
                    // Background for task 5 from the fifth record's result code.
                    Glide.with(this).load(id).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task5Background.setImageDrawable(resource);
                        }
                    });
                    // Seat numbers for task 5; at least four are needed.
                    int[] ids4 = bean.getTowerRecord().get(i).getPlayer();
                    // Avatar strings for task 5, aligned with ids4.
                    String[] avatars4 = resolveAvatars(ids4);
                    // First seat icon of task 5 from ids4[0].
                    Glide.with(this).load(playerIconIds[ids4[0] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task5Player1Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 5 slot 1 from avatars4[0].
                    switch (avatars4[0]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars4[0]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player1Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Second seat icon of task 5 from ids4[1].
                    Glide.with(this).load(playerIconIds[ids4[1] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task5Player2Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 5 slot 2 from avatars4[1].
                    switch (avatars4[1]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars4[1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player2Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Third seat icon of task 5 from ids4[2].
                    Glide.with(this).load(playerIconIds[ids4[2] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task5Player3Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 5 slot 3 from avatars4[2].
                    switch (avatars4[2]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars4[2]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player3Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Fourth seat icon of task 5 from ids4[3].
                    Glide.with(this).load(playerIconIds[ids4[3] - 1]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            AvalonTowerTaskActivity.this.binding.task5Player4Seat.setImageDrawable(resource);
                        }
                    });
                    // Avatar for task 5 slot 4, the final image request of the method.
                    switch (avatars4[3]) {
                        case "1" :
                            Glide.with(this).load(R.drawable.avalon_default_pic1).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "2" :
                            Glide.with(this).load(R.drawable.avalon_default_pic2).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "3" :
                            Glide.with(this).load(R.drawable.avalon_default_pic3).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        case "4" :
                            Glide.with(this).load(R.drawable.avalon_default_pic4).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                        default:
                            Glide.with(this).load(avatars4[3]).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    AvalonTowerTaskActivity.this.binding.task5Player4Avatar.setImageDrawable(resource);
                                }
                            });
                            break;
                    }
                    // Ends task 5, the last case; the loop then moves to the next record, which no
                    // case handles.
                    break;
            }
        }
    }

    // Looks up the avatar of each player whose index appears in ids.
    private String[] resolveAvatars(int[] ids) {
        // The result has the same length and order as ids, so callers index it in step with the
        // seat numbers they read icons for.
        String[] res = new String[ids.length];
        // Each seat number is checked against each player: 4 seats and 7 players make 28
        // comparisons. An empty ids gives an empty array, and an empty player list leaves every
        // entry null.
        for (int i = 0 ; i < ids.length ; i ++) {
            for (int j = 0 ; j < players.size() ; j ++) {
                // Matches a seat number to a player's index with ==, which compares the int
                // values.
                if (ids[i] == players.get(j).getIndex()) {
                    // The inner loop does not stop at a match, so if two players share an index
                    // the later one in the list wins. Unmatched seats keep Java's default null.
                    res[i] = players.get(j).getAvatar();
                }
            }
        }
        return res;
    }

    /**
     * Creates the layout and binding, builds the view model and starts the full-screen background
     * load. It must run before renderTowerRecords because those callbacks write into binding.
     */
    private void bindViews() {
        // DataBindingUtil.setContentView sets the activity's content view and returns the
        // generated binding in one call.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_avalon_tower_task);
        // Built after the binding exists, so it receives the inflated binding rather than null.
        viewModel = new DelayedExitViewModel(this, binding);
        // Uses the application context, so Glide does not tie this background request to the
        // activity's lifecycle the way it ties the task images.
        Glide.with(getContext().getApplicationContext()).load(R.drawable.avalon_main_bg_big).crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Reaches the binding field from the inner class without the explicit outer-class
                // qualifier used in renderTowerRecords; both forms refer to the same field.
                binding.mainBackground.setImageDrawable(resource);
            }
        });
    }
}
