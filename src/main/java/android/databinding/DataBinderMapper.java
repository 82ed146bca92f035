/*
 * Turns Android data-binding layout resources into their generated binding objects, and turns
 * binding variable ids into variable names. A caller first turns a root view's tag string into a
 * layout id with getLayoutId. It then passes that id, the inflated root view and a
 * DataBindingComponent to getDataBinder, which hands both to the matching generated class's static
 * bind. getVariableName separately turns a numeric variable index into its name by position in a
 * fixed string array. No instance state exists, so the methods need no call order; they only need
 * ids taken from R.layout.
 */
package android.databinding;

import android.view.View;

import com.zalterix.avalon.R;
import com.zalterix.avalon.databinding.AchievementBinding;
import com.zalterix.avalon.databinding.ActivityAuthorityBinding;
import com.zalterix.avalon.databinding.AvalonGameHallBinding;
import com.zalterix.avalon.databinding.AvalonGameResultBinding;
import com.zalterix.avalon.databinding.ActivityAvalonMatchBinding;
import com.zalterix.avalon.databinding.ActivityAvalonPlayBinding;
import com.zalterix.avalon.databinding.ActivityAvalonTeamBinding;
import com.zalterix.avalon.databinding.TeamSettingBinding;
import com.zalterix.avalon.databinding.TowerTaskBinding;
import com.zalterix.avalon.databinding.BagAndShopBinding;
import com.zalterix.avalon.databinding.CharmDetailBinding;
import com.zalterix.avalon.databinding.EndViewBinding;
import com.zalterix.avalon.databinding.FriendBinding;
import com.zalterix.avalon.databinding.GameHallBinding;
import com.zalterix.avalon.databinding.GameReplayBinding;
import com.zalterix.avalon.databinding.LoadingBinding;
import com.zalterix.avalon.databinding.ActivityLoginBinding;
import com.zalterix.avalon.databinding.LoginAvalonBinding;
import com.zalterix.avalon.databinding.ActivityNoviceBinding;
import com.zalterix.avalon.databinding.ActivityPasswordBinding;
import com.zalterix.avalon.databinding.ActivityPlayBinding;
import com.zalterix.avalon.databinding.ActivityPlayerInfoBinding;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecentGameBinding;
import com.zalterix.avalon.databinding.ActivityPlayerInfoRecordBinding;
import com.zalterix.avalon.databinding.ActivityPurchaseIdentityBinding;
import com.zalterix.avalon.databinding.ActivityRankBinding;
import com.zalterix.avalon.databinding.RegisterBinding;
import com.zalterix.avalon.databinding.RegisterDialogBinding;
import com.zalterix.avalon.databinding.ReportBinding;
import com.zalterix.avalon.databinding.SelectServerBinding;
import com.zalterix.avalon.databinding.ActivityShowVideoBinding;
import com.zalterix.avalon.databinding.ActivitySmallVideoBinding;
import com.zalterix.avalon.databinding.ActivitySmallVideoDetailBinding;
import com.zalterix.avalon.databinding.ActivitySmsBinding;
import com.zalterix.avalon.databinding.ActivitySystemSettingBinding;
import com.zalterix.avalon.databinding.ActivityTeamBinding;
import com.zalterix.avalon.databinding.ActivityWebBinding;
import com.zalterix.avalon.databinding.AlertAchieveBinding;
import com.zalterix.avalon.databinding.AlertBuyVideoEffectBinding;
import com.zalterix.avalon.databinding.AlertMyBagBinding;
import com.zalterix.avalon.databinding.AlertPaySelectorBinding;
import com.zalterix.avalon.databinding.AlertPingNetworkBinding;
import com.zalterix.avalon.databinding.AlertRenameBinding;
import com.zalterix.avalon.databinding.BuyInGamePopupwindowBinding;
import com.zalterix.avalon.databinding.DialogAvalonSearchRoomBinding;
import com.zalterix.avalon.databinding.FragmentReviewBinding;
import com.zalterix.avalon.databinding.FragmentShopDiamondBinding;
import com.zalterix.avalon.databinding.ShopPropsBinding;
import com.zalterix.avalon.databinding.ShopUserBinding;
import com.zalterix.avalon.databinding.WatchPlayBinding;
import com.zalterix.avalon.databinding.GameEffectBinding;
import com.zalterix.avalon.databinding.GamePlayingResultBinding;
import com.zalterix.avalon.databinding.GameReplayVotedBinding;
import com.zalterix.avalon.databinding.GameReportBinding;
import com.zalterix.avalon.databinding.GameResultPopviewBinding;
import com.zalterix.avalon.databinding.GameShareVideoViewBinding;
import com.zalterix.avalon.databinding.GameToolsViewBinding;
import com.zalterix.avalon.databinding.GameTurnpicPopviewBinding;
import com.zalterix.avalon.databinding.ItemBuyDiamondsBinding;
import com.zalterix.avalon.databinding.ItemCharmDetailBinding;
import com.zalterix.avalon.databinding.ItemConfirmMateMemberBinding;
import com.zalterix.avalon.databinding.ItemConfirmMateRoleBinding;
import com.zalterix.avalon.databinding.ItemDailogStyleNoneBinding;
import com.zalterix.avalon.databinding.ItemEndUserBinding;
import com.zalterix.avalon.databinding.ItemFriendViewBinding;
import com.zalterix.avalon.databinding.ItemGameEffectBinding;
import com.zalterix.avalon.databinding.GameEffectTypeBinding;
import com.zalterix.avalon.databinding.GiftClassBinding;
import com.zalterix.avalon.databinding.GiftsBinding;
import com.zalterix.avalon.databinding.ReplayContentBinding;
import com.zalterix.avalon.databinding.ReplayContentDetailBinding;
import com.zalterix.avalon.databinding.ItemGameReplayLeftPlayerBinding;
import com.zalterix.avalon.databinding.ItemGameReplayRightPlayerBinding;
import com.zalterix.avalon.databinding.ItemGameReplayVotedPlayerBinding;
import com.zalterix.avalon.databinding.ItemPlayMessageBinding;
import com.zalterix.avalon.databinding.ItemPlayNightActionBinding;
import com.zalterix.avalon.databinding.ItemPlayerInfoCharmBinding;
import com.zalterix.avalon.databinding.PlayerInfoRecentGameBinding;
import com.zalterix.avalon.databinding.PlayerInfoRecordBinding;
import com.zalterix.avalon.databinding.PropsDiamondBinding;
import com.zalterix.avalon.databinding.ItemPropsUserBinding;
import com.zalterix.avalon.databinding.ItemPurchaseIdentityBinding;
import com.zalterix.avalon.databinding.ItemRankViewBinding;
import com.zalterix.avalon.databinding.ItemRankViewBigBinding;
import com.zalterix.avalon.databinding.ItemRealReportViewBinding;
import com.zalterix.avalon.databinding.RecordViewBinding;
import com.zalterix.avalon.databinding.ReportViewBinding;
import com.zalterix.avalon.databinding.ReviewDiscussBinding;
import com.zalterix.avalon.databinding.RoleViewBinding;
import com.zalterix.avalon.databinding.ItemSelectServerBinding;
import com.zalterix.avalon.databinding.SelectServerDetailBinding;
import com.zalterix.avalon.databinding.ShareVideoItemBinding;
import com.zalterix.avalon.databinding.ShopPropsItemBinding;
import com.zalterix.avalon.databinding.SmallVideoItemBinding;
import com.zalterix.avalon.databinding.TeamMainItemBinding;
import com.zalterix.avalon.databinding.TeamReplayLeftPlayerItemBinding;
import com.zalterix.avalon.databinding.TeamReplayRightPlayerItemBinding;
import com.zalterix.avalon.databinding.ItemTeamTopBinding;
import com.zalterix.avalon.databinding.ItemTicketsViewBinding;
import com.zalterix.avalon.databinding.ItemWolfActionBinding;
import com.zalterix.avalon.databinding.ItemWolfConversationBinding;
import com.zalterix.avalon.databinding.LocalNotificationBinding;
import com.zalterix.avalon.databinding.PopviewBuyCarBinding;
import com.zalterix.avalon.databinding.SharePopviewBinding;
import com.zalterix.avalon.databinding.ShopConfirmPopviewBinding;
import com.zalterix.avalon.databinding.ShowGiftPopviewBinding;
import com.zalterix.avalon.databinding.TeamReplayPopupWindowBinding;
import com.zalterix.avalon.databinding.TeamReplayVotedViewBinding;
import com.zalterix.avalon.databinding.TicketsViewBinding;
import com.zalterix.avalon.databinding.TimeCardPopviewBinding;
import com.zalterix.avalon.databinding.UserGiftPopviewBinding;
import com.zalterix.avalon.databinding.WolfActionPopviewBinding;
import com.zalterix.avalon.databinding.WolfConversationPopviewBinding;

