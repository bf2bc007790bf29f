package com.belvoro.player.http;

import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.model.AllCollectMids;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.CacheTaskNumModel;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.model.CheckMissionModel;
import com.belvoro.player.model.CollectListDetailModel;
import com.belvoro.player.model.CommentAllModel;
import com.belvoro.player.model.CommentAudienceModel;
import com.belvoro.player.model.CommentHomeModel;
import com.belvoro.player.model.CommentHotDetailModel;
import com.belvoro.player.model.CommentModel;
import com.belvoro.player.model.CommentPersonDetailModel;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.DeviceInfoModel;
import com.belvoro.player.model.DownloadUrlModel;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.FeedBackRecordModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.GiftCardExchangeModel;
import com.belvoro.player.model.IdModel;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.MovieCategoryListModel;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieCommentListModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieHomeListModel;
import com.belvoro.player.model.MovieListAllModel;
import com.belvoro.player.model.MovieListDetailModel;
import com.belvoro.player.model.MovieListHomeModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.MsgCentModel;
import com.belvoro.player.model.PreOrderModel;
import com.belvoro.player.model.PreViewDetailModel;
import com.belvoro.player.model.PreviewHomeModel;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.PushMovieNumModel;
import com.belvoro.player.model.RecommendHomeModel;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.model.SearchDefaultWord;
import com.belvoro.player.model.SearchKeyModel;
import com.belvoro.player.model.SearchResultListModel;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.model.SeasonAndInfoModel;
import com.belvoro.player.model.SeasonAndListModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.model.TidbitsHomeModel;
import com.belvoro.player.model.UserAddressInfoModel;
import com.belvoro.player.model.UserConfig;
import com.belvoro.player.model.UserMovieTypeModel;
import com.belvoro.player.model.UserOtherInfoModel;
import com.belvoro.player.model.VerifyCodeModel;
import com.belvoro.player.model.VideoBaseInfoModel;
import com.belvoro.player.model.WatchRecordModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 用于定义http 请求的API
 */

public interface MovieApiService {
    //region 影片

    //获取指定影片的基础信息
    @GET("index.php?m=movlib&c=movie&a=summary")
    Observable<BaseResponseModel<MovieDetailModel>> getMovieSummary(@QueryMap Map<String, Object> params);

    //获取指定影片的预告信息
    @GET("index.php?m=movlib&c=movie&a=prevue")
    Observable<BaseResponseModel<PreViewDetailModel>> getPreviewDetail(@QueryMap Map<String, Object> params);

    //获取预告片首页信息 弃用
    @Deprecated
    @GET("index.php?m=movlib&c=video&a=prevueV2")
    Observable<BaseResponseModel<PreviewHomeModel>> getPreviewHomeV2(@QueryMap Map<String, Object> params);

    //获取系列影片的视频信息
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=seasonvideo")
    Observable<BaseResponseModel<SeasonAndInfoModel>> getSeasonVideoInfo(@QueryMap Map<String, Object> params);

    //获取指定影片的花絮信息 弃用
    @Deprecated
    @GET("index.php?m=movlib&c=video&a=sidelightsV2")
    Observable<BaseResponseModel<TidbitsHomeModel>> getSidelightsHome(@QueryMap Map<String, Object> params);

    //点赞影片
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=like")
    Observable<BaseResponseModel<StatusModel>> toggleMovieLike(@FieldMap(encoded = true) Map<String, Object> params);

    //获取影片的评论
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=critic")
    Observable<BaseResponseModel<List<CommentModel>>> getMovieCritics(@QueryMap Map<String, Object> params);

    //评论影片
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=comment")
    Observable<BaseResponseModel<StatusModel>> postComment(@FieldMap(encoded = true) Map<String, Object> params);

    //完成影片
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=finish")
    Observable<BaseResponseModel<StatusModel>> finishMovie(@FieldMap(encoded = true) Map<String, Object> params);

