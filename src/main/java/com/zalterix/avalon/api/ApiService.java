/*
 * Declares the HTTP calls the client makes, as a Retrofit interface whose methods become request
 * builders once a Retrofit instance creates an implementation of it. Most calls post URL-encoded
 * forms to paths under v1.0, which are resolved against that instance's base URL. A few calls
 * instead use absolute URLs, plain GETs or multipart uploads. Every method returns an RxJava 1
 * Observable, so the same Retrofit instance needs a call adapter for rx.Observable and a converter
 * that turns response bodies into the model beans. Many calls send a userNo field together with a
 * cookie field, and since the interface holds no state, callers supply both on every call.
 */
package com.zalterix.avalon.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.zalterix.avalon.model.AchievementEntity;
import com.zalterix.avalon.model.AdvertiseBean;
import com.zalterix.avalon.model.BaseBean;
import com.zalterix.avalon.model.CharmDetailBean;
import com.zalterix.avalon.model.CreateRoomBean;
import com.zalterix.avalon.model.FocusBean;
import com.zalterix.avalon.model.FriendBean;
import com.zalterix.avalon.model.FriendMessageBean;
import com.zalterix.avalon.model.GameConfigBean;
import com.zalterix.avalon.model.InfoBean;
import com.zalterix.avalon.model.ItemPlayerInfoRecentGameBean;
import com.zalterix.avalon.model.MsgBean;
import com.zalterix.avalon.model.PropsBean;
import com.zalterix.avalon.model.PushURLBean;
import com.zalterix.avalon.model.RankBean;
import com.zalterix.avalon.model.RankDetailsBean;
import com.zalterix.avalon.model.RankProBean;
import com.zalterix.avalon.model.RealReportBean;
import com.zalterix.avalon.model.RecordBean;
import com.zalterix.avalon.model.RecordDetailsBean;
import com.zalterix.avalon.model.ReportBean;
import com.zalterix.avalon.model.ReportResultBean;
import com.zalterix.avalon.model.SelectServerBean;
import com.zalterix.avalon.model.ServerInfoBean;
import com.zalterix.avalon.model.ShowVideoPropsInfoBean;
import com.zalterix.avalon.model.SignHeadiconBean;
import com.zalterix.avalon.model.SignMessageBean;
import com.zalterix.avalon.model.SignMsgBean;
import com.zalterix.avalon.model.SignResultBean;
import com.zalterix.avalon.model.TucaoPropsBean;
import com.zalterix.avalon.model.UsePropBean;
import com.zalterix.avalon.model.UserInfoBean;
import com.zalterix.avalon.model.UserLadderBean;
import com.zalterix.avalon.model.UserLoginedBean;
import com.zalterix.avalon.model.UserPropsInfoBean;
import com.zalterix.avalon.model.UserRegisterBean;
import com.zalterix.avalon.model.VersionBean;
import com.zalterix.avalon.model.VideoListBean;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The order of methods has no effect on behaviour; each method's own annotations fully define its
 * request.
 */
public interface ApiService {

     @FormUrlEncoded
     @POST("v1.0/getServer.php")
     Observable<ServerInfoBean> getServerInfo(@Field("minVersion") String minVersion);

     @FormUrlEncoded
     @POST("v1.0/getUserPropsInfo.php")
     Observable<UserPropsInfoBean> getUserPropsInfo(@Field("userNo") String userNo,
                                             @Field("cookie") String cookie);

     /**
      * Sends selfUserNo as a separate field beside userNo, so the user being viewed and the
      * requesting user travel independently; the signature allows both to carry the same value.
      */
     @FormUrlEncoded
     @POST("v1.0/getCharmDetailList.php")
     Observable<CharmDetailBean> getCharmDetailList(@Field("userNo") String userNo,
                                             @Field("cookie") String cookie,
                                             @Field("selfUserNo") String selfUserNo);

