package com.drasanix.app.model.entity.home.school;

/***
 * 学校信息实体类
 */
public class ShoolInfo {
}