    //标记想看
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=search&a=wannaSee")
    Observable<BaseResponseModel<StatusModel>> markWannaSee(@FieldMap(encoded = true) Map<String, Object> params);

    //收藏影片预告
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=addMov")
    Observable<BaseResponseModel<StatusModel>> addMovieToFav(@FieldMap(encoded = true) Map<String, Object> params);

    //喜欢影片
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=likeMovie")
    Observable<BaseResponseModel<StatusModel>> likeMovie(@FieldMap(encoded = true) Map<String, Object> params);

    //移除影片预告收藏
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=rmMov")
    Observable<BaseResponseModel<StatusModel>> removeMovieFromFav(@FieldMap(encoded = true) Map<String, Object> params);

    //获取影片花絮
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=video")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getMovieVideos(@QueryMap Map<String, Object> params);

    //获取影片推荐
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=recom")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getRecommendedMovies(@QueryMap Map<String, Object> params);

    //获取系列影片列表
    @Deprecated
    @GET("index.php?m=movlib&c=movie&a=season")
    Observable<BaseResponseModel<SeasonAndListModel>> getSeasonList(@QueryMap Map<String, Object> params);

    //获取影片观看历史
    @GET("index.php?m=movlib&c=movie&a=movhis")
    Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getMovieHistory(@QueryMap(encoded = true) Map<String, Object> params);

    //获取影片历史
    @GET("index.php?m=movlib&c=movie&a=movhis")
    Observable<BaseResponseModel<ListPageModel<WatchRecordModel>>> getWatchHistory(@QueryMap(encoded = true) Map<String, Object> params);

    //获取影片下载地址
    @GET("index.php?m=movlib&c=movie&a=getDownAddress")
    Observable<BaseResponseModel<DownloadUrlSingleModel>> getDownloadAddress(@QueryMap(encoded = true) Map<String, Object> params);

    //添加下载记录
    @GET("index.php?m=movlib&c=movie&a=addDownRecord")
    Observable<BaseResponseModel<StatusModel>> addDownloadRecord(@QueryMap(encoded = true) Map<String, Object> params);

    //批量获取下载地址
    @GET("index.php?m=movlib&c=movie&a=downmp")
    Observable<BaseResponseModel<List<DownloadUrlModel>>> getDownloadUrls(@QueryMap(encoded = true) Map<String, Object> params);

    //获取指定影片的播放地址
    @GET("index.php?m=movlib&c=movie&a=addr")
    Observable<BaseResponseModel<VideoBaseInfoModel>> getVideoAddress(@QueryMap Map<String, Object> params);

    //删除影片播放历史
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=movHisRm")
    Observable<BaseResponseModel<StatusModel>> removeMovieHistory(@FieldMap(encoded = true) Map<String, Object> params);

    //上传影片播放历史
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=uploadMovHis")
    Observable<BaseResponseModel<StatusModel>> uploadMovieHistory(@FieldMap(encoded = true) Map<String, Object> params);

    //获取影片推荐
    @GET("index.php?m=movlib&c=movie&a=mrecom")
    Observable<BaseResponseModel<List<RelationMovieModel>>> getMovieRecommendations(@QueryMap(encoded = true) Map<String, Object> params);

    //获取影片喜欢的电影列表
    @GET("index.php?m=movlib&c=movie&a=getMidsLike")
    Observable<BaseResponseModel<AllCollectMids>> getAllCollectMids(@QueryMap(encoded = true) Map<String, Object> params);

    //记录播放进度
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=movie&a=progress")
    Observable<BaseResponseModel<StatusModel>> updateProgress(@FieldMap(encoded = true) Map<String, Object> params);

    //获取推荐首页
    @GET("index.php?m=movlib&c=mainpage&a=discovery")
    Observable<BaseResponseModel<RecommendHomeModel>> getRecommendHome(@QueryMap Map<String, Object> params);

    //获取发现页预告列表
    @GET("index.php?m=movlib&c=mainpage&a=discovery")
    Observable<BaseResponseModel<ListPageModel<PrevueModel>>> getDiscoveryPrevues(@QueryMap Map<String, Object> params);