     /**
      * Shares login.php with loginByWeixin, so nothing in the path tells them apart; they differ
      * only in which form fields they send, and type is passed through as given.
      */
     @FormUrlEncoded
     @POST("v1.0/login.php")
     Observable<UserLoginedBean> login(@Field("loginName") String loginName,
                                @Field("loginPwd") String loginPwd,
                                @Field("type") String type,
                                @Field("cookie") String cookie);

     /**
      * Counts such as userBuyNum are typed as String, so callers format numbers themselves; for
      * example, 3 is encoded as userBuyNum=3 in the body.
      */
     @FormUrlEncoded
     @POST("v1.0/buyProps.php")
     Observable<UsePropBean> buyProps(@Field("userNo") String userNo,
                               @Field("propsNo") String propsNo,
                               @Field("userBuyNum") String userBuyNum,
                               @Field("type") String type,
                               @Field("cookie") String cookie);

    /**
     * Plain-form registration; registerUserWithPic posts to the same path as multipart, with an
     * image part and no userHeadIcon field.
     */
    @FormUrlEncoded
    @POST("v1.0/reg.php")
    Observable<UserRegisterBean> registerUser(@Field("loginName") String loginName, @Field("loginPwd") String loginPwd,
                                  @Field("udid") String udid, @Field("userName") String userName,
                                  @Field("weixinOpenId") String weixinOpenId,
                                  @Field("userHeadIcon") String userHeadIcon);

    /**
     * Field names mix snake_case (use_no, gamerecord_no, report_user_no) with camelCase
     * (serverType), and each must match the annotation exactly, since the body is built from those
     * strings.
     */
    @FormUrlEncoded
    @POST("v1.0/reportUser.php")
    Observable<ReportResultBean> reportUser(@Field("use_no") String use_no, @Field("gamerecord_no") String gamerecord_no,
                                  @Field("type") String type,
                                  @Field("report_user_no") String report_user_no,
                                  @Field("note") String note, @Field("cookie") String cookie,
                                  @Field("serverType") String serverType);

    @FormUrlEncoded
    @POST("https://api.example/Werewolf/Apns/push_friend_one.php")
    Observable<MsgBean> pushFriendOne(@Field("userNo") String userNo, @Field("luckynumber") String luckynumber,
                                  @Field("userName") String userName,
                                  @Field("nickname") String nickname,
                                  @Field("inviteNo") String inviteNo,
                                  @Field("room") String room,
                                  @Field("pwd") String pwd,
                                  @Field("serverid") String serverid);

    /**
     * Posts to the same absolute endpoint as uploadAudioStats, and the two are told apart only by
     * their fields: videoFPS and videoBit here, against audioFPS, videoFPS and totalBit there.
     * Times and rates are strings the caller formats.
     */
    @FormUrlEncoded
    @POST("http://metrics.example/upload/")
    Observable<BaseBean> uploadVideoStats(@Field("userNo") String userNo, @Field("model") String model,
                                  @Field("version") String version, @Field("videoFPS") String videoFPS,
                                  @Field("videoBit") String videoBit,
                                  @Field("startTime") String startTime,
                                  @Field("finishTime") String finishTime,
                                  @Field("roomNo") String roomNo,
                                  @Field("style") String style, @Field("type") String type,
                                  @Field("url") String url);
    /**
     * Sends eleven fields in the video call's shape plus one more, because audioFPS and totalBit
     * replace videoBit while videoFPS is kept.
     */
    @FormUrlEncoded
    @POST("http://metrics.example/upload/")
    Observable<BaseBean> uploadAudioStats(@Field("userNo") String userNo, @Field("model") String model,
                                  @Field("version") String version, @Field("audioFPS") String audioFPS,
                                  @Field("videoFPS") String videoFPS, @Field("totalBit") String totalBit,
                                  @Field("startTime") String startTime,
                                  @Field("finishTime") String finishTime,
                                  @Field("roomNo") String roomNo,
                                  @Field("style") String style, @Field("type") String type,
                                  @Field("url") String url);

