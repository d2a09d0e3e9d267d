package com.cyreto.compass.meike.event;

/**
 * 事件标签
 */

public interface EventTags {

    //刷新Pop内容
    int REFRESH_POP = 1536;
    //刷新长按删除状态
    int REFRESH_DELETE_LONG_CLICK = 1537;
    //刷新pop删除成功
    int REFRESH_DELETE_SUCCESS = 1538;
    //跳转到中介推荐
    int GOTO_RECOMMEND = 512;
    //跳转到房源
    int GOTO_HOUSE = 513;
    //刷新pop删除状态
    int REFRESH_DELETE = 256;
    //刷新城市pop
    int REFRESH_CITY = 768;
    //刷新搜索内容
    int REFRESH_SEARCH_VALUE = 257;
    //刷新搜索历史
    int REFRESH_SEARCH_HISTORY = 258;
    //刷新搜索
    int REFRESH_SEARCH = 259;
    //刷新房源页popup
    int REFRESH_SEARCH_POP = 260;
    //刷新用户手机号
    int REFRESH_USER_PHONE = 2049;
    //刷新预约状态
    int REFRESH_MINE_APPOINT_STATUS = 2305;
    //刷新记录列表
    int REFRESH_RECORDLIST = 2307;
    //刷新记录列表无数据状态
    int REFRESH_RECORDLIST_NODATA = 2306;
    //刷新用户职业
    int REFRESH_USER_OCCUPATION = 2050;
    //刷新用户岗位
    int REFRESH_USER_STATION = 2051;
    //刷新身份图片
    int REFRESH_IDENTITY_IMAGE = 2052;
    //刷新身份信息
    int REFRESH_IDENTITY_INFO = 2053;
    //刷新房源记录
    int REFRESH_HOUSERECORD = 2054;
    //收藏列表
    int REFRESH_FAVLIST = 2055;
    //刷新历史匹配记录长按的状态
    int REFRESH_DELETE_HOUSERECORD_LONG_CLICK = 2056;
    //刷新删除历史匹配记录
    int REFRESH_DELETE_MINE_HOUSERECORD = 2057;
    //刷新USER 公司
    int REFRESH_USER_COMPANY_NAME = 1793;
    //刷新USER姓名
    int REFRESH_USER_NAME = 1792;
    //刷新USER 工作城市
    int REFRESH_USER_WORK_CITY = 1795;
    //刷新USER 年限
    int REFRESH_USER_WORK_YEAR = 1794;
    //刷新USER 职业
    int REFRESH_JOB = 1797;
    //刷新USER 商圈
    int REFRESH_BUSSINESS_AREA = 1798;
    //刷新SEX
    int REFRESH_SEX = 1796;
    //刷新用户资质
    int REFRESH_ZIZHI = 1801;
    //刷新身份证
    int REFRESH_IDCARD = 1800;
    //刷新用户信息
    int REFRESH_USER_INFO = 1799;

    /**
     * Tags are ints grouped in blocks of 256: 1808 is 0x710, kept apart from the profile tags 1792
     * to 1801 (0x700 to 0x709).
     */
    int REFRESH_HOME_GOTOP = 1808;

    /**
     * 2304 is 0x900, the block that also holds 2305 to 2307. Values are not listed in order, so
     * check for a clash before adding one.
     */
    int REFRESH_MEAASGE_COUNT = 2304;
}