    //影片分类
    @GET("index.php?m=movlib&c=mainpage&a=category")
    Observable<BaseResponseModel<List<MovieTagModel>>> getMovieCategories(@QueryMap Map<String, Object> params);

    //影片推荐首页
    @GET("index.php?m=movlib&c=mainpage&a=home")
    Observable<BaseResponseModel<MovieListHomeModel>> getMovieHome(@QueryMap Map<String, Object> params);

    //推荐搜索
    @GET("index.php?m=movlib&c=search&a=recomSearch")
    Observable<BaseResponseModel<List<SearchKeyModel>>> getRecommendedSearchKeys(@QueryMap(encoded = true) Map<String, Object> params);

    //默认搜索内容
    @GET("index.php?m=movlib&c=search&a=defaultSearch")
    Observable<BaseResponseModel<SearchDefaultWord>> getDefaultSearchWord(@QueryMap(encoded = true) Map<String, Object> params);

    //获取推荐搜索
    @GET("index.php?m=movlib&c=search&a=getRecomSearch")
    Observable<BaseResponseModel<SearchResultListModel>> getRecommendedSearchResults(@QueryMap(encoded = true) Map<String, Object> params);

    //热门搜索结果
    @GET("index.php?m=movlib&c=search&a=searchHot")
    Observable<BaseResponseModel<List<SearchResultModel>>> getHotSearchResults(@QueryMap(encoded = true) Map<String, Object> params);

    //更新用户搜索项
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=search&a=updateUserSearch")
    Observable<BaseResponseModel<StatusModel>> updateUserSearch(@FieldMap(encoded = true) Map<String, Object> params);

    //全局搜索
    @GET("index.php?m=movlib&c=search&a=globalSearch")
    Observable<BaseResponseModel<SearchResultListModel>> globalSearch(@QueryMap(encoded = true) Map<String, Object> params);

    //标签喜好
    @GET("index.php?m=movlib&c=mainpage&a=tagFavor")
    Observable<BaseResponseModel<List<CategoryMovieListModel>>> getTagFavorites(@QueryMap(encoded = true) Map<String, Object> params);

    //影片收藏
    @GET("index.php?m=movlib&c=mainpage&a=favor")
    Observable<BaseResponseModel<List<MovieListItemModel>>> getFavorMovies(@QueryMap Map<String, Object> params);

    //影片合集首页  弃用
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=index")
    Observable<BaseResponseModel<MovieHomeListModel>> getMovieListHome(@QueryMap Map<String, Object> params);

    //影片合集全站
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=allV2")
    Observable<BaseResponseModel<MovieListAllModel>> getAllMovieLists(@QueryMap Map<String, Object> params);

    //得到推荐影片
    @GET("index.php?m=movlib&c=mainpage&a=tag")
    Observable<BaseResponseModel<MovieCategoryListModel>> getTaggedMovieList(@QueryMap Map<String, Object> params);

    //搜索列表
    @GET("index.php?m=movlib&c=search&a=searchList")
    Observable<BaseResponseModel<List<String>>> getSearchList(@QueryMap(encoded = true) Map<String, Object> params);

    //得到影片引导
    @GET("index.php?m=movlib&c=mainpage&a=guide")
    Observable<BaseResponseModel<List<String>>> getGuideList(@QueryMap(encoded = true) Map<String, Object> params);

    //获取用户点赞全集
    @GET("index.php?m=movlib&c=movie&a=getMidsLike")
    Observable<BaseResponseModel<List<List<Integer>>>> getLikedMidLists(@QueryMap(encoded = true) Map<String, Object> params);

    //得到推荐收藏系列
    @GET("index.php?m=movlib&c=mainpage&a=recomfav")
    Observable<BaseResponseModel<List<MovieCategoryModel>>> getRecommendedFavs(@QueryMap Map<String, Object> params);

    //得到文章信息
    @GET("index.php?m=movlib&c=article&a=ArticleInfo")
    Observable<BaseResponseModel<ArticleInfoModel>> getArticleInfo(@QueryMap(encoded = true) Map<String, Object> params);
    //endregion

