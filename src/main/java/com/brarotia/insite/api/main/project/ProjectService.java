/*
 * Declares the Retrofit POST endpoints behind the project screens. They cover street lookup,
 * project search, creation, editing, status changes and counts, project contacts, engineering
 * lists and trees, and daily logs with comments, weather and share posters. They also cover design
 * and receipt files, contracts and quotes. Every call posts its request object as the body to a
 * path relative to the base URL and returns an Observable of BaseResponse, whose payload is a
 * bean, a list of beans or a raw String. Several Java overloads share a name (query, get and
 * queryNumAndSumMoney) but reach different paths.
 */
package com.brarotia.insite.api.main.project;

import com.brarotia.base.io.request.BaseResponse;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.error.QueryNumBean;
import com.brarotia.insite.domain.error.QueryNumRequest;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectDetailRequest;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.domain.main.project.ProjectStatusRequest;
import com.brarotia.insite.domain.main.project.QueryProjectExistBean;
import com.brarotia.insite.domain.main.project.QueryProjectExistRequest;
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
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyPageRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Overloads resolve at compile time on the static type of the argument. For query, a
 * ContractListRequest posts to the contract path, an OfferListRequest to the quote path, a
 * ContactARequest to the project-user path and a ProjectQueryRequest to the project path. A bare
 * null argument would not compile, because the call would be ambiguous. add and edit both take a
 * NewProjectRequest and return a NewProjectBean, differing only by path, and editStatus returns
 * the same bean. dailyPush handles both new and edited logs and returns a DailyPageBean.
 */
public interface ProjectService {

    //获取街道列表
    @POST("api/v1/saas/systemaddr/getStreet")
    Observable<BaseResponse<List<StreetBean>>> getStreet(@Body EmptyRequest request);

    //app-模糊查询项目名称或项目编号
    @POST("api/v1/saas/project/queryProjectNameOrCodeLike")
    Observable<BaseResponse<List<QueryProjectExistBean>>> queryProjectNameOrCodeLike(@Body QueryProjectExistRequest request);

    //查询项目名称是否存在
    @POST("api/v1/saas/project/queryProjectNameOrCodeExist")
    Observable<BaseResponse<String>> queryProjectNameOrCodeExist(@Body EmptyRequest request);

    //app-添加项目
    @POST("api/v1/saas/project/add")
    Observable<BaseResponse<NewProjectBean>> add(@Body NewProjectRequest request);

    //编辑项目
    @POST("api/v1/saas/project/edit")
    Observable<BaseResponse<NewProjectBean>> edit(@Body NewProjectRequest request);

    //Android 查询项目
    @POST("api/v1/saas/project/query")
    Observable<BaseResponse<ProjectQueryBean>> query(@Body ProjectQueryRequest request);

    //app-获取项目详情
    @POST("api/v1/saas/project/get")
    Observable<BaseResponse<ProjectDetailBean>> get(@Body ProjectDetailRequest request);

    //app-项目-创建导出项目的excel
    @POST("api/v1/saas/project/exportProject")
    Observable<BaseResponse<String>> exportProject(@Body EmptyRequest request);

    //app-小程序二维码 生成接口
    @POST("api/v1/saas/project/queryProjectWeChatMini")
    Observable<BaseResponse<String>> queryProjectWeChatMini(@Body EmptyRequest request);

    //app-小程序二维码 广告图生成接口
    @POST("api/v1/saas/project/getProjectDetailWeChatMini")
    Observable<BaseResponse<String>> getProjectDetailWeChatMini(@Body EmptyRequest request);

    //获取项目数量
    @POST("api/v1/saas/project/queryProjectCount")
    Observable<BaseResponse<String>> queryProjectCount(@Body EmptyRequest request);

    //app-添加项目-小程序申报/修改/完成
    @POST("api/v1/saas/project/editStatus")
    Observable<BaseResponse<NewProjectBean>> editStatus(@Body ProjectStatusRequest request);

