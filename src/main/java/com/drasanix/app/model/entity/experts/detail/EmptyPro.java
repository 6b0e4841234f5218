/*
 * Declares no members; it only combines BaseBean with Serializable.
 */
package com.drasanix.app.model.entity.experts.detail;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class EmptyPro extends BaseBean implements Serializable {
}