    /**
     * Puts device details, username, password and wechatkey in one form. Parameter wechatKey is
     * sent as lowercase wechatkey, while DeviceName, SystemVersion and Model keep their capitals
     * exactly as written. isAndroid is a string, so its encoding is the caller's choice.
     */
    @FormUrlEncoded
    @POST("v1.0/selectServer.php")
    Observable<SelectServerBean> selectServer(@Field("userNo") String userNo, @Field("server") String server,
                                        @Field("DeviceName") String DeviceName,
                                        @Field("SystemVersion") String SystemVersion,
                                        @Field("Model") String Model, @Field("bvrs") String bvrs,
                                        @Field("udid") String udid, @Field("deviceToken") String deviceToken,
                                        @Field("idfa") String idfa, @Field("isAndroid") String isAndroid,
                                        @Field("username") String username,
                                        @Field("password") String password,
                                        @Field("wechatkey") String wechatKey);

    /**
     * The query string is part of the relative path, so Retrofit appends it as written; a GET has
     * no form body, so no fields are sent.
     */
    @GET("version.php?isDownHttps=1")
    Observable<VersionBean> getVersion();

    /**
     * getRankData and getRankProData send the same single serverType field but parse into
     * different beans, RankBean and RankProBean.
     */
    @FormUrlEncoded
    @POST("v1.0/getRankData.php")
    Observable<RankBean> getRankData(@Field("serverType") String serverType);

    @FormUrlEncoded
    @POST("v1.0/getGameConfig.php")
    Observable<GameConfigBean> getGameConfig(@Field("minVersion") String minVersion,
                                      @Field("userNo") String userNo);

    /**
     * The Java parameter focusNo is sent as the field friendNo; deleteFriend and addFriend use the
     * same mapping.
     */
    @FormUrlEncoded
    @POST("v1.0/sendFriendMessage.php")
    Observable<SignResultBean> sendFriendMessage(@Field("userNo") String userNo,
                                      @Field("friendNo") String focusNo,
                                      @Field("cookie") String cookie);

    @FormUrlEncoded
    @POST("v1.0/getUserInfo.php")
    Observable<UserInfoBean> getUserInfo(@Field("userNo") String userNo,
                                  @Field("cookie") String cookie,
                                  @Field("selfUserNo") String selfUserNo,
                                  @Field("serverType") String serverType);

    /**
     * Uses login.php like login, but sends weixinOpenId, headicon, userName and udid instead of
     * loginName, loginPwd and cookie; type is passed through as given.
     */
    @FormUrlEncoded
    @POST("v1.0/login.php")
    Observable<UserLoginedBean> loginByWeixin(@Field("weixinOpenId") String weixinOpenId,
                                @Field("headicon") String headicon,
                                @Field("userName") String userName,
                                @Field("udid") String udid,
                                @Field("type") String type);

    /**
     * Uses an absolute URL as pushFriendOne does, but sends no inviteNo or nickname, and the
     * parameter serverId goes out as lowercase serverid.
     */
    @FormUrlEncoded
    @POST("https://api.example/Werewolf/Apns/push_friends.php")
    Observable<MsgBean> pushFriends(@Field("userName") String userName,
                                       @Field("userNo") String userNo,
                                       @Field("room") String room,
                                       @Field("pwd") String pwd,
                                       @Field("luckynumber") String luckynumber,
                                       @Field("serverid") String serverId);

    /**
     * Several parameters are renamed on the wire: userNo becomes user_no, serverType becomes
     * server_type, videoUrl becomes url and videoSpeakerNo becomes video_user_no.
     */
    @FormUrlEncoded
    @POST("v1.0/videoShare.php")
    Observable<SignMessageBean> shareVideo(@Field("user_no") String userNo,
                                       @Field("cookie") String cookie,
                                       @Field("game_no") String game_no,
                                       @Field("server_type") String serverType,
                                       @Field("url") String videoUrl,
                                       @Field("video_user_no") String videoSpeakerNo,
                                       @Field("msg") String msg);

