/*
 * Empty subclass of BaseBean that adds no fields, only Serializable.
 */
package com.drasanix.app.model.entity.home.major;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class HositaryRecordBean extends BaseBean implements Serializable {
}
