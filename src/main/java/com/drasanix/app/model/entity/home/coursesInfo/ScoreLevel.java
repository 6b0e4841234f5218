/*
 * Plain Serializable pair of a score level's name and uuid, both null until set; it has no logic
 * beyond its getters and setters.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import java.io.Serializable;

public class ScoreLevel implements Serializable{
    private String level_name;
    private String level_uuid;

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_uuid() {
        return level_uuid;
    }

    public void setLevel_uuid(String level_uuid) {
        this.level_uuid = level_uuid;
    }
}
