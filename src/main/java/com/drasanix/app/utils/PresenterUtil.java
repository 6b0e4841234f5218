package com.drasanix.app.utils;

/**
 * Integer codes that label each kind of request. The fields are compared by value, so a code is
 * told apart from the others only by its number. Related codes share a block of numbers: the login
 * and account calls sit at 100 to 104, and the wish-list calls at 400 to 403.
 */
public class PresenterUtil {
    //用户查询  活动列表  UserSearchFragment
    public static int UserSearchFragment = 1;
    public static int USER_LOGIN = 2;
    public static int HOME_INDEX = 3;
    public static int CHAPTER_LIST = 4;//获取实验列表
    public static int BRIEF = 5;//实验简介
    public static int BRIEF_DETL = 6;//获取实验目录
    public static int HOME_WORK_LIST = 7;//提交作业详情
    public static int HOME_WORK_DETL = 8;//作业列表
    public static int HOME_STUDENT_LIST = 9;//学生列表
    public static int HOME_HOMEDD = 10;//平台介绍


    public static int ExperimentsMessageFragment = 11;///实验报告
    public static int ExaminationMessageFragment = 12;//考试报告

    public static int SY_DETAILE = 13;//成绩详情

    public static int ExaminationPaperListActivity = 14;//试卷列表
    public static int ExaminationPaperDetailsActivity = 15;//试卷详情


    public static int BBS_TYPE_LIST = 20;//获取论坛列表
    public static int BBS_LIST = 21;//获取某论坛内的asp列表
    public static int SEND_BBS_CONTENT = 22;//发送论坛回复
    public static int BBS_DETAIL = 23;//浏览帖子
    public static int BBS_REPLY_DETAIL = 24;//回复详情
    public static int BBS_GET_REPLY_RESPONSE = 31;//获取回复

    public static int ACHIECEMENT_INFO = 25;

    public static int ACHIECEMENT_ADD = 26;

    public static int ACHIECEMENT_LIST = 27;

    public static int ACHIECEMENT_DELETE = 28;
    public static int ACHIECEMENT_DefaultUse = 29;

    public static int ACHIECEMENT_ADD_DefaultUse = 30;//最后一条选为默认标记
    /**
     * The account codes begin at 100. The experiment, forum and achievement codes above them all
     * stay below 100.
     */
    public static int LOGIN = 100;//登录
    public static int VERIFY_CODE = 101;//验证码
    public static int REGISTER = 102;//注册
    public static int UPDATE_INFO = 103;//更新信息
    public static int UPLOAD_HEAD_IMAGE = 104;//头像上传

    public static int CLASSPLAN_LIST = 110;//课程列表
    public static int CLASSPLAN_APPLY = 111;//课程报名
    public static int CLASSPLAN_ADETAIL = 112;//课程详情

    public static int CLASS_VIDEO_LIST = 113;//网络课厅 视频列表
    public static int CLASS_VIDEO_SUBTYPE = 114;//网络课厅 视频分类列表
    public static int CLASS_VIDEO_DETAIL = 115;//网络课厅 视频详情

    public static int ADDRESS = 120;//获取省份城市信息
    public static int ADDRESS_DETILE = 121;//获取当前城市详细地址
    public static int HOME_PAGE_DATA = 122;//获取首页随机数据

    public static int EXPERT_LIST = 130;//获取专家列表
    public static int EXPERT_DETIL = 131;//获取专家详情
    public static int EXPERT_INTEREST_ADD = 132;//关注此专家
    public static int EXPERT_INTEREST_CANCEL = 133;//取消关注此专家
    public static int EXPERT_CONTACT = 134;//联系专家
    public static int EXPERT_CONSULT_US = 135;//专家 联系我们

    public static int COLLECT=140;//收藏
    public static int CANCEL_COLLECT =141;//取消收藏
    public static int COLLECT_GETUSER =142;