    //region 影评

    //获取指定影片的首条影评
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=movieCriticInfo")
    Observable<BaseResponseModel<CommentHotDetailModel>> getMovieCriticDetail(@QueryMap Map<String, Object> params);

    //获取指定影片的影评列表
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=movieCriticInfoV2")
    Observable<BaseResponseModel<MovieCommentListModel>> getMovieCriticDetailV2(@QueryMap(encoded = true) Map<String, Object> params);

    //点赞影评
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=critic&a=commonlike")
    Observable<BaseResponseModel<StatusModel>> likeCommonCritic(@FieldMap(encoded = true) Map<String, Object> params);

    //获取全部影评首页
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=allHotCriticsV2")
    Observable<BaseResponseModel<CommentHomeModel>> getAllHotCommentsHome(@QueryMap Map<String, Object> params);

    //获取全部影评  弃用
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=allHotCritics")
    Observable<BaseResponseModel<CommentAllModel>> getAllHotCritics(@QueryMap Map<String, Object> params);

    //点赞影评页面的热门点赞
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=critic&a=criticlike")
    Observable<BaseResponseModel<StatusModel>> likeCritic(@FieldMap(encoded = true) Map<String, Object> params);

    //获取系列影评首页
    @Deprecated
    @GET("index.php?m=movlib&c=critic&a=talktogether")
    Observable<BaseResponseModel<CommentAudienceModel>> getTalkTogetherComments(@QueryMap Map<String, Object> params);

    //获取指定影评人的影评列表
    @Deprecated
    @GET("index.php?m=movlib&c=staff&a=staffIndex")
    Observable<BaseResponseModel<CommentPersonDetailModel>> getCommentPersonDetail(@QueryMap Map<String, Object> params);

//endregion

    //region 选角

    //获取演职人员详情
    @GET("index.php?m=movlib&c=staff&a=staffIndex")
    Observable<BaseResponseModel<ActorDetailModel>> getActorDetail(@QueryMap Map<String, Object> params);

//endregion

    //region 活动

    //获取系统配置
    @GET("index.php?m=belvoro&c=login&a=getConfigure")
    Observable<BaseResponseModel<UserConfig>> getUserConfig(@QueryMap(encoded = true) Map<String, Object> params);

    //获取签到数据
    @Deprecated
    @GET("index.php?m=belvoro&c=account&a=checkMission")
    Observable<BaseResponseModel<CheckMissionModel>> checkMission(@QueryMap(encoded = true) Map<String, Object> params);

    //领取任务奖励
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=getMissionReward")
    Observable<BaseResponseModel<StatusModel>> receiveMissionReward(@FieldMap(encoded = true) Map<String, Object> params);

    //获取免费特权
    @Deprecated
    @GET("index.php?m=belvoro&c=user&a=probation")
    Observable<BaseResponseModel<StatusModel>> getProbation(@QueryMap(encoded = true) Map<String, Object> params);

    //提交发现数据
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=uploadDiscovery")
    Observable<BaseResponseModel<StatusModel>> uploadDiscovery(@FieldMap(encoded = true) Map<String, Object> params);

    //获取租借列表
    @GET("index.php?m=order&c=orders&a=getRentList")
    Observable<BaseResponseModel<RentListModel>> getRentList(@QueryMap(encoded = true) Map<String, Object> params);

    //获取租借价格
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=getCouponPrice")
    Observable<BaseResponseModel<RentCouponPriceModel>> getCouponPrice(@FieldMap(encoded = true) Map<String, Object> params);

    //下单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=createOrder")
    Observable<BaseResponseModel<PreOrderModel>> createOrder(@FieldMap(encoded = true) Map<String, Object> params);

    //获取更多券
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=getMoreCoupon")
    Observable<BaseResponseModel<List<CouponsModel>>> getMoreCoupons(@FieldMap(encoded = true) Map<String, Object> params);

