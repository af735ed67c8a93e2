package com.beltetix.common.event;

/**
 * 登录失效，用户确认后发出
 */
public class LoginInvalidEvent {
}
