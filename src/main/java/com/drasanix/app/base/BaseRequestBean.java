package com.drasanix.app.base;

import org.xutils.http.RequestParams;

/**
 * Subclass of xUtils RequestParams, so every request goes through one app-level type.
 */
public class BaseRequestBean extends RequestParams {

}