/**
 * Package-private mapper with no instance fields. Every lookup reads either compile-time R.layout
 * constants or the static VariableNames array, so results depend only on the arguments.
 */
class DataBinderMapper {
  /**
   * A package-private static final int set to a literal is a compile-time constant. Java inlines
   * 15 into every class that reads it, so a changed value only reaches readers that are
   * recompiled.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Holder class for the name table. Java initializes a nested class on first use of its static
   * field, so the array is built on the first getVariableName call rather than when
   * DataBinderMapper loads.
   */
  private static class VariableNames {
    /**
     * Position in this array is the variable id: index 0 is "_all", index 1 "achievementVM", index
     * 2 "activityMatchVM". After "_all" the names run in ASCII order, with upper case before lower
     * case, which is why "itemSmallVideoVM" comes before "itembuydiamodsVM". Inserting or removing
     * an entry shifts the id of every later name, so ids held elsewhere would resolve to different
     * names.
     */
    static String[] variableNames = new String[]{
        "_all",
        "achievementVM",
        "activityMatchVM",
        "activityTeamSettingVM",
        "activityTeamVM",
        "authorityVm",
        "avalonPlayVM",
        "avalonTowerTaskVM",
        "avalongamehallVM",
        "bagAndShopVM",
        "buyInGameVM",
        "charmDetailVM",
        "content",
        "endviewVM",
        "escapeIsvisble",
        "friendVM",
        "gameEffectViewVM",
        "gameInfo",
        "gameNo",
        "gameReplayVM",
        "gameType",
        "gamehallVM",
        "gameplayingresultVM",
        "gamereportviewVM",
        "gameresultVM",
        "gametoolsviewVM",
        "gameturnpicVM",
        "itemCharmDetailVM",
        "itemConfirmMateMemberVM",
        "itemConfirmMateRoleVM",
        "itemDailogVM",
        "itemGameReplayContentDetailVm",
        "itemGameReplayContentVM",
        "itemGameReplayPlayerVM",
        "itemGameReplayVotePlayerVM",
        "itemPlayMessageVM",
        "itemPlayNightActionVM",
        "itemPlayerInfoCharmVM",
        "itemPlayerInfoRecentGameVM",
        "itemPlayerInfoRecordVM",
        "itemRecordVM",
        "itemReportVM",
        "itemReviewDiscussVM",
        "itemSelectServerDetailVM",
        "itemSelectServerVM",
        "itemSmallVideoVM",
        "itembuydiamodsVM",
        "itemenduserVM",
        "itemfriendVM",
        "itemgiftclassVM",
        "itempurchaseidentityVM",
        "itemrankVM",
        "itemrealreportVM",
        "itemroleVM",
        "itemshopdiamondVM",
        "itemshoppropsVM",
        "itemticketviewVM",
        "itemusergiftsVM",
        "itemuserpropsVM",
        "itemwolfactionVM",
        "itemwolfconVM",
        "loadingVM",
        "localnotificationVM",
        "loginName",
        "loginPWD",
        "loginVM",
        "logined",
        "mMap",
        "mRecordArrayBean",
        "mReportArrayBean",
        "no",
        "noviceVM",
        "passwordVM",
        "playVM",
        "playerInfoRecentGameVM",
        "playerInfoRecordVM",
        "playerInfoVM",
        "purcasedenVM",
        "rankVM",
        "registerVM",
        "reportVM",
        "reviewModeVM",
        "role",
        "roleNo",
        "searchRoomVM",
        "selectServerVM",
        "shareviewVM",
        "shopdiamondinfoVM",
        "shopporpsinfoVM",
        "shopuserinfoVM",
        "showBg",
        "showVideoVM",
        "showgiftVM",
        "smallVideoDetailVM",
        "smallVideoVM",
        "smsVm",
        "starttime",
        "teamReplayVM",
        "teamVM",
        "ticketviewVM",
        "userNo",
        "usergiftsVM",
        "usergiftsbuycarVM",
        "usergiftstimecardVM",
        "watchPlayVM",
        "webVM",
        "win",
        "wolfactionVM",
        "wolfconVM"};
  }

