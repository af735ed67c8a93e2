/*
 * Holds result codes as strings, so checks must use equals: "0002" never equals "2".
 */
package com.beltetix.common.constants;

public interface ErrorCode {

    /**
     * 缺少必要参数
     */
    String PARAM_ISNULL = "0002";
    /**
     * 无权限
     */
    String NO_PERMISSION = "0000";
    /**
     * 成功
     */
    String SUCCEED = "200";
    /**
     * 用户不存在
     */
    String USER_NON_EXISTENT = "0008";
    /**
     * token无效
     */
    String TOKEN_INVALID = "700";

}
