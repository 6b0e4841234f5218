/*
 * Empty serializable class with no fields, accessors or behaviour of its own.
 */
package com.drasanix.app.model.entity.setting;

import java.io.Serializable;

public class HelpBean implements Serializable {

}