  /**
   * Nothing to set up, because all data is static or constant. Any number of instances behave
   * identically.
   */
  public DataBinderMapper() {
  }

    /**
     * Takes a single inflated root view and its layout id and returns the generated binding, typed
     * as the common ViewDataBinding base; callers cast to the concrete class. The view and
     * bindingComponent are passed on unchanged to the chosen class's bind. An id with no case,
     * including the 0 that getLayoutId returns for an unknown tag, falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels in a switch must be compile-time constants, so every R.layout field used here
    // must be a final int. Two layouts can never share a case, because a duplicate label does not
    // compile. The order of the cases does not matter. This table and the tag table in getLayoutId
    // each list 113 layouts. A layout added to one belongs in the other, or a tag lookup will
    // yield an id that this method maps to null.
    switch(layoutId) {
                // Activity screens come first. Each case hands the view to one generated class,
                // and that class's name cannot always be derived from the layout name. For
                // example, activity_achievement goes to AchievementBinding with no "Activity"
                // prefix, while activity_authority goes to ActivityAuthorityBinding with the
                // prefix. Look up the class by the case label rather than by a naming rule.
                case R.layout.activity_achievement: {
          return AchievementBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_authority: {
          return ActivityAuthorityBinding.bind(view, bindingComponent);
        }
                // Here too the prefix is dropped: activity_avalon_game_hall binds through
                // AvalonGameHallBinding. Compare activity_game_hall below, which goes to
                // GameHallBinding, a separate class.
                case R.layout.activity_avalon_game_hall: {
          return AvalonGameHallBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_avalon_game_result: {
          return AvalonGameResultBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_avalon_match: {
          return ActivityAvalonMatchBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_avalon_play: {
          return ActivityAvalonPlayBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_avalon_team: {
          return ActivityAvalonTeamBinding.bind(view, bindingComponent);
        }
                // Two avalon activity layouts bind through shortened class names:
                // activity_avalon_team_setting uses TeamSettingBinding and
                // activity_avalon_tower_task uses TowerTaskBinding. Their siblings
                // activity_avalon_match, _play and _team keep the full ActivityAvalon prefix.
                case R.layout.activity_avalon_team_setting: {
          return TeamSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_avalon_tower_task: {
          return TowerTaskBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_bag_and_shop: {
          return BagAndShopBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_charm_detail: {
          return CharmDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_end_view: {
          return EndViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_friend: {
          return FriendBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_game_hall: {
          return GameHallBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_game_replay: {
          return GameReplayBinding.bind(view, bindingComponent);
        }
                // activity_loading binds through LoadingBinding, while activity_login and
                // activity_login_avalon bind through ActivityLoginBinding and LoginAvalonBinding.
                // The three prefixes differ even though the layouts are named alike.
                case R.layout.activity_loading: {
          return LoadingBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login: {
          return ActivityLoginBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_login_avalon: {
          return LoginAvalonBinding.bind(view, bindingComponent);
        }
                // The layout field and the binding class are spelled differently here. The link
                // between them lives only in this case label, so renaming either one means editing
                // this line and the matching tag in getLayoutId.
                case R.layout.activity_nocvice: {
          return ActivityNoviceBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_password: {
          return ActivityPasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_play: {
          return ActivityPlayBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_player_info: {
          return ActivityPlayerInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_player_info_recent_game: {
          return ActivityPlayerInfoRecentGameBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_player_info_record: {
          return ActivityPlayerInfoRecordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_purchase_identity: {
          return ActivityPurchaseIdentityBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_rank: {
          return ActivityRankBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_record: {
          return RegisterDialogBinding.bind(view, bindingComponent);
        }
                // activity_register binds through RegisterBinding. RegisterDialogBinding, just
                // above, is a separate class reached from a different layout id.
                case R.layout.activity_register: {
          return RegisterBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_report: {
          return ReportBinding.bind(view, bindingComponent);
        }
                // activity_select_server binds through SelectServerBinding, while
                // item_select_server and item_select_server_detail further down bind through
                // ItemSelectServerBinding and SelectServerDetailBinding. These are three different
                // classes for three different layouts.
                case R.layout.activity_select_server: {
          return SelectServerBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_show_video: {
          return ActivityShowVideoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_small_video: {
          return ActivitySmallVideoBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_small_video_detail: {
          return ActivitySmallVideoDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_sms: {
          return ActivitySmsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_system_setting: {
          return ActivitySystemSettingBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_team: {
          return ActivityTeamBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_web: {
          return ActivityWebBinding.bind(view, bindingComponent);
        }
                // Alert layouts follow, each with a binding class whose name mirrors the layout
                // name. For example, alert_rename goes to AlertRenameBinding.
                case R.layout.alert_achieve: {
          return AlertAchieveBinding.bind(view, bindingComponent);
        }
                case R.layout.alert_buy_video_effect: {
          return AlertBuyVideoEffectBinding.bind(view, bindingComponent);
        }
                case R.layout.alert_my_bag: {
          return AlertMyBagBinding.bind(view, bindingComponent);
        }
                case R.layout.alert_pay_selector: {
          return AlertPaySelectorBinding.bind(view, bindingComponent);
        }
                case R.layout.alert_ping_network: {
          return AlertPingNetworkBinding.bind(view, bindingComponent);
        }
                case R.layout.alert_rename: {
          return AlertRenameBinding.bind(view, bindingComponent);
        }
                // Popup and dialog layouts outside the alert_ group. Their bindings keep the
                // layout words too: buy_in_game_popupwindow goes to BuyInGamePopupwindowBinding
                // and dialog_avalon_search_room to DialogAvalonSearchRoomBinding.
                case R.layout.buy_in_game_popupwindow: {
          return BuyInGamePopupwindowBinding.bind(view, bindingComponent);
        }
                case R.layout.dialog_avalon_search_room: {
          return DialogAvalonSearchRoomBinding.bind(view, bindingComponent);
        }
                // Fragment layouts. Only fragment_review and fragment_shop_diamond keep the
                // Fragment prefix in their class names; the other three drop it.
                case R.layout.fragment_review: {
          return FragmentReviewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_shop_diamond: {
          return FragmentShopDiamondBinding.bind(view, bindingComponent);
        }
                // fragment_shop_props binds through ShopPropsBinding, while item_shop_props
                // further down binds through ShopPropsItemBinding. Swapping the two would hand a
                // view to a class built for the other layout.
                case R.layout.fragment_shop_props: {
          return ShopPropsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_shop_user: {
          return ShopUserBinding.bind(view, bindingComponent);
        }
                // fragment_watch_play goes to WatchPlayBinding, without the Fragment prefix.
                case R.layout.fragment_watch_play: {
          return WatchPlayBinding.bind(view, bindingComponent);
        }
                // The game_ views. game_effect_view binds through GameEffectBinding, which is a
                // different class from ItemGameEffectBinding and GameEffectTypeBinding used for
                // the item_game_effect rows.
                case R.layout.game_effect_view: {
          return GameEffectBinding.bind(view, bindingComponent);
        }
                // game_playingresult_popview maps to GamePlayingResultBinding, and
                // game_result_popview further on maps to GameResultPopviewBinding. The two result
                // layouts use differently shaped class names.
                case R.layout.game_playingresult_popview: {
          return GamePlayingResultBinding.bind(view, bindingComponent);
        }
                case R.layout.game_replay_voted_view: {
          return GameReplayVotedBinding.bind(view, bindingComponent);
        }
                case R.layout.game_report_view: {
          return GameReportBinding.bind(view, bindingComponent);
        }
                case R.layout.game_result_popview: {
          return GameResultPopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.game_share_video_view: {
          return GameShareVideoViewBinding.bind(view, bindingComponent);
        }
                case R.layout.game_tools_view: {
          return GameToolsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.game_turnpic_popview: {
          return GameTurnpicPopviewBinding.bind(view, bindingComponent);
        }
                // Item layouts begin here and run to item_wolf_conversation. As with the screens,
                // some classes keep the Item prefix and some do not.
                case R.layout.item_buy_diamonds: {
          return ItemBuyDiamondsBinding.bind(view, bindingComponent);
        }
                case R.layout.item_charm_detail: {
          return ItemCharmDetailBinding.bind(view, bindingComponent);
        }
                case R.layout.item_confirm_mate_member: {
          return ItemConfirmMateMemberBinding.bind(view, bindingComponent);
        }
                case R.layout.item_confirm_mate_role: {
          return ItemConfirmMateRoleBinding.bind(view, bindingComponent);
        }
                case R.layout.item_dailog_style_none: {
          return ItemDailogStyleNoneBinding.bind(view, bindingComponent);
        }
                case R.layout.item_end_user: {
          return ItemEndUserBinding.bind(view, bindingComponent);
        }
                case R.layout.item_friend_view: {
          return ItemFriendViewBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_effect: {
          return ItemGameEffectBinding.bind(view, bindingComponent);
        }
                // item_game_effect_type, item_game_gift_class and item_game_gifts drop both "Item"
                // and "Game" in their class names: GameEffectTypeBinding, GiftClassBinding and
                // GiftsBinding.
                case R.layout.item_game_effect_type: {
          return GameEffectTypeBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_gift_class: {
          return GiftClassBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_gifts: {
          return GiftsBinding.bind(view, bindingComponent);
        }
                // The replay content rows bind through ReplayContentBinding and
                // ReplayContentDetailBinding. The replay player rows right after keep the full
                // ItemGameReplay prefix.
                case R.layout.item_game_replay_content: {
          return ReplayContentBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_replay_content_detail: {
          return ReplayContentDetailBinding.bind(view, bindingComponent);
        }
                // Left and right replay players are separate layouts with separate binding
                // classes. A view inflated from one must be paired with its own id, not the other
                // side's.
                case R.layout.item_game_replay_left_player: {
          return ItemGameReplayLeftPlayerBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_replay_right_player: {
          return ItemGameReplayRightPlayerBinding.bind(view, bindingComponent);
        }
                case R.layout.item_game_replay_voted_player: {
          return ItemGameReplayVotedPlayerBinding.bind(view, bindingComponent);
        }
                case R.layout.item_play_message: {
          return ItemPlayMessageBinding.bind(view, bindingComponent);
        }
                case R.layout.item_play_nightaction: {
          return ItemPlayNightActionBinding.bind(view, bindingComponent);
        }
                case R.layout.item_player_info_charm: {
          return ItemPlayerInfoCharmBinding.bind(view, bindingComponent);
        }
                // The player-info item rows drop the Item prefix (PlayerInfoRecentGameBinding,
                // PlayerInfoRecordBinding). The activity layouts of the same names bind through
                // ActivityPlayerInfoRecentGameBinding and ActivityPlayerInfoRecordBinding, so the
                // prefix is what separates the row class from the screen class.
                case R.layout.item_player_info_recent_game: {
          return PlayerInfoRecentGameBinding.bind(view, bindingComponent);
        }
                case R.layout.item_player_info_record: {
          return PlayerInfoRecordBinding.bind(view, bindingComponent);
        }
                // item_props_diamond binds through PropsDiamondBinding, while item_props_user
                // keeps the prefix as ItemPropsUserBinding.
                case R.layout.item_props_diamond: {
          return PropsDiamondBinding.bind(view, bindingComponent);
        }
                case R.layout.item_props_user: {
          return ItemPropsUserBinding.bind(view, bindingComponent);
        }
                case R.layout.item_purchase_identity: {
          return ItemPurchaseIdentityBinding.bind(view, bindingComponent);
        }
                case R.layout.item_rank_view: {
          return ItemRankViewBinding.bind(view, bindingComponent);
        }
                // item_rank_viewbig and item_rank_view are separate layouts with separate classes,
                // ItemRankViewBigBinding and ItemRankViewBinding.
                case R.layout.item_rank_viewbig: {
          return ItemRankViewBigBinding.bind(view, bindingComponent);
        }
                case R.layout.item_realreport_view: {
          return ItemRealReportViewBinding.bind(view, bindingComponent);
        }
                // From here to item_select_server_detail, most row classes drop the Item prefix:
                // item_record_view goes to RecordViewBinding and item_role_view to
                // RoleViewBinding.
                case R.layout.item_record_view: {
          return RecordViewBinding.bind(view, bindingComponent);
        }
                case R.layout.item_report_view: {
          return ReportViewBinding.bind(view, bindingComponent);
        }
                case R.layout.item_review_discuss: {
          return ReviewDiscussBinding.bind(view, bindingComponent);
        }
                case R.layout.item_role_view: {
          return RoleViewBinding.bind(view, bindingComponent);
        }
                case R.layout.item_select_server: {
          return ItemSelectServerBinding.bind(view, bindingComponent);
        }
                case R.layout.item_select_server_detail: {
          return SelectServerDetailBinding.bind(view, bindingComponent);
        }
                // item_share_video, item_shop_props, item_small_video and item_team_main move the
                // Item word to the end of the class name, as in ShareVideoItemBinding.
                case R.layout.item_share_video: {
          return ShareVideoItemBinding.bind(view, bindingComponent);
        }
                case R.layout.item_shop_props: {
          return ShopPropsItemBinding.bind(view, bindingComponent);
        }
                case R.layout.item_small_video: {
          return SmallVideoItemBinding.bind(view, bindingComponent);
        }
                case R.layout.item_team_main: {
          return TeamMainItemBinding.bind(view, bindingComponent);
        }
                // The team replay player rows likewise end in Item
                // (TeamReplayLeftPlayerItemBinding). The game replay player rows above keep it at
                // the front.
                case R.layout.item_team_replay_left_player: {
          return TeamReplayLeftPlayerItemBinding.bind(view, bindingComponent);
        }
                case R.layout.item_team_replay_right_player: {
          return TeamReplayRightPlayerItemBinding.bind(view, bindingComponent);
        }
                case R.layout.item_team_top: {
          return ItemTeamTopBinding.bind(view, bindingComponent);
        }
                // item_tickets_view binds through ItemTicketsViewBinding, a different class from
                // TicketsViewBinding used for the tickets_view layout further down.
                case R.layout.item_tickets_view: {
          return ItemTicketsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.item_wolf_action: {
          return ItemWolfActionBinding.bind(view, bindingComponent);
        }
                case R.layout.item_wolf_conversation: {
          return ItemWolfConversationBinding.bind(view, bindingComponent);
        }
                // The remaining standalone views and popviews are mostly named after their
                // layouts, for example local_notification to LocalNotificationBinding.
                case R.layout.local_notification: {
          return LocalNotificationBinding.bind(view, bindingComponent);
        }
                case R.layout.popview_buy_car: {
          return PopviewBuyCarBinding.bind(view, bindingComponent);
        }
                case R.layout.share_popview: {
          return SharePopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.shop_confirm_popview: {
          return ShopConfirmPopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.show_gift_popview: {
          return ShowGiftPopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.team_replay_popup_window: {
          return TeamReplayPopupWindowBinding.bind(view, bindingComponent);
        }
                case R.layout.team_replay_voted_view: {
          return TeamReplayVotedViewBinding.bind(view, bindingComponent);
        }
                case R.layout.tickets_view: {
          return TicketsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.time_card_popview: {
          return TimeCardPopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.user_gift_popview: {
          return UserGiftPopviewBinding.bind(view, bindingComponent);
        }
                case R.layout.wolf_action_popview: {
          return WolfActionPopviewBinding.bind(view, bindingComponent);
        }
                // Last mapped layout. A new case must name an R.layout field that exists, or the
                // class will not compile. It also needs a tag entry in getLayoutId.
                case R.layout.wolf_conversation_popview: {
          return WolfConversationPopviewBinding.bind(view, bindingComponent);
        }
    }
    // Reached for any id without a case: 0, an id from another R class, or a layout that has no
    // generated binding here. Callers must check for null before casting.
    return null;
  }

  /**
   * Overload for a layout bound from several root views at once. It has the same parameters as the
   * single-view form, but the views come as an array.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // The switch has no case labels, so every layoutId falls straight through.
    switch(layoutId) {
        }
    // Every call to this overload returns null, whatever the array or id.
    return null;
  }

  /**
   * Turns a root view's tag into its layout id. Each tag is "layout/" plus the layout resource
   * name plus "_0". For example, "layout/activity_sms_0" returns R.layout.activity_sms, which
   * getDataBinder then binds through ActivitySmsBinding.
   */
  int getLayoutId(String tag) {
        // A Java switch on a null String throws NullPointerException. This guard lets a view with
        // no tag drop through to the 0 result instead.
        if (tag != null) {
      // A String switch compares with hashCode and then equals, so matching is exact and
      // case-sensitive. "layout/Activity_sms_0", "layout/activity_sms_1" or a missing "layout/"
      // prefix all miss and return 0.
      switch(tag) {
        // The entries are in no sorted order, and none is needed: the switch dispatches by hash,
        // not by position, and duplicate labels would not compile.
        case "layout/activity_small_video_detail_0": {
                      return com.zalterix.avalon.R.layout.activity_small_video_detail;
        }
        case "layout/wolf_action_popview_0": {
                      return com.zalterix.avalon.R.layout.wolf_action_popview;
        }
        case "layout/alert_achieve_0": {
                      return com.zalterix.avalon.R.layout.alert_achieve;
        }
        case "layout/user_gift_popview_0": {
                      return com.zalterix.avalon.R.layout.user_gift_popview;
        }
        case "layout/alert_buy_video_effect_0": {
                      return com.zalterix.avalon.R.layout.alert_buy_video_effect;
        }
        case "layout/item_team_top_0": {
                      return com.zalterix.avalon.R.layout.item_team_top;
        }
        case "layout/item_team_replay_right_player_0": {
                      return com.zalterix.avalon.R.layout.item_team_replay_right_player;
        }
        case "layout/item_play_message_0": {
                      return com.zalterix.avalon.R.layout.item_play_message;
        }
        case "layout/item_tickets_view_0": {
                      return com.zalterix.avalon.R.layout.item_tickets_view;
        }
        case "layout/activity_purchase_identity_0": {
                      return com.zalterix.avalon.R.layout.activity_purchase_identity;
        }
        case "layout/item_game_effect_type_0": {
                      return com.zalterix.avalon.R.layout.item_game_effect_type;
        }
        case "layout/item_review_discuss_0": {
                      return com.zalterix.avalon.R.layout.item_review_discuss;
        }
        case "layout/item_props_user_0": {
                      return com.zalterix.avalon.R.layout.item_props_user;
        }
        case "layout/fragment_watch_play_0": {
                      return com.zalterix.avalon.R.layout.fragment_watch_play;
        }
        case "layout/activity_sms_0": {
                      return com.zalterix.avalon.R.layout.activity_sms;
        }
        case "layout/activity_web_0": {
                      return com.zalterix.avalon.R.layout.activity_web;
        }
        case "layout/item_game_gifts_0": {
                      return com.zalterix.avalon.R.layout.item_game_gifts;
        }
        case "layout/activity_loading_0": {
                      return com.zalterix.avalon.R.layout.activity_loading;
        }
        case "layout/item_realreport_view_0": {
                      return com.zalterix.avalon.R.layout.item_realreport_view;
        }
        // Tags differ only where the layout names differ: "layout/activity_login_avalon_0" and
        // "layout/activity_login_0" are separate keys leading to separate ids.
        case "layout/activity_login_avalon_0": {
                      return com.zalterix.avalon.R.layout.activity_login_avalon;
        }
        case "layout/game_turnpic_popview_0": {
                      return com.zalterix.avalon.R.layout.game_turnpic_popview;
        }
        case "layout/game_share_video_view_0": {
                      return com.zalterix.avalon.R.layout.game_share_video_view;
        }
        case "layout/activity_game_replay_0": {
                      return com.zalterix.avalon.R.layout.activity_game_replay;
        }
        case "layout/activity_report_0": {
                      return com.zalterix.avalon.R.layout.activity_report;
        }
        case "layout/item_rank_view_0": {
                      return com.zalterix.avalon.R.layout.item_rank_view;
        }
        case "layout/activity_player_info_0": {
                      return com.zalterix.avalon.R.layout.activity_player_info;
        }
        case "layout/activity_player_info_record_0": {
                      return com.zalterix.avalon.R.layout.activity_player_info_record;
        }
        case "layout/item_buy_diamonds_0": {
                      return com.zalterix.avalon.R.layout.item_buy_diamonds;
        }
        case "layout/popview_buy_car_0": {
                      return com.zalterix.avalon.R.layout.popview_buy_car;
        }
        case "layout/item_confirm_mate_member_0": {
                      return com.zalterix.avalon.R.layout.item_confirm_mate_member;
        }
        case "layout/item_player_info_charm_0": {
                      return com.zalterix.avalon.R.layout.item_player_info_charm;
        }
        case "layout/game_effect_view_0": {
                      return com.zalterix.avalon.R.layout.game_effect_view;
        }
        case "layout/item_game_effect_0": {
                      return com.zalterix.avalon.R.layout.item_game_effect;
        }
        case "layout/buy_in_game_popupwindow_0": {
                      return com.zalterix.avalon.R.layout.buy_in_game_popupwindow;
        }
        case "layout/item_purchase_identity_0": {
                      return com.zalterix.avalon.R.layout.item_purchase_identity;
        }
        case "layout/item_game_gift_class_0": {
                      return com.zalterix.avalon.R.layout.item_game_gift_class;
        }
        case "layout/item_game_replay_left_player_0": {
                      return com.zalterix.avalon.R.layout.item_game_replay_left_player;
        }
        // Each returned id is the same R.layout constant used as a case label in getDataBinder.
        // The two switches stay linked only through these shared field names.
        case "layout/activity_avalon_play_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_play;
        }
        case "layout/activity_bag_and_shop_0": {
                      return com.zalterix.avalon.R.layout.activity_bag_and_shop;
        }
        case "layout/item_game_replay_right_player_0": {
                      return com.zalterix.avalon.R.layout.item_game_replay_right_player;
        }
        case "layout/activity_avalon_team_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_team;
        }
        case "layout/activity_player_info_recent_game_0": {
                      return com.zalterix.avalon.R.layout.activity_player_info_recent_game;
        }
        case "layout/activity_avalon_game_result_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_game_result;
        }
        case "layout/item_end_user_0": {
                      return com.zalterix.avalon.R.layout.item_end_user;
        }
        case "layout/item_team_main_0": {
                      return com.zalterix.avalon.R.layout.item_team_main;
        }
        case "layout/game_playingresult_popview_0": {
                      return com.zalterix.avalon.R.layout.game_playingresult_popview;
        }
        case "layout/game_report_view_0": {
                      return com.zalterix.avalon.R.layout.game_report_view;
        }
        case "layout/activity_login_0": {
                      return com.zalterix.avalon.R.layout.activity_login;
        }
        case "layout/activity_system_setting_0": {
                      return com.zalterix.avalon.R.layout.activity_system_setting;
        }
        case "layout/activity_game_hall_0": {
                      return com.zalterix.avalon.R.layout.activity_game_hall;
        }
        case "layout/wolf_conversation_popview_0": {
                      return com.zalterix.avalon.R.layout.wolf_conversation_popview;
        }
        case "layout/activity_avalon_game_hall_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_game_hall;
        }
        case "layout/local_notification_0": {
                      return com.zalterix.avalon.R.layout.local_notification;
        }
        case "layout/item_share_video_0": {
                      return com.zalterix.avalon.R.layout.item_share_video;
        }
        case "layout/item_friend_view_0": {
                      return com.zalterix.avalon.R.layout.item_friend_view;
        }
        case "layout/activity_end_view_0": {
                      return com.zalterix.avalon.R.layout.activity_end_view;
        }
        case "layout/activity_avalon_tower_task_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_tower_task;
        }
        case "layout/activity_avalon_team_setting_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_team_setting;
        }
        case "layout/activity_avalon_match_0": {
                      return com.zalterix.avalon.R.layout.activity_avalon_match;
        }
        case "layout/show_gift_popview_0": {
                      return com.zalterix.avalon.R.layout.show_gift_popview;
        }
        case "layout/item_select_server_detail_0": {
                      return com.zalterix.avalon.R.layout.item_select_server_detail;
        }
        case "layout/game_tools_view_0": {
                      return com.zalterix.avalon.R.layout.game_tools_view;
        }
        case "layout/item_game_replay_content_detail_0": {
                      return com.zalterix.avalon.R.layout.item_game_replay_content_detail;
        }
        // A tag that is a prefix of another, as "item_game_replay_content" is of
        // "item_game_replay_content_detail", causes no mix-up because whole strings are compared.
        case "layout/item_game_replay_content_0": {
                      return com.zalterix.avalon.R.layout.item_game_replay_content;
        }
        case "layout/alert_pay_selector_0": {
                      return com.zalterix.avalon.R.layout.alert_pay_selector;
        }
        case "layout/team_replay_popup_window_0": {
                      return com.zalterix.avalon.R.layout.team_replay_popup_window;
        }
        case "layout/activity_play_0": {
                      return com.zalterix.avalon.R.layout.activity_play;
        }
        case "layout/activity_rank_0": {
                      return com.zalterix.avalon.R.layout.activity_rank;
        }
        case "layout/item_props_diamond_0": {
                      return com.zalterix.avalon.R.layout.item_props_diamond;
        }
        case "layout/tickets_view_0": {
                      return com.zalterix.avalon.R.layout.tickets_view;
        }
        case "layout/activity_team_0": {
                      return com.zalterix.avalon.R.layout.activity_team;
        }
        case "layout/activity_charm_detail_0": {
                      return com.zalterix.avalon.R.layout.activity_charm_detail;
        }
        case "layout/item_player_info_recent_game_0": {
                      return com.zalterix.avalon.R.layout.item_player_info_recent_game;
        }
        case "layout/item_record_view_0": {
                      return com.zalterix.avalon.R.layout.item_record_view;
        }
        case "layout/share_popview_0": {
                      return com.zalterix.avalon.R.layout.share_popview;
        }
        case "layout/activity_achievement_0": {
                      return com.zalterix.avalon.R.layout.activity_achievement;
        }
        case "layout/time_card_popview_0": {
                      return com.zalterix.avalon.R.layout.time_card_popview;
        }
        case "layout/fragment_shop_props_0": {
                      return com.zalterix.avalon.R.layout.fragment_shop_props;
        }
        case "layout/activity_authority_0": {
                      return com.zalterix.avalon.R.layout.activity_authority;
        }
        case "layout/fragment_shop_diamond_0": {
                      return com.zalterix.avalon.R.layout.fragment_shop_diamond;
        }
        case "layout/activity_password_0": {
                      return com.zalterix.avalon.R.layout.activity_password;
        }
        case "layout/item_team_replay_left_player_0": {
                      return com.zalterix.avalon.R.layout.item_team_replay_left_player;
        }
        case "layout/item_report_view_0": {
                      return com.zalterix.avalon.R.layout.item_report_view;
        }
        case "layout/alert_rename_0": {
                      return com.zalterix.avalon.R.layout.alert_rename;
        }
        case "layout/alert_my_bag_0": {
                      return com.zalterix.avalon.R.layout.alert_my_bag;
        }
        case "layout/activity_small_video_0": {
                      return com.zalterix.avalon.R.layout.activity_small_video;
        }
        case "layout/item_charm_detail_0": {
                      return com.zalterix.avalon.R.layout.item_charm_detail;
        }
        case "layout/game_replay_voted_view_0": {
                      return com.zalterix.avalon.R.layout.game_replay_voted_view;
        }
        case "layout/item_shop_props_0": {
                      return com.zalterix.avalon.R.layout.item_shop_props;
        }
        case "layout/activity_show_video_0": {
                      return com.zalterix.avalon.R.layout.activity_show_video;
        }
        case "layout/item_rank_viewbig_0": {
                      return com.zalterix.avalon.R.layout.item_rank_viewbig;
        }
        case "layout/team_replay_voted_view_0": {
                      return com.zalterix.avalon.R.layout.team_replay_voted_view;
        }
        case "layout/item_play_nightaction_0": {
                      return com.zalterix.avalon.R.layout.item_play_nightaction;
        }
        case "layout/dialog_avalon_search_room_0": {
                      return com.zalterix.avalon.R.layout.dialog_avalon_search_room;
        }
        // The tag uses the layout's spelling, not the binding class's, because the tag text is
        // built from the layout resource name.
        case "layout/activity_nocvice_0": {
                      return com.zalterix.avalon.R.layout.activity_nocvice;
        }
        case "layout/fragment_review_0": {
                      return com.zalterix.avalon.R.layout.fragment_review;
        }
        case "layout/alert_ping_network_0": {
                      return com.zalterix.avalon.R.layout.alert_ping_network;
        }
        case "layout/item_select_server_0": {
                      return com.zalterix.avalon.R.layout.item_select_server;
        }
        case "layout/item_wolf_action_0": {
                      return com.zalterix.avalon.R.layout.item_wolf_action;
        }
        case "layout/item_player_info_record_0": {
                      return com.zalterix.avalon.R.layout.item_player_info_record;
        }
        case "layout/item_game_replay_voted_player_0": {
                      return com.zalterix.avalon.R.layout.item_game_replay_voted_player;
        }
        case "layout/item_confirm_mate_role_0": {
                      return com.zalterix.avalon.R.layout.item_confirm_mate_role;
        }
        case "layout/item_wolf_conversation_0": {
                      return com.zalterix.avalon.R.layout.item_wolf_conversation;
        }
        case "layout/fragment_shop_user_0": {
                      return com.zalterix.avalon.R.layout.fragment_shop_user;
        }
        case "layout/activity_select_server_0": {
                      return com.zalterix.avalon.R.layout.activity_select_server;
        }
        case "layout/item_dailog_style_none_0": {
                      return com.zalterix.avalon.R.layout.item_dailog_style_none;
        }
        case "layout/activity_register_0": {
                      return com.zalterix.avalon.R.layout.activity_register;
        }
        case "layout/activity_record_0": {
                      return com.zalterix.avalon.R.layout.activity_record;
        }
        case "layout/shop_confirm_popview_0": {
                      return com.zalterix.avalon.R.layout.shop_confirm_popview;
        }
        case "layout/item_small_video_0": {
                      return com.zalterix.avalon.R.layout.item_small_video;
        }
        case "layout/game_result_popview_0": {
                      return com.zalterix.avalon.R.layout.game_result_popview;
        }
        case "layout/activity_friend_0": {
                      return com.zalterix.avalon.R.layout.activity_friend;
        }
        // Last tag entry. A layout added to getDataBinder needs a tag here of the same
        // "layout/<name>_0" form, or views inflated from it resolve to 0.
        case "layout/item_role_view_0": {
                      return com.zalterix.avalon.R.layout.item_role_view;
        }
      }
    }
    // Returned for a null tag or any tag without a case. Android never assigns 0 as a resource id,
    // so 0 cannot be taken for a real layout, and getDataBinder returns null for it.
    return 0;
  }

  /**
   * Turns a variable id back into its name by indexing the VariableNames array.
   */
  String getVariableName(int localId) {
    // Both bounds are checked before indexing, so a bad id gives null rather than an
    // ArrayIndexOutOfBoundsException. For example, -1 and variableNames.length both return null, 0
    // returns "_all", and 1 returns "achievementVM". This line is the first to touch
    // VariableNames, so the first call also builds the array.
    return localId >= 0 && localId < VariableNames.variableNames.length ? VariableNames.variableNames[localId] : null;
  }
}
