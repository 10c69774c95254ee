/*
 * Plain holder pairing a group name with a list of CustomAlarmClockModel children. The constructor
 * and setChildren keep the list reference they are given rather than copying it.
 */
package com.meltalor.mysimplealarm.ExpandableList;

import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;

import java.util.List;

public class AlarmGroup {
    private String groupName;
    private List<CustomAlarmClockModel> children;

    public AlarmGroup(String groupName, List<CustomAlarmClockModel> children){
        this.groupName = groupName;
        this.children = children;
    }
    /**
     * Leaves both fields null until the setters are called.
     */
    public AlarmGroup(){

    }
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CustomAlarmClockModel> getChildren() {
        return children;
    }

    public void setChildren(List<CustomAlarmClockModel> children) {
        this.children = children;
    }
}