    //获取不可支付订单
    @FormUrlEncoded
    @POST("index.php?m=order&c=orders&a=noPayOrder")
    Observable<BaseResponseModel<StatusModel>> getNoPayOrder(@FieldMap(encoded = true) Map<String, Object> params);

    //礼品卡兑换
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=gift")
    Observable<BaseResponseModel<GiftCardExchangeModel>> exchangeGiftCard(@FieldMap(encoded = true) Map<String, Object> params);

    //检查设备占用
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=checkOwner")
    Observable<BaseResponseModel<StatusModel>> checkDeviceOwner(@FieldMap(encoded = true) Map<String, Object> params);

    //删除设备
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=configure&a=delDevice")
    Observable<BaseResponseModel<StatusModel>> deleteDevice(@FieldMap(encoded = true) Map<String, Object> params);
//endregion

    //region 用户

    //获取优惠券
    @GET("index.php?m=belvoro&c=account&a=coupon")
    Observable<BaseResponseModel<List<CouponsModel>>> getCoupons(@QueryMap(encoded = true) Map<String, Object> params);

    //获取设备列表
    @GET("index.php?m=belvoro&c=configure&a=getDevice")
    Observable<BaseResponseModel<List<DeviceInfoModel>>> getDeviceList(@QueryMap(encoded = true) Map<String, Object> params);

    //帐户登录
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=login")
    Observable<BaseResponseModel<LoginUserModel>> loginUser(@FieldMap(encoded = true) Map<String, Object> params);

    //帐户退出登录
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=logout")
    Observable<BaseResponseModel<StatusModel>> logout(@FieldMap(encoded = true) Map<String, Object> params);

    //提交登录令牌
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=login&a=token")
    Observable<BaseResponseModel<StatusModel>> updateToken(@FieldMap(encoded = true) Map<String, Object> params);

    //常用问题
    @GET("index.php?m=belvoro&c=account&a=commonProblem")
    Observable<BaseResponseModel<List<FeedBackRecordModel>>> getCommonProblems(@QueryMap(encoded = true) Map<String, Object> params);

    //获取帐户信息
    @GET("index.php?m=belvoro&c=user&a=info")
    Observable<BaseResponseModel<LoginUserModel>> getUserInfo(@QueryMap(encoded = true) Map<String, Object> params);

    //验证码帐户注册
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=regist")
    Observable<BaseResponseModel<LoginUserModel>> registerUser(@FieldMap(encoded = true) Map<String, Object> params);

    //检查帐户
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=checkUserId")
    Observable<BaseResponseModel<StatusModel>> checkUserId(@FieldMap(encoded = true) Map<String, Object> params);

    //第三方帐户注册
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=thirdPartRegister")
    Observable<BaseResponseModel<LoginUserModel>> registerThirdParty(@FieldMap(encoded = true) Map<String, Object> params);

    //第三方帐户绑定
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=operateBind")
    Observable<BaseResponseModel<LoginUserModel>> bindThirdPartyAccount(@FieldMap(encoded = true) Map<String, Object> params);

    //第三方帐户登录
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=thirdpart&a=thirdPartLogin")
    Observable<BaseResponseModel<LoginUserModel>> loginThirdParty(@FieldMap(encoded = true) Map<String, Object> params);

    //激活应用
    @FormUrlEncoded
    @POST("index.php?m=common&c=common&a=active")
    Observable<BaseResponseModel<IdModel>> activateApp(@FieldMap(encoded = true) Map<String, Object> params);

    //检查应用更新
    @GET("index.php?m=common&c=common&a=checkVersion")
    Observable<BaseResponseModel<AppInfoModel>> checkAppVersion(@QueryMap Map<String, Object> params);

    //获取服务器时间
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=getTime")
    Observable<BaseResponseModel<StatusModel>> getServerTime(@FieldMap(encoded = true) Map<String, Object> params);

    //获取租借记录
    @GET("index.php?m=belvoro&c=account&a=orderhis")
    Observable<BaseResponseModel<List<RentRecordModel>>> getRentRecords(@QueryMap(encoded = true) Map<String, Object> params);

