/*
 * Defines event names as string constants for matching by value; every constant's value repeats
 * its own name except CHANGE_USER.
 */
package com.beltetix.common.constants;

public interface EventCode {

    /** 免登录 */
    String SKIP_LOGIN = "SKIP_LOGIN";

    /** 签到成功 */
    String SIGN = "SIGN";

    /** 关闭直播间 */
    String LIVE_CLOSE = "LIVE_CLOSE";
    /** 关闭主页 */
    String FINISH_MAIN = "FINISH_MAIN";

    /** 用户消息 */
    String RECEIVE_CHAT = "RECEIVE_CHAT";
    /**
     * String matching is case-sensitive, so this value must be used with its lowercase i exactly.
     */
    String RECEIVE_HiSTORY_CHAT = "RECEIVE_HiSTORY_CHAT";
    String USER_ENTER_ROOM = "USER_ENTER_ROOM";

    /** 主页跳转直播间 **/
    String SKIP_MAIN_LIVE = "SKIP_MAIN_LIVE";

    /** 币种切换 **/
    String COIN_TYPE_CUT = "COIN_TYPE_CUT";

    /** 直播赠送礼物 **/
    String SEND_GIFT = "SEND_GIFT";

    /** 关注主播, 刷新直播详情 **/
    String FOLLOW_ANCHAOR = "FOLLOW_ANCHAOR";
    String FOLLOW_MATCH = "FOLLOW_MATCH";
    /**
     * Its value is "CHANGE_USER_INFO", not the constant's name, so any raw-string comparison must
     * use that text.
     */
    String CHANGE_USER = "CHANGE_USER_INFO";

    /** 任务相关 */
    // 历史任务状态
    String GET_USER_TASK_STATE = "GET_USER_TASK_STATE";
    // 最新任务列表
    String TASK_UPDATE = "TASK_UPDATE";
    // 实时更新任务进度
    String TASK_STATE_UPDATE = "TASK_STATE_UPDATE";

}
