/*
 * Extends the push SDK's JCommonService with no overrides.
 */
package com.beltetix.phonelive.urora;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
