/*
 * Declares the Retrofit contract for project work: projects, members, contracts, offers,
 * engineering logs and comments, cameras, weather, streets, design and document files, and
 * sharing. Every method POSTs its single @Body argument to a fixed path and returns a cold
 * Observable of BaseResponse wrapping the payload type, so no request is sent until a caller
 * subscribes. Request types are shared between endpoints: NewProjectRequest feeds both add and
 * edit, ProjectQueryRequest both the list query and queryByLngLat, and EngineeringRequest both the
 * engineering list and the camera token. Changing one of these request classes therefore changes
 * several calls at once.
 */
package app.api.project;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;
import com.brarotia.insite.domain.main.project.CommonwordsQueryRequest;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.domain.main.project.EzvizListRequest;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailByLngLatBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryLatlngBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.domain.main.project.ProjectStatusRequest;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.StreetBean;
import com.brarotia.insite.domain.main.project.contract.ContractBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailBean;
import com.brarotia.insite.domain.main.project.contract.ContractDetailRequest;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.contract.ContractListRequest;
import com.brarotia.insite.domain.main.project.contract.ContractRequest;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.CommonTagTitle;
import com.brarotia.insite.domain.main.project.daily.CommonwordsQuery;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.domain.main.project.daily.DailyTemplate;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.EzivzAccessToken;
import com.brarotia.insite.domain.main.project.daily.EzvizAddCamerBean;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;
import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePosterInfoBean;
import com.brarotia.insite.domain.share.SharePosterInfoRequest;
import com.brarotia.insite.ui.main.standard.project.daily.bean.EzvizBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProjectApi {
    /**
     * 添加项目
     */
    @POST("api/v1/saas/project/add")
    Observable<BaseResponse<NewProjectBean>> addProject(@Body NewProjectRequest request);
    /**
     * 编辑项目
     */
    @POST("api/v1/saas/project/edit")
    Observable<BaseResponse<NewProjectBean>> editProject(@Body NewProjectRequest request);

    /**
     * 项目列表查询
     */
    @POST("api/v1/saas/project/query")
    Observable<BaseResponse<ProjectQueryBean>> queryProjects(@Body ProjectQueryRequest request);
    /**
     * 人员查询
     */
    @POST("api/v1/saas/projectuser/query")
    Observable<BaseResponse<ContactABean>> queryProjectUsers(@Body ContactARequest request);

    /**
     * 查询用户项目总数
     */
    @POST("api/v1/saas/project/queryProjectCount")
    Observable<BaseResponse<String>> queryProjectCount(@Body EmptyRequest request);

    /**
     * 查询项目名称或项目编码是否存在
     */
    @POST("api/v1/saas/project/queryProjectNameOrCodeExist")
    Observable<BaseResponse<String>> queryProjectNameOrCodeExist(@Body EmptyRequest request);

    /**
     * 编辑项目状态
     */
    @POST("api/v1/saas/project/editStatus")
    Observable<BaseResponse<NewProjectBean>> editProjectStatus(@Body ProjectStatusRequest request);

    /**
     * 查询用户名下项目名称或项目编码相似的项目
     */
    @POST("api/v1/saas/project/queryProjectNameOrCodeLike")
    Observable<BaseResponse<List<QueryProjectExistBean>>> queryProjectNameOrCodeLike(@Body QueryProjectExistRequest request);

    /**
     * 查询项目数量
     */
    @POST("api/v1/saas/project/queryNum")
    Observable<BaseResponse<QueryNumBean>> queryProjectNum(@Body QueryNumRequest request);

    /**
     * 获取项目分享内容
     */
    @POST("api/v1/saas/share/app/getShareContent")
    Observable<BaseResponse<SharePictureBean>> getSharePicture(@Body SharePictureRequest request);

    /**
     * 导出项目
     */
    @POST("api/v1/saas/project/exportProject")
    Observable<BaseResponse<String>> exportProject(@Body EmptyRequest request);

    /**
     * 查询项目 (小程序)
     */
    @POST("api/v1/saas/project/queryProjectWeChatMini")
    Observable<BaseResponse<String>> queryProjectWeChatMini(@Body EmptyRequest request);

    /**
     * 获取项目详情 (小程序)
     */
    @POST("api/v1/saas/project/getProjectDetailWeChatMini")
    Observable<BaseResponse<String>> getProjectDetailWeChatMini(@Body EmptyRequest request);








    /**
     * 合同详情查询
     */
    @POST("api/v1/saas/projectcontract/get")
    Observable<BaseResponse<ContractDetailBean>> getContract(@Body ContractDetailRequest request);

    /**
     * 合同列表查询
     */
    @POST("api/v1/saas/projectcontract/query")
    Observable<BaseResponse<ContractListBean>> queryContracts(@Body ContractListRequest request);

    /**
     * 查询合同数量和总金额
     */
    @POST("api/v1/saas/projectcontract/queryNumAndSumMoney")
    Observable<BaseResponse<ContractBean>> queryContractSummary(@Body ContractRequest request);
    /**
     * 工程树状型查询
     */
    @POST("api/v1/saas/engineering/tree")
    Observable<BaseResponse<EngineeringTreeBean>> getEngineeringTree(@Body EngineeringTreeRequest request);

    /**
     * 分页查询工程日志
     */
    @POST("api/v1/saas/engineering/daily/app/pageList")
    Observable<BaseResponse<DailyPageBean>> listDailies(@Body DailyPageRequest request);
    /**
     * 查看工程日志的具体详情
     */
    @POST("api/v1/saas/engineering/daily/app/get")
    Observable<BaseResponse<DailyDetailBean>> getDaily(@Body DailyDetailRequest request);
    /**
     * 生成日志的分享图片
     */
    @POST("api/v1/saas/engineering/daily/app/generateSharePicture")
    Observable<BaseResponse<DailyShareBean>> generateDailySharePicture(@Body DailyShareRequest request);
    /**
     * 分页查询评论
     */
    @POST("api/v1/saas/comment/app/pageList")
    Observable<BaseResponse<CommentListBean>> listComments(@Body CommentPageRequest request);
    /**
     * 发表评论
     */
    @POST("api/v1/saas/comment/app/push")
    Observable<BaseResponse<CommentBean>> pushComment(@Body CommentRequest request);
    /**
     * 发布工程日志
     */
    @POST("api/v1/saas/engineering/daily/app/push")
    Observable<BaseResponse<DailyPageBean>> pushDaily(@Body NewDailyRequest request);
    /**
     * 获取工程列表
     */
    @POST("api/v1/saas/engineering/list")
    Observable<BaseResponse<EngineeringBean>> listEngineering(@Body EngineeringRequest request);
    /**
     * 获取萤石云token
     */
    @POST("/api/v1/saas/ezviz/token")
    Observable<BaseResponse<EzivzAccessToken>> getEzvizToken(@Body EngineeringRequest request);
    /**
     * 获取摄像机设备列表
     */
    @POST("/api/v1/saas/ezviz/device/list")
    Observable<BaseResponse<List<EzvizBean>>> listEzvizDevices(@Body EzvizListRequest request);
    /**
     * 添加摄像机
     */
    @POST("/api/v1/saas/ezviz/device/add")
    Observable<BaseResponse<EzvizDeleteAndAddCamer>> addEzvizDevice(@Body EzvizAddCamerBean request);
    /**
     * 删除摄像机设备
     */
    @POST("/api/v1/saas/ezviz/device/delete")
    Observable<BaseResponse<EzvizDeleteAndAddCamer>> deleteEzvizDevice(@Body EzvizDeleteCamerRequest request);

    /**
     * 天气
     */
    @POST("api/v1/saas/weather/baidu")
    Observable<BaseResponse<WeatherBean>> getWeather(@Body WeatherRequest request);

    /**
     * 设计资料列表查询
     */
    @POST("api/v1/saas/projectfile/queryDesignFiles")
    Observable<BaseResponse<DesignBean>> queryDesignFiles(@Body DesignRequest request);

    /**
     * 获取街道数据
     */
    @POST("api/v1/saas/systemaddr/getStreet")
    Observable<BaseResponse<List<StreetBean>>> getStreets(@Body EmptyRequest request);
    /**
     * 获取模板数据
     */
    @POST("/api/v1/saas/daily/template/getDailyTemplate")
    Observable<BaseResponse<DailyTemplate>> getDailyTemplate(@Body EmptyRequest request);
    /**
     * 获取日志标签数据
     */
    @POST("/api/v1/saas/daily/label/query")
    Observable<BaseResponse<List<CommonTagTitle>>> listDailyLabels(@Body EmptyRequest request);
    /**
     * 获取常用词数据
     */
    @POST("/api/v1/saas/daily/commonwords/query")
    Observable<BaseResponse<List<CommonwordsQuery>>> queryCommonwords(@Body CommonwordsQueryRequest request);

    /**
     * 根据经纬度查询项目.
     */
    @POST("/api/v1/saas/project/queryByLngLat")
    Observable<BaseResponse<ProjectQueryLatlngBean>> queryProjectByLngLat(@Body ProjectQueryRequest latlngrequest);

    /**
     * 获取项目详情
     */
    @POST("api/v1/saas/project/get")
    Observable<BaseResponse<ProjectDetailBean>> getProject(@Body ProjectDetailRequest detailRequest);

    /**
     * 获取项目详情通过经纬度
     */
    @POST("api/v1/saas/project/getByLngLat")
    Observable<BaseResponse<ProjectDetailBean>> getProjectByLngLat(@Body ProjectDetailByLngLatBean detailbylnglatRequest);

    /**
     * 更新分享次数
     */
    @POST("api/v1/saas/share/app/updateShareNum")
    Observable<BaseResponse<List<ShareNumBack>>> updateShareNum(@Body ShareNumRequest shareNumRequest);



    /**
     * 获取分享海报信息
     */
    @POST("api/v1/saas/share/app/getHtmlNew")
    Observable<BaseResponse<SharePosterInfoBean>> getSharePosterInfo(@Body SharePosterInfoRequest request);

    /**
     * 报价详情查询
     */
    @POST("api/v1/saas/projectquote/get")
    Observable<BaseResponse<OfferDetailBean>> getOffer(@Body OfferDetailRequest request);

    /**
     * 报价列表查询
     */
    @POST("api/v1/saas/projectquote/query")
    Observable<BaseResponse<OfferListBean>> queryOffers(@Body OfferListRequest request);

    /**
     * 单据资料查询
     */
    @POST("api/v1/saas/projectfile/queryDocumentsFiles")
    Observable<BaseResponse<ReceiptsBean>> queryReceipts(@Body ReceiptsRequest request);

    /**
     * 查询报价数量和总金额
     */
    @POST("api/v1/saas/projectquote/queryNumAndSumMoney")
    Observable<BaseResponse<OfferBean>> queryOfferSummary(@Body OfferRequest request);

}
