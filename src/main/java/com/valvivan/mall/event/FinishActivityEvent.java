/*
 * Data holder with one public activity class name string, null when the no-argument constructor is
 * used.
 */
package com.valvivan.mall.event;

public class FinishActivityEvent {

    public String activityClassName;

    public FinishActivityEvent() {
    }

    public FinishActivityEvent(String activityClassName) {
        this.activityClassName = activityClassName;
    }
}