    //app-项目联系人-查询项目联系人列表
    @POST("api/v1/saas/projectuser/query")
    Observable<BaseResponse<ContactABean>> query(@Body ContactARequest request);

    //工程分页列表
    @POST("api/v1/saas/engineering/list")
    Observable<BaseResponse<EngineeringBean>> engineeringList(@Body EngineeringRequest request);

    //app-获取项目下工程树
    @POST("api/v1/saas/engineering/tree")
    Observable<BaseResponse<EngineeringTreeBean>> engineeringTree(@Body EngineeringTreeRequest request);

    //App-工程-新增日志 && App-工程-编辑日志
    @POST("api/v1/saas/engineering/daily/push")
    Observable<BaseResponse<DailyPageBean>> dailyPush(@Body NewDailyRequest request);

    //app-日志列表
    @POST("api/v1/saas/engineering/daily/app/pageList")
    Observable<BaseResponse<DailyPageBean>> dailyPageList(@Body DailyPageRequest request);

    //app-评论分页列表
    @POST("api/v1/saas/comment/app/pageList")
    Observable<BaseResponse<CommentListBean>> commentPageList(@Body CommentPageRequest request);

    //app-评论-新增评论
    @POST("api/v1/saas/comment/app/push")
    Observable<BaseResponse<CommentBean>> commentPush(@Body CommentRequest request);

    //获取天气接口
    @POST("api/v1/saas/weather/baidu")
    Observable<BaseResponse<WeatherBean>> weatherBaidu(@Body WeatherRequest request);

    //app-日志详情
    @POST("api/v1/saas/engineering/daily/app/get")
    Observable<BaseResponse<DailyDetailBean>> dailyGet(@Body DailyDetailRequest request);

    //app-生成日志分享海报
    @POST("api/v1/saas/engineering/daily/app/generateSharePicture")
    Observable<BaseResponse<DailyShareBean>> getShareUrl(@Body DailyShareRequest request);

    //app-招投标管理-招投标管理列表-获取设计文件内容
    @POST("api/v1/saas/projectfile/queryDesignFiles")
    Observable<BaseResponse<DesignBean>> queryDesignFiles(@Body DesignRequest request);

    //app-招投标管理-招投标管理列表-获取回款单据内容
    @POST("api/v1/saas/projectfile/queryDocumentsFiles")
    Observable<BaseResponse<ReceiptsBean>> queryDocumentsFiles(@Body ReceiptsRequest request);

    //app-招投标管理-合同 总数 总额
    @POST("api/v1/saas/projectcontract/queryNumAndSumMoney")
    Observable<BaseResponse<ContractBean>> queryNumAndSumMoney(@Body ContractRequest request);

    //Android-查询合同列表
    @POST("api/v1/saas/projectcontract/query")
    Observable<BaseResponse<ContractListBean>> query(@Body ContractListRequest request);

    //app-招投标管理-招投标管理列表-获取合同详情
    @POST("api/v1/saas/projectcontract/get")
    Observable<BaseResponse<ContractDetailBean>> get(@Body ContractDetailRequest request);

    //app-招投标管理-报价 总数 总额
    @POST("api/v1/saas/projectquote/queryNumAndSumMoney")
    Observable<BaseResponse<OfferBean>> queryNumAndSumMoney(@Body OfferRequest request);

    //app-查询项目列表报价列表
    @POST("api/v1/saas/projectquote/query")
    Observable<BaseResponse<OfferListBean>> query(@Body OfferListRequest request);

    //app-获取项目或报价
    @POST("api/v1/saas/projectquote/get")
    Observable<BaseResponse<OfferDetailBean>> get(@Body OfferDetailRequest request);

    //app项目-首页-数量统计
    @POST("api/v1/saas/project/queryNum")
    Observable<BaseResponse<QueryNumBean>> queryNum(@Body QueryNumRequest request);
}