    @FormUrlEncoded
    @POST("v1.0/getRankProData.php")
    Observable<RankProBean> getRankProData(@Field("serverType") String serverType);

    @FormUrlEncoded
    @POST("v1.0/getFriendMessage.php")
    Observable<FriendMessageBean> getFriendMessages(@Field("userNo") String userNo,
                                             @Field("cookie") String cookie);

    @FormUrlEncoded
    @POST("v1.0/deleteFriend.php")
    Observable<SignResultBean> deleteFriend(@Field("userNo") String userNo,
                                      @Field("friendNo") String focusNo,
                                      @Field("cookie") String cookie);

    /**
     * Like getUserInfo, sends both userNo and selfUserNo along with serverType, but orders
     * serverType before selfUserNo in the body.
     */
    @FormUrlEncoded
    @POST("v1.0/getRecordList.php")
    Observable<RecordBean> getRecordList(@Field("userNo") String userNo,
                                       @Field("cookie") String cookie,
                                       @Field("serverType") String serverType,
                                       @Field("selfUserNo") String selfUserNo);

    @POST("v1.0/getRealtimeReport.php")
    Observable<RealReportBean> getRealReport();

    /**
     * Sends userNo with no cookie field, unlike most calls that name a user.
     */
    @FormUrlEncoded
    @POST("v1.0/getFriends.php")
    Observable<FriendBean> getFriends(@Field("userNo") String userNo);

    @FormUrlEncoded
    @POST("v1.0/getUserLadder.php")
    Observable<UserLadderBean> getUserLadder(@Field("userNo") String userNo,
                                           @Field("cookie") String cookie);

    /**
     * Shares payProps.php with changeNickName, which adds a userNewName field; without that field
     * the request carries only userNo, propsNo and cookie.
     */
    @FormUrlEncoded
    @POST("v1.0/payProps.php")
    Observable<UsePropBean> payProps(@Field("userNo") String userNo,
                                     @Field("propsNo") String propsNo,
                                     @Field("cookie") String cookie);
    /**
     * The parameter focusState is sent as the field state, and focusNo is sent as friendNo.
     */
    @FormUrlEncoded
    @POST("v1.0/addFriend.php")
    Observable<SignResultBean> addFriend(@Field("userNo") String userNo,
                               @Field("friendNo") String focusNo,
                               @Field("state") String focusState,
                               @Field("cookie") String cookie);

    /**
     * getAdvertise and getInfo each send one isTencent field whose Java name is s; the value is
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("v1.0/getAdvertise.php")
    Observable<AdvertiseBean> getAdvertise(@Field("isTencent") String s);
    @FormUrlEncoded
    @POST("v1.0/getNoticeState.php")
    Observable<SignResultBean> getNoticeState(@Field("userNo") String userNo,
                               @Field("cookie") String cookie);

    @FormUrlEncoded
    @POST("v1.0/getCreateRoomProps.php")
    Observable<CreateRoomBean> getCreateRoomProps(@Field("userNo") String userNo,
                               @Field("propsNo") String propsNo,
                               @Field("cookie") String cookie);
    /**
     * Declares selfUserNo before userNo, and Retrofit writes form fields in parameter order, so
     * the encoded body starts with selfUserNo.
     */
    @FormUrlEncoded
    @POST("v1.0/getRankDetails.php")
    Observable<RankDetailsBean> getRankDetails(@Field("selfUserNo") String selfUserNo,
                               @Field("userNo") String userNo,
                               @Field("cookie") String cookie,
                               @Field("serverType") String serverType);

    @FormUrlEncoded
    @POST("v1.0/info.php")
    Observable<InfoBean> getInfo(@Field("isTencent") String s);