    //影片收藏夹
    @GET("index.php?m=movlib&c=fav&a=favInfo")
    Observable<BaseResponseModel<List<MovieListItemModel>>> getFavInfo(@QueryMap Map<String, Object> params);

    //影片收藏
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=collectFav")
    Observable<BaseResponseModel<StatusModel>> collectFav(@FieldMap(encoded = true) Map<String, Object> params);

    //获取影片收藏
    @GET("index.php?m=movlib&c=fav&a=movlist")
    Observable<BaseResponseModel<ListPageModel<MovieListItemModel>>> getFavMovieList(@QueryMap(encoded = true) Map<String, Object> params);

    //修改收藏夹封面
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=modifyCover")
    Observable<BaseResponseModel<StatusModel>> modifyFavCover(@FieldMap(encoded = true) Map<String, Object> params);

    //点赞收藏夹
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=likeFav")
    Observable<BaseResponseModel<StatusModel>> likeFavEdit(@FieldMap(encoded = true) Map<String, Object> params);

    //修改收藏夹名称
    @Deprecated
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=modifyName")
    Observable<BaseResponseModel<StatusModel>> modifyFavName(@FieldMap(encoded = true) Map<String, Object> params);

    //获取收藏夹列表
    @Deprecated
    @GET("index.php?m=movlib&c=fav&a=favlist")
    Observable<BaseResponseModel<List<MineCollectListItem>>> getFavList(@QueryMap Map<String, Object> params);

    //创建收藏夹
    @FormUrlEncoded
    @POST("index.php?m=movlib&c=fav&a=createfav")
    Observable<BaseResponseModel<MineCollectListItem>> createFav(@FieldMap(encoded = true) Map<String, Object> params);

    //得到收藏夹文件列表
    @Deprecated
    @GET("index.php?m=movlib&c=movlist&a=getFavFileList")
    Observable<BaseResponseModel<MovieListDetailModel>> getFavFileList(@QueryMap Map<String, Object> params);

    //得到收藏系列文件列表
    @GET("index.php?m=movlib&c=movlist&a=getFavFileListV2")
    Observable<BaseResponseModel<CollectListDetailModel>> getFavFileListV2(@QueryMap(encoded = true) Map<String, Object> params);

    //请求验证码
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=authcode")
    Observable<BaseResponseModel<VerifyCodeModel>> requestAuthCode(@FieldMap(encoded = true) Map<String, Object> params);

    //绑定手机
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=rebindMobile")
    Observable<BaseResponseModel<StatusModel>> rebindMobile(@FieldMap(encoded = true) Map<String, Object> params);

    //反馈
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=feedBack")
    Observable<BaseResponseModel<StatusModel>> submitFeedBack(@FieldMap(encoded = true) Map<String, Object> params);

    //修改昵称
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=nickname")
    Observable<BaseResponseModel<StatusModel>> updateNickname(@FieldMap(encoded = true) Map<String, Object> params);

    //更改头像
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=avatar")
    Observable<BaseResponseModel<StatusModel>> uploadAvatar(@FieldMap(encoded = true) Map<String, Object> params);

    //获取地址信息
    @GET("index.php?m=belvoro&c=account&a=getAdress")
    Observable<BaseResponseModel<UserAddressInfoModel>> getAddress(@QueryMap(encoded = true) Map<String, Object> params);

    //获取用户偏好类型
    @Deprecated
    @GET("index.php?m=belvoro&c=user&a=getDeplevel")
    Observable<BaseResponseModel<UserMovieTypeModel>> getUserLevel(@QueryMap(encoded = true) Map<String, Object> params);

    //获取影片介绍
    @GET("index.php?m=movlib&c=movie&a=intremov")
    Observable<BaseResponseModel<UserMovieTypeModel>> getMovieIntroduction(@QueryMap(encoded = true) Map<String, Object> params);