    public static int GET_COLLECT_LIST=150;//收藏迁徙列表
    public static int GET_PUBLISH_LIST=151;//我的发布list
    public static int GET_ATTENTION_LIST=152;//我的关注list
    public static int GET_SERVICE_LIST=153;//我的服务list
    public static int GET_VOLUNTARY_LIST =154;//我的志愿表list
    public static int DEL_SERVICE=155;//我的服务删除
    public static int CANCEL_ATTETION = 156;//取消关注
    public static int DEL_PUBLISH = 157;//我的发布删除
    public static int FOLLOW_OBJ_ISOK = 158;//查询某对象是否已关注


    public static int SUGGETION_BACK = 160;//意见反馈
    public static int SETTING_MODIFY_PASSWORD = 161;//修改密码
    public static int SETTING_HELP = 163;//获取帮助


    public static int SELECT_MAJOR_ONE = 170;//高考专业选择  第一步
    public static int SELECT_MAJOR_TWO = 171;//高考专业选择  第二步

    public static int MAJOR_DETAIL_SCORELINE = 172;//专业详情 分数线
    public static int MAJOR_DETAIL_OPEN_SCHOOL = 173;//专业详情 开设院校
    public static int MAJOR_DETAIL_SCHOOL_BREIF = 174;//学校简介
    public static int MAJOR_DETAIL_FUTURE = 175;//专业就业


    public static int SCHOOL_BREIF = 180;//学校简介
    public static int SCHOOL_BEAUTY = 181;//学校风景
    public static int SCHOOL_RECRUIT = 182;//学校招聘
    public static int SCORE_LINE = 183;//热门专业 分数线
    public static int SCHO0l_HOME = 184;//学校主页
    public static int SCHOOL_HOME_LIST = 185;// 关注列表
    public static int SCHOOL_HOME_ATTENTION = 186;//关注该校
    public static int SCHOOL_HOME_CANCEL_ATTENTION = 187;// 取消校注该关注
    public static int SCHOOL_LIST = 188;// 获取学校列表
    public static int SCHOOL_MAJOR_LINE = 189;// 获取学校专业线

    public static int ONEKEY_HOME = 190;// 一键搞定首页
    public static int ONEKEY_WILLING_CHART = 191;//志愿推荐图

    public static int HOME_SEARCH_COLLEGE = 200;//搜索院校
    public static int HOME_SEARCH_MAJOR = 201;//搜索专业
    public static int HOME_SEARCH_MAJOR_HOT = 202;// 搜索历史记录

    /**
     * From here on, each feature area starts on its own hundred (300, 400, 600, 700, 800, 900,
     * 1000). A new code for an area takes the next free number inside that hundred.
     */
    public static int HOME_CHOOSE_COURSE= 300;//选科推荐


    public static int WISH_LIST= 400;//填报目录
    public static int WISH_ADD_MAJOR_LIST= 401;//添加专业
    public static int WISH_ADD_SCHOOL_LIST= 402;//添加学校
    public static int WISH_MAJOR_LIST= 403;//填报志愿目录专业列表


    public static int FRACTIONLINE_LIST= 600;//分数线历年学校区分省份
    public static int FRACTIONLINE_DETAIL= 601;//分数线历年学校详情
    public static int FRACTIONLINE_MoajrDETAIL= 602;//分数线历年专业详情
    public static int FRACTIONLINE_P_LINE= 603;//批次线

    public static int COLLEGE_JINNANG= 700;//高考锦囊-走近大学
    public static int SELF_CALL_FOR_STUDENGT= 701;// 官方发布
    public static int JINNANG_DETAIL= 702;//锦囊的详情

    public static int TEST_ACCEPT_RATE= 800;//考试录取率
    public static int TEST_ACCEPT_RATE_TIMES= 801;//考试录取率测试次数

    public static int SEARCH_SCHOOL= 803;// 搜索学校
    public static int SEARCH_SCHOOL_HOT_HOSITORY= 804;// 搜索学校 热门和历史

    public static int CHARACTOR_TEST_TOPIC= 900;// 性格测试 题目
    public static int CHARACTOR_TEST_TSTATEMENT= 901;// 性格测试 报告
    public static int CHARACTOR_TEST_SUBMIT= 902;// 性格测试 提交数据
    public static int CHARACTOR_TEST_CHECK= 903;//查询性格测试结果

    public static int MY_MESSAGE= 1000;// 我的 获取消息


}