    @FormUrlEncoded
    @POST("v1.0/getTucaoProps.php")
    Observable<TucaoPropsBean> getTucaoProps(@Field("userNo") String userNo,
                                            @Field("cookie") String cookie);

    /**
     * The Java parameter platform is sent as the field type.
     */
    @FormUrlEncoded
    @POST("v1.0/updateDailyMissionState.php")
    Observable<MsgBean> updateDailyMissionState(@Field("type") String platform,
                                   @Field("userNo") String userNo,
                                   @Field("cookie") String cookie);

    /**
     * Posts to payProps.php like payProps, adding userNewName (from parameter userName) between
     * propsNo and cookie; for example, userNo=7, propsNo=2, userName=abc and cookie=c encode as
     * userNo=7&propsNo=2&userNewName=abc&cookie=c.
     */
    @FormUrlEncoded
    @POST("v1.0/payProps.php")
    Observable<UsePropBean> changeNickName(@Field("userNo") String userNo,
                                   @Field("propsNo") String propsNo,
                                    @Field("userNewName") String userName,
                                   @Field("cookie") String cookie);

    /**
     * Sends only userName, with neither userNo nor cookie in the form.
     */
    @FormUrlEncoded
    @POST("v1.0/getNickNameEnable.php")
    Observable<BaseBean> checkNickNameEnable(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("v1.0/getPushURL.php")
    Observable<PushURLBean> getPushUrl(@Field("userNo") String userNo,
                                    @Field("cookie") String cookie,
                                    @Field("videoType") String videoType);

    /**
     * Uses gameNo here, where shareVideo sends game_no; each endpoint's annotation alone fixes the
     * spelling.
     */
    @FormUrlEncoded
    @POST("v1.0/getRecordDetails.php")
    Observable<RecordDetailsBean> getRecordDetails(@Field("userNo") String userNo,
                                 @Field("gameNo") String gameNo,
                                 @Field("cookie") String cookie,
                                 @Field("serverType") String serverType);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * isAndroid is sent as a string here, as it is in selectServer.
     */
    @FormUrlEncoded
    @POST("v1.0/getShowVideoPropsInfo_test.php")
    Observable<ShowVideoPropsInfoBean> getShowVideoPropsInfo(@Field("userNo") String userNo,
                                                      @Field("cookie") String cookie,
                                                      @Field("isAndroid") String isAndroid);

    /**
     * Sends otherUserNo beside userNo and cookie, with type passed through as given.
     */
    @FormUrlEncoded
    @POST("v1.0/getShareVideodb.php")
    Observable<VideoListBean> getShareVideos(@Field("userNo") String userNo,
                                                          @Field("cookie") String cookie,
                                                          @Field("type") String type,
                                                          @Field("otherUserNo") String otherUserNo);

    /**
     * Needs only shareNo; no user number or cookie field is sent.
     */
    @FormUrlEncoded
    @POST("v1.0/updatePlayTimes.php")
    Observable<SignResultBean> updatePlayTimes(@Field("shareNo") String shareNo);

    /**
     * Declares selfUserNo before cookie, whereas getUserInfo sends cookie before selfUserNo; this
     * changes only the order of fields in the body, not their names.
     */
    @FormUrlEncoded
    @POST("v1.0/getUserRoles.php")
    Observable<ItemPlayerInfoRecentGameBean> getUserRoles(@Field("userNo") String userNo,@Field("selfUserNo") String selfUserNo,@Field("cookie") String cookie);

    /**
     * getMyFocus, getFocusList and getFocusMessages take identical fields and all parse into
     * FriendBean, differing only in path; lastNo and pageNum are strings the caller converts, so
     * 20 is sent as pageNum=20.
     */
    @FormUrlEncoded
    @POST("v1.0/getMyFocus.php")
    Observable<FriendBean> getMyFocus(@Field("userNo") String userNo,
                               @Field("cookie") String cookie,
                               @Field("lastNo") String lastNo,
                               @Field("pageNum") String pageNum);
    @FormUrlEncoded
    @POST("v1.0/getUserAchievement.php")
    Observable<AchievementEntity> getUserAchievement(@Field("userNo") String userNo,
                                                       @Field("selfUserNo") String selfUserNo,
                                                       @Field("cookie") String cookie);

    @FormUrlEncoded
    @POST("v1.0/getFocusList.php")
    Observable<FriendBean> getFocusList(@Field("userNo") String userNo,
                               @Field("cookie") String cookie,
                               @Field("lastNo") String lastNo,
                               @Field("pageNum") String pageNum);

    @FormUrlEncoded
    @POST("v1.0/getFocusMsg.php")
    Observable<FriendBean> getFocusMessages(@Field("userNo") String userNo,
                               @Field("cookie") String cookie,
                               @Field("lastNo") String lastNo,
                               @Field("pageNum") String pageNum);

    @FormUrlEncoded
    @POST("v1.0/focus.php")
    Observable<FocusBean> focusUser(@Field("userNo") String userNo,
                             @Field("focusNo") String focusNo,
                             @Field("type") String type,
                             @Field("cookie") String cookie);

    /**
     * Posts the same four fields to focus.php as focusUser, with cookie second instead of fourth.
     * That reorders the encoded body but leaves every field name and value as before.
     */
    @FormUrlEncoded
    @POST("v1.0/focus.php")
    Observable<FocusBean> focusUserReordered(@Field("userNo") String userNo,
                             @Field("cookie") String cookie,
                             @Field("focusNo") String focusNo,
                             @Field("type") String type);

    /**
     * Retrofit writes each part name inside name="..." in Content-Disposition, so this name closes
     * the quoted userPic and appends filename="userPic.png", which turns the part into a file
     * field. The user number part is named user_no, and every part is a RequestBody the caller
     * builds, the cookie included.
     */
    @Multipart
    @POST("v1.0/uploadHeadImage.php")
    Observable<SignMsgBean> uploadHeadImage(@retrofit2.http.Part("userPic\"; filename=\"userPic.png\"") RequestBody headicon,
                                     @Part("user_no") RequestBody userId,
                                     @Part("cookie")RequestBody cookie);

    /**
     * Uses the same image part as uploadHeadImage, but names the user number part userNo rather
     * than user_no and parses the reply into SignHeadiconBean.
     */
    @Multipart
    @POST("v1.0/uploadSharePic.php")
    Observable<SignHeadiconBean> uploadSharePic(@retrofit2.http.Part("userPic\"; filename=\"userPic.png\"") RequestBody headicon,
                                     @Part("userNo") RequestBody userId,
                                     @Part("cookie")RequestBody cookie);

    /**
     * A plain GET with no parameters, so it needs neither a user number nor a cookie.
     */
    @GET("v1.0/getPropsInfo.php")
    Observable<PropsBean> getPropsInfo();

    /**
     * Multipart form of registration: every value is a RequestBody the caller creates, so plain
     * strings must be wrapped first. Unlike registerUser, there is no userHeadIcon field, because
     * the image itself is sent as the first part.
     */
    @Multipart
    @POST("v1.0/reg.php")
    Observable<UserRegisterBean> registerUserWithPic(
                                     @Part("userPic\"; filename=\"userPic.png\"") RequestBody headicon,
                                     @Part("loginName") RequestBody loginName,
                                     @Part("loginPwd") RequestBody loginPwd,
                                     @Part("udid") RequestBody udid, @Part("userName") RequestBody userName,
                                     @Part("weixinOpenId") RequestBody weixinOpenId);

    /**
     * Sends the same empty-body POST to the same path as getRealReport, but the reply is read
     * through ReportBean.
     */
    @POST("v1.0/getRealtimeReport.php")
    Observable<ReportBean> getRealtimeReport();



}