    //更新用户偏好影片类型
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=user&a=intremov")
    Observable<BaseResponseModel<StatusModel>> updateUserMovieType(@FieldMap Map<String, Object> params);

    //得到消息中心
    @GET("index.php?m=belvoro&c=account&a=getAllMessage")
    Observable<BaseResponseModel<MsgCentModel>> getMessageCenter(@QueryMap(encoded = true) Map<String, Object> params);

    //得到推荐消息
    @GET("index.php?m=belvoro&c=account&a=getAllMessage")
    Observable<BaseResponseModel<ListPageModel<RecommendMsgModel>>> getRecommendMessages(@QueryMap(encoded = true) Map<String, Object> params);

    //绑定地址
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=bindAdress")
    Observable<BaseResponseModel<StatusModel>> bindAddress(@FieldMap(encoded = true) Map<String, Object> params);

    //发送邮件
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=sendEmail")
    Observable<BaseResponseModel<StatusModel>> sendEmail(@FieldMap(encoded = true) Map<String, Object> params);

    //获取用户信息
    @GET("index.php?m=belvoro&c=account&a=getUserDetail")
    Observable<BaseResponseModel<UserOtherInfoModel>> getUserDetail(@QueryMap(encoded = true) Map<String, Object> params);

    //删除用户消息
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=delUserMessage")
    Observable<BaseResponseModel<StatusModel>> deleteUserMessage(@FieldMap(encoded = true) Map<String, Object> params);

    //获取反馈记录
    @GET("index.php?m=belvoro&c=account&a=feedBackRecord")
    Observable<BaseResponseModel<List<FeedBackRecordModel>>> getFeedBackRecords(@QueryMap(encoded = true) Map<String, Object> params);

    //绑定邮箱
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=bindEmail")
    Observable<BaseResponseModel<StatusModel>> bindEmail(@FieldMap(encoded = true) Map<String, Object> params);

    //已读消息
    @GET("index.php?m=belvoro&c=user&a=readMsg")
    Observable<BaseResponseModel<StatusModel>> markMessageRead(@QueryMap(encoded = true) Map<String, Object> params);

    //完善用户资料
    @FormUrlEncoded
    @POST("index.php?m=belvoro&c=account&a=completeDetail")
    Observable<BaseResponseModel<StatusModel>> completeUserDetail(@FieldMap(encoded = true) Map<String, Object> params);

    //获取推送消息数目
    @GET("index.php?m=belvoro&c=Account&a=getPushMovieNum")
    Observable<BaseResponseModel<PushMovieNumModel>> getPushMovieCount(@QueryMap(encoded = true) Map<String, Object> params);

    //获取缓存任务数目
    @GET("index.php?m=belvoro&c=user&a=getDownloadNum")
    Observable<BaseResponseModel<CacheTaskNumModel>> getDownloadNum(@QueryMap(encoded = true) Map<String, Object> params);

    //关于我们
    @GET("index.php?m=belvoro&c=account&a=aboutUs")
    Observable<BaseResponseModel<AboutUsConfig>> getAboutUs(@QueryMap(encoded = true) Map<String, Object> params);

    //endregion

    //region 动态信息

    //搜索信息
    @GET
    Observable<BaseResponseModel<List<SearchResultModel>>> getByUrl(@Url String url, @QueryMap(encoded = true) Map<String, Object> params);

    //发出信息
    @FormUrlEncoded
    @POST
    Observable<BaseResponseModel<StatusModel>> postByUrl(@Url String url, @FieldMap(encoded = true) Map<String, Object> params);

    //上传文件状态
    @Multipart
    @POST
    Observable<BaseResponseModel<FileUploadStatusModel>> uploadFileStatusToUrl(@Url String url, @PartMap Map<String, RequestBody> params,
                                                                               @Part MultipartBody.Part partFile);

    //上传文件
    @Multipart
    @POST
    Observable<BaseResponseModel<StatusModel>> uploadFileToUrl(@Url String url, @PartMap Map<String, RequestBody> params,
                                                               @Part MultipartBody.Part partFile);
    //endregion

}
